package com.welnonia.escape.jetpack.Manager.Pattern;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator.GeneratorEnum;
import com.welnonia.escape.jetpack.Manager.PuffAnimation;
import com.welnonia.escape.jetpack.Manager.interfaces.LevelMainCallback;
import com.welnonia.escape.jetpack.Manager.newCoins.CoinManager;
import com.welnonia.escape.jetpack.Obstacles.Axe;
import com.welnonia.escape.jetpack.Obstacles.ButcherKnife;
import com.welnonia.escape.jetpack.Obstacles.ChainSaw;
import com.welnonia.escape.jetpack.Obstacles.ElectricField;
import com.welnonia.escape.jetpack.Obstacles.LaserBeam;
import com.welnonia.escape.jetpack.Obstacles.LaserFence;
import com.welnonia.escape.jetpack.Obstacles.RollingBarrel;
import com.welnonia.escape.jetpack.Obstacles.ScifiBomb;
import com.welnonia.escape.jetpack.Obstacles.Slicer;
import com.welnonia.escape.jetpack.Obstacles.Spikey;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.logic.GameWorld;
import com.welnonia.escape.jetpack.utilityObjects.AttachementBox;
import com.welnonia.escape.jetpack.utilityObjects.Utilities;

import java.util.ArrayList;

/**
 * Lays the level one pattern at a time and owns what it lays: pooled obstacles and boxes, coins
 * and the EMP burst. A pattern spans under 15 units, the spacing LevelMain uses.
 */
public class PatterManager {
    private static final GeneratorEnum[] OBSTACLES = { GeneratorEnum.AXE, GeneratorEnum.KNIFE, GeneratorEnum.CHAINSAW,
            GeneratorEnum.ELECTRIC_FEILD, GeneratorEnum.LASER_BEAM, GeneratorEnum.LASER_FENCE, GeneratorEnum.BARREL,
            GeneratorEnum.SCIFIBOMB, GeneratorEnum.SLICER, GeneratorEnum.SPIKEY };
    /** Angles in degrees for the tilted electric fields and laser fences. */
    private static final int[] ANGLES = { 0, 45, 90, -45 };
    private final World world;
    private final GameWorld gameWorld;
    private final LevelMainCallback callback;
    /** Every actor ever made; inactive ones are reused by type. */
    private final ArrayList<BaseActor> actors = new ArrayList<BaseActor>();
    private PuffAnimation puffAnimation;
    public final CoinManager coins = new CoinManager();

    public PatterManager(World world, GameWorld gameWorld, LevelMainCallback callback) {
        this.world = world;
        this.gameWorld = gameWorld;
        this.callback = callback;
    }

    public void init() {
        destroy();
        puffAnimation = new PuffAnimation();
    }

    public void update(float delta) {
        for (int i = 0; i < actors.size(); i++)
            if (actors.get(i).isActive)
                actors.get(i).update(delta);
        // A dead pig (state 6) takes no coins, as CollisionDetection ignores its contacts.
        if (MainActor.state != 6 && MainActor.bodyToTrack.bounds != null)
            coins.update(delta, MainActor.bodyToTrack.bounds);
        puffAnimation.update(delta);
    }

    /**
     * 30 in 100 a coin shape; while the pig runs plain, 8 in 100 an attachment box and 4 in 100 a
     * utility box; otherwise one of the ten obstacle kinds, equally likely.
     */
    public void updatePattern(float x) {
        int r = Pattern.rand.nextInt(100);
        if (r < 30)
            coins.addRandomPattern(x, 1 + Pattern.rand.nextInt(6));
        else if (r < 38 && MainActor.state == 0)
            obtain(GeneratorEnum.ATTACHMENT_BOX).updatePosition(1 + Pattern.rand.nextInt(6), 0, x, 3 + Pattern.rand.nextInt(6));
        else if (r < 42 && MainActor.state == 0)
            obtain(GeneratorEnum.UTILITY_BOX).updatePosition(0, Pattern.rand.nextInt(3), x, 3 + Pattern.rand.nextInt(6));
        else
            layObstacles(OBSTACLES[Pattern.rand.nextInt(OBSTACLES.length)], x);
    }

    private void layObstacles(GeneratorEnum type, float x) {
        int n = 1 + Pattern.rand.nextInt(3), low = Pattern.rand.nextInt(5);
        for (int i = 0; i < n; i++) {
            switch (type) {
            case AXE: // pivots under the ceiling, 7 apart
                obtain(type).updatePosition(n, i, x + i * 7, 10.5f);
                break;
            case CHAINSAW: // the holder's anchor sits at the ceiling
                obtain(type).updatePosition(n, i, x + i * 7, 11 - 3.0875f);
                break;
            case ELECTRIC_FEILD:
            case LASER_FENCE: // tilted, mid air
                obtain(type).updatePosition(n, ANGLES[Pattern.rand.nextInt(ANGLES.length)], x + i * 7, 3 + Pattern.rand.nextInt(6));
                break;
            case LASER_BEAM: // 1 to 3 beams, heights chosen by the beam itself
                obtain(type).updatePosition(n, i, x, 0);
                break;
            case BARREL: // rolls on the floor
                obtain(type).updatePosition(n, i, x + i * 5, 0.8f + RollingBarrel.barrelHeight / 2);
                break;
            case SLICER: // a column of blades, 1.8 apart
                obtain(type).updatePosition(n, i, x, 1.8f + low + i * 1.8f);
                break;
            case SPIKEY: // alternately top (0) and floor (1), 5 apart
                obtain(type).updatePosition(n, i % 2, x + i * 5, 0);
                break;
            default: // KNIFE and SCIFIBOMB place themselves relative to the hero
                obtain(type).updatePosition(1, 0, x, 0);
                return;
            }
        }
    }

    private BaseActor obtain(GeneratorEnum type) {
        for (int i = 0; i < actors.size(); i++)
            if (!actors.get(i).isActive && actors.get(i).getType() == type)
                return actors.get(i);
        BaseActor actor;
        switch (type) {
        case AXE:
            actor = new Axe(world, gameWorld);
            break;
        case KNIFE:
            actor = new ButcherKnife(world, gameWorld);
            break;
        case CHAINSAW:
            actor = new ChainSaw(world, gameWorld);
            break;
        case ELECTRIC_FEILD:
            actor = new ElectricField(world, gameWorld);
            break;
        case LASER_BEAM:
            actor = new LaserBeam(world, gameWorld);
            break;
        case LASER_FENCE:
            actor = new LaserFence(world, gameWorld);
            break;
        case BARREL:
            actor = new RollingBarrel(world, gameWorld);
            break;
        case SCIFIBOMB:
            actor = new ScifiBomb(world, gameWorld);
            break;
        case SLICER:
            actor = new Slicer(world, gameWorld);
            break;
        case SPIKEY:
            actor = new Spikey(world, gameWorld);
            break;
        case ATTACHMENT_BOX:
            actor = new AttachementBox(world, gameWorld);
            break;
        default:
            actor = new Utilities(world, gameWorld);
            break;
        }
        actors.add(actor);
        return actor;
    }

    public void render(SpriteBatch spriteBatch) {
        for (int i = 0; i < actors.size(); i++)
            if (actors.get(i).isActive)
                actors.get(i).render(spriteBatch);
        coins.render(spriteBatch);
        puffAnimation.render(spriteBatch);
    }

    public void showShapeRenderer(ShapeRenderer shapeRenderer) {
        for (int i = 0; i < actors.size(); i++)
            if (actors.get(i).isActive)
                actors.get(i).showShapeRenderer(shapeRenderer);
        coins.showShapeRenderer(shapeRenderer);
    }

    /**
     * Clears every active actor with a puff at its place and an EMP ring at the hero, then moves
     * the next pattern further away. destroyBody, not onEMP, since a utility's onEMP is its pickup.
     */
    public void onEmp() {
        for (int i = 0; i < actors.size(); i++) {
            BaseActor actor = actors.get(i);
            if (actor.isActive) {
                puffAnimation.add(new Vector2(actor.body.getPosition()));
                actor.destroyBody();
            }
        }
        puffAnimation.setCanShowPuffAninm(true);
        callback.resetLevelDistace();
    }

    /** Removes every body and coin of the run. */
    public void destroy() {
        for (int i = 0; i < actors.size(); i++)
            if (actors.get(i).isActive)
                actors.get(i).destroyBody();
        coins.clear();
    }
}
