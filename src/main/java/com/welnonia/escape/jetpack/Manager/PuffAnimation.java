/*
 * Shows a short EMP effect. Positions passed to add each get a puff frame, and setCanShowPuffAninm
 * starts the display, records the tracked body's position as the EMP centre and plays the emp
 * sound. update ends the display after 0.4 seconds by running init, which clears the positions, so
 * every position added before the start is drawn together.
 */
package com.welnonia.escape.jetpack.Manager;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Sounds;

import java.util.ArrayList;

public class PuffAnimation {
    public static final float PUFF_HEIGHT = 3.875f, PUFF_WIDTH = 3.925f;
    public static final float EMP_WIDTH = 13.75f;
    private static final float PUFF_ANIMATION_TIME = 0.4f;
    private ArrayList<Vector2> positionList = new ArrayList<Vector2>();
    private boolean showPuffAnimation;
    private float stateTime;
    private final Vector2 empPosition = new Vector2();

    public PuffAnimation() {
        init();
    }

    private void init() {
        stateTime = 0;
        showPuffAnimation = false;
        positionList.clear();
    }

    public void add(Vector2 newPosition) {
        positionList.add(newPosition);
    }

    public void update(float delta) {
        if (showPuffAnimation) {
            stateTime += delta;
            if (stateTime > PUFF_ANIMATION_TIME) {
                init();
            }
        }
    }

    public void render(SpriteBatch spriteBatch) {
        if (showPuffAnimation) {
            for (int i = 0; i < positionList.size(); i++) {
                spriteBatch.draw(Assets.puffAnim.getKeyFrame(1, stateTime), positionList.get(i).x - (PUFF_WIDTH / 2), positionList.get(i).y - (PUFF_HEIGHT / 2),
                        PUFF_WIDTH, PUFF_HEIGHT);
            }
            // The EMP frame is centred on empPosition and scaled about its centre by stateTime
            // times 12, so it grows to 4.8 times its 13.75 width, about 66 units, by 0.4 seconds.
            spriteBatch.draw(Assets.empAnim.getKeyFrame(0), empPosition.x - EMP_WIDTH / 2, empPosition.y - EMP_WIDTH / 2,
                    EMP_WIDTH / 2, EMP_WIDTH / 2, EMP_WIDTH, EMP_WIDTH, stateTime * 12, stateTime * 12, 0f);
        }
    }

    public void setCanShowPuffAninm(boolean canShow) {
        showPuffAnimation = true;
        empPosition.set(MainActor.bodyToTrack.body.getPosition());
        Sounds.playSound(Sounds.emp);
    }
}
