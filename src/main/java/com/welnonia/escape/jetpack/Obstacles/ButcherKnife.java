/*
 * Runs a timed knife attack on the hero in three phases, driven by the seconds since spawn. For
 * the first 4.5 seconds a blinking warning marker is drawn 15 units ahead of the hero, at a height
 * that drifts toward the hero's. For the next half second the marker holds still. After 5 seconds
 * the knife body is moved to 17 units ahead of the hero at that height and flies left until it is
 * 10 units behind the hero. updatePosition must run first to reset the timer, pick a starting
 * height and park the body off to the side, while onEMP clears the timer and deactivates the
 * knife.
 */
package com.welnonia.escape.jetpack.Obstacles;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.World;
import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;
import com.welnonia.escape.jetpack.Manager.Pattern.Generator;
import com.welnonia.escape.jetpack.Manager.Pattern.Pattern;
import com.welnonia.escape.jetpack.Obstacles.base.BaseActor;
import com.welnonia.escape.jetpack.Sounds;
import com.welnonia.escape.jetpack.Utils.Box2dUtils;
import com.welnonia.escape.jetpack.logic.GameWorld;

public class ButcherKnife extends BaseActor {
    public static final float knifeWidth = 2.35f;
    public static final float knifeHeight = 2.6f;
    private float time;
    private int stateTime;
    private float yPos;

    public ButcherKnife(World world,GameWorld gameWorld) {
        super(world,gameWorld);
        isActive = false;
    }


    private enum KnifeState {
        MOVING, FIXED, ATTACKING;
    }

    private KnifeState state;


    @Override
    public void update(float delta) {
        if (isActive) {

            time+=delta;

            // warning phase: the marker follows the hero and blinks faster over time
            if (time>0&&time <4.5f) {
                if (yPos < MainActor.bodyToTrack.body.getPosition().y) {
                    // yPos chases the hero's height at 3 units per second, so the marker lags
                    // behind sudden climbs or drops.
                    yPos += delta*3;
                } else {
                    yPos -=delta*3;
                }
                // The blink frame alternates between 0 and 1, and each phase doubles the
                // multiplier: at time 0.3, 0.6 % 2 gives frame 0; at time 1.3, 5.2 % 2 = 1.2 gives
                // frame 1.
                if(time<1)
                    stateTime = (int) (time*2 % 2);
                else if(time>=1&&time<2)
                    stateTime = (int) (time*4 % 2);
                else
                    stateTime = (int) (time*8 % 2);
                state = KnifeState.MOVING;
            } else if (time>=4.5f && time<5) {
                state = KnifeState.FIXED;
            } else if(time>5) {
               // The teleport and the sounds run only on the first attacking frame; after that the
               // body keeps the velocity of -3 set in createBody.
               if(state!=KnifeState.ATTACKING){
                    body.setTransform(MainActor.bodyToTrack.body.getPosition().x + 17.0f,yPos,0.0f);
                   Sounds.playSound(Sounds.knifedodge);
                   Sounds.pauseMusic(Sounds.knifeSwing);

               }
                state = KnifeState.ATTACKING;
                if (body.getPosition().x + 10 < MainActor.bodyToTrack.body.getPosition().x) {
                    destroyBody();
                }

            }
        }

    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        if (isActive) {
            switch (state) {
                case MOVING:
                    // stateTime is 0 or 1 here, choosing between the first two danger frames,
                    // while the fixed phase shows frame 2.
                    spriteBatch.draw(Assets.danger[stateTime],MainActor.bodyToTrack.body.getPosition().x + 15,
                            yPos - 0.762f, 1.525f, 1.525f);
                    break;
                case FIXED:
                    spriteBatch.draw(Assets.danger[2],MainActor.bodyToTrack.body.getPosition().x + 15,
                             yPos - 0.762f, 1.525f, 1.525f);

                    break;
                case ATTACKING:

                    spriteBatch.draw(Assets.butcherknife,  body.getPosition().x - ButcherKnife.knifeWidth / 2,
                            body.getPosition().y - ButcherKnife.knifeHeight / 2.0f, ButcherKnife.knifeWidth / 2.0f,
                            ButcherKnife.knifeHeight / 2.0f, ButcherKnife.knifeWidth, ButcherKnife.knifeHeight, 1, 1, GameWorld.thetha*3);
                    break;

            }

        }
    }

    @Override
    public void updatePosition(int count, int sign, float posX, float posY) {
        setActive(true);
        state = KnifeState.MOVING;
        // The starting height is an integer from 4 to 9 inclusive.
        yPos =  Pattern.rand.nextInt(6)+4;
        time=0;
        stateTime = 0;
        createBody(-10,10);
        Sounds.playMusic(Sounds.knifeSwing);


    }

    @Override
    public Generator.GeneratorEnum getType() {
        return Generator.GeneratorEnum.KNIFE;
    }



    @Override
    public void createBody(float x, float y) {
        body = Box2dUtils.createCircle(world, BodyDef.BodyType.DynamicBody,0f,0.7833333333f,0.0f
                ,(short) 4,(short) 16,true);
        // Zero gravity keeps the parked body at height 10 until the attack moves it.
        body.setGravityScale(0);
        body.setUserData(this);
        body.setTransform(x, y, 0.0f);
        body.setLinearVelocity(-3.0f, 0.0f);

    }

    @Override
    public void onEMP() {
        super.onEMP();
        stateTime = 0;
        yPos=time=0;
        isActive = false;
    }

    @Override
    public void destroyBody(){
        super.destroyBody();
        Sounds.pauseMusic(Sounds.knifeSwing);
    }

}
