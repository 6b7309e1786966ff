/*
 * Blood splash that, once activated, flickers its sprite's alpha at the tracked body's x for 0.4
 * seconds and then deactivates itself so the pool drops it.
 */
package com.welnonia.escape.jetpack.Manager.Animation;

import com.welnonia.escape.jetpack.Assets;
import com.welnonia.escape.jetpack.Heroes.MainActor;

public class BloodSplatAnim extends BaseAnimation {
    private float alpha;
    private static final float MAX_TIME = 0.4f;
    private float timer;
    private float sign = 1.0f;

    public BloodSplatAnim() {
        super(Assets.bloodSplash, BaseAnimation.AnimationTypes.BLOOD_SPLASH);
    }

    public void init() {
        super.init();
        timer = 0;
    }

    public void update(float delta) {
        if (isActive) {
            timer +=delta;
            if(timer > MAX_TIME) {
                timer = 0;
                isActive = false;
            } else {
                // Alpha moves 8 per second and reverses direction past 1 or below 0, so at 60 fps
                // it steps about 0.13 a frame and crosses 0 to 1 in about 0.125 s.
                sign = alpha > 1.0f?-1.0f: alpha < 0?1.0f:sign;
                alpha = alpha + (sign*delta*8.0f);
                sprite.setPosition(MainActor.bodyToTrack.body.getPosition().x - 4.0f, 0);
                sprite.setColor(1.0f,1.0f,1.0f,alpha);
            }

        }
    }
}
