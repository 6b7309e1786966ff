/*
 * Keeps a fixed pool of four wall tiles and two foreground props and recycles them instead of
 * allocating new ones. init lays the tiles end to end from x 0, and each later tile overlaps the
 * one before it by 0.1 units. update re-inits any tile that has gone inactive at the shared
 * lastBgX cursor, so the wall keeps extending to the right. Inactive props respawn 20 to 29 units
 * ahead of the tracked body.
 */
package com.welnonia.escape.jetpack.Manager.Background;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;

import java.util.ArrayList;

public class BackgroundManger {

    private static final int MAX_BG = 4;
    private static final int MAX_BG_FRONT = 2;
    public ArrayList<Bg> bg = new ArrayList<Bg>();
    public ArrayList<BgObject> bgFront = new ArrayList<BgObject>();
    /**
     * Right edge of the last placed tile minus 0.1, where the next recycled tile starts.
     */
    private float lastBgX;

    public BackgroundManger() {

        for (int i = 0; i < MAX_BG; i++) {
            bg.add(new Bg());
        }
        for (int j = 0; j < MAX_BG_FRONT; j++) {
           bgFront.add(new BgObject());
        }
    }

    public void init() {
        lastBgX = 0;
        for (int i = 0; i < MAX_BG; i++) {
            bg.get(i).init(lastBgX, 0);
            lastBgX += bg.get(i).width - 0.1f;
        }
        bgFront.get(0).init(Pattern.rand.nextInt(2), 3);
        // The first prop starts at x 0 or 1 and the second at x 6 to 13, both at y 3.
        bgFront.get(1).init(Pattern.rand.nextInt(8) + 6, 3);
    }

    public void update(float deltaTime) {
        for (int i = 0; i < MAX_BG; i++) {
            if (bg.get(i).isActive) {
                bg.get(i).update(deltaTime);
            } else {
                bg.get(i).init(lastBgX, 0);
                lastBgX += bg.get(i).width - 0.1f;
            }
        }
        for (int i = 0; i < MAX_BG_FRONT; i++) {
            if (bgFront.get(i).isActive) {
                bgFront.get(i).update(deltaTime);
            } else {
                // For example, with the body at x 50 and nextInt returning 4, the prop restarts at
                // x 74.
                bgFront.get(i).init(MainActor.bodyToTrack.body.getPosition().x + 20 + Pattern.rand.nextInt(10), 3);
            }
        }
    }

    public void render(SpriteBatch batch) {
        for (int i = 0; i < MAX_BG; i++) {
            bg.get(i).render(batch);
        }
        for (int i = 0; i < MAX_BG_FRONT; i++) {
            bgFront.get(i).render(batch);
        }
    }
}
