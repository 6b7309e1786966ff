/*
 * Drives the bike ride: a dynamic polygon frame with two circular tyres pinned on by revolute
 * joints, all launched forward at BIKE_VELOCITY. init must run before update or render, because it
 * creates all three bodies through createBody and then places the tyres at the joint anchors.
 * While MainActor.state is 1, each update lets a tap hop the frame only when both tyres are low
 * and pulls the bike down harder while it is airborne. destroy removes all three bodies and pauses
 * the engine music started in init.
 */
package com.welnonia.escape.jetpack.Heroes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.Utils.Constants;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class Bike extends BaseHero {
    public static final float bikeWidth = 3.25f;
    public static final float bikeHeight = 2.05f;
    public static final float BIKE_VELOCITY = 5.5f;
    private float stateTime;
    private Body rearTyre = null;
    private Body frontTyre = null;

    private RevoluteJointDef rjd = new RevoluteJointDef();
    /**
     * Frame outline in body coordinates, 3.25 wide from -1.625 to 1.625 with its bottom at -1.025
     * (half of bikeHeight) and its peak behind the centre.
     */
    private Vector2 vertices[] = {new Vector2(1.625f, -0.5125f), new Vector2(-0.5416667f, 0.82f), new Vector2(-1.625f, -0.5125f), new Vector2(-1.625f, -1.025f), new Vector2(1.625f, -1.025f)};
    /**
     * Set by a tap and cleared on the next grounded update, which resets the velocities once.
     */
    boolean isTouched = false;

    public Bike(World world, GameWorld gameWorld) {
        super(world, gameWorld);
        bounds = new Rectangle();
    }

    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.BIKE;
    }

    public void init(float x, float y) {
        super.init(x, y);
        stateTime = 0;
        // Offsets match the joint anchors (±1.4, -0.75) set in createBody, so the joints start
        // without stretch.
        frontTyre.setTransform(x + 1.4f, y - 0.75f, 0);
        rearTyre.setTransform(x - 1.4f, y - 0.75f, 0);
        body.setLinearVelocity(BIKE_VELOCITY, 0);
        frontTyre.setLinearVelocity(BIKE_VELOCITY, 0);
        rearTyre.setLinearVelocity(BIKE_VELOCITY, 0);
        // Fixed rotation keeps the frame level; the tyres can still turn on their joints.
        body.setFixedRotation(true);
        Sounds.playMusic(Sounds.bike);
    }

    protected void createBody() {
        body = Box2dUtils.createPolygon(world, BodyDef.BodyType.DynamicBody, vertices, 4f, (short) 16, (short) 14);
        frontTyre = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0, 0.4f, 0.9f, (short) 16, (short) 14, false);
        rearTyre = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody, 0, 0.4f, 0.9f, (short) 16, (short) 14, false);

        // attach both tyres to the frame with revolute joints
        rjd.bodyA = body;
        rjd.bodyB = frontTyre;
        rjd.collideConnected = false;
        rjd.localAnchorA.set(1.4f, -0.75f);
        rjd.localAnchorB.set(0, 0);
        rjd.enableMotor = true;
        // createJoint reads the definition when it is called, so the same def can be reused below
        // as long as every field is set again.
        world.createJoint(rjd);

        rjd.bodyA = body;
        rjd.bodyB = rearTyre;
        rjd.collideConnected = false;
        rjd.localAnchorA.set(-1.4f, -0.75f);
        rjd.localAnchorB.set(0, 0);
        rjd.enableMotor = true;
        world.createJoint(rjd);
    }

    public void update(float deltaTime) {
        if (MainActor.state == 1) {
            stateTime += deltaTime;
            // The hit box is narrower than the drawn sprite: 2.1666667 wide and centred on x,
            // rising 1.64 from the bottom of the frame.
            bounds.set(body.getPosition().x - 1.0833334f, (body.getPosition().y - 1.025f), 2.1666667f, 1.64f);
            // Both tyre centres below 1.32 count as grounded; for example, tyres at 1.2 allow a
            // hop, but a tyre at 1.5 does not.
            if (frontTyre.getPosition().y < 1.32f && rearTyre.getPosition().y < 1.32f) {
                if (isTouched) {
                    isTouched = false;

                    // On the first grounded frame after a hop, any vertical speed is wiped and all
                    // three bodies go back to cruise speed.
                    body.setLinearVelocity(BIKE_VELOCITY, 0);
                    frontTyre.setLinearVelocity(BIKE_VELOCITY, 0);
                    rearTyre.setLinearVelocity(BIKE_VELOCITY, 0);
                }
                if (Gdx.input.justTouched()) {
                    isTouched = true;
                    Constants.tempVector1.set(0, 80);
                    Constants.tempVector3.set(body.getPosition().x - 0.08f, body.getPosition().y);
                    // An upward impulse of 80, applied just behind the frame centre.
                    body.applyLinearImpulse(Constants.tempVector1, Constants.tempVector3, true);
                }
            } else {
                // The extra downward force while airborne shortens the hop.
                body.applyForceToCenter(0, -60, true);
            }
        }
    }

    public void render(SpriteBatch batch) {
        // The wheels turn by -GameWorld.thetha * 3 degrees; drawing the rear wheel, then the
        // frame, then the front wheel puts the front wheel on top of the frame.
        batch.draw(Assets.rearWheel, rearTyre.getPosition().x - 0.4f, rearTyre.getPosition().y - .4f, 0.4f, 0.4f, 0.8f, 0.8f, 1, 1, -GameWorld.thetha * 3);
        batch.draw(Assets.bikeAnimation.getKeyFrame(0, stateTime), body.getPosition().x - (bikeWidth / 2),
                body.getPosition().y - (bikeHeight / 2), bikeWidth / 2, bikeHeight / 2, bikeWidth, bikeHeight, 1, 1,
                (float) Math.toDegrees(body.getAngle()));
        batch.draw(Assets.frontWheel, frontTyre.getPosition().x - .375f, frontTyre.getPosition().y - .375f, .375f, .375f, .75f, .75f, 1, 1, -GameWorld.thetha * 3);
    }

    public void destroy() {
        super.destroy();
        if (rearTyre != null)
            world.destroyBody(rearTyre);
        if (frontTyre != null)
            world.destroyBody(frontTyre);
        rearTyre = null;
        frontTyre = null;
        Sounds.pauseMusic(Sounds.bike);
    }
}
