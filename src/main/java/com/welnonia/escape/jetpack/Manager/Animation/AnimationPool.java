package com.welnonia.escape.jetpack.Manager.Animation;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

/**
 * One shared BloodSplatAnim instance is reused for every splash.
 */
public class AnimationPool {
    private List<BaseAnimation> animation = new ArrayList<BaseAnimation>();
    private BaseAnimation bloodSplash = new BloodSplatAnim();

    public void init() {
        animation.clear();
        bloodSplash.init();
    }

    /**
     * Inactive entries are removed here, which lets showAnimation add the same instance again
     * later.
     */
    public void update(float delta) {
        for(int i=0;i<animation.size();i++) {
            BaseAnimation tempAnim = animation.get(i);
            if(tempAnim.isActive){
                tempAnim.update(delta);
            } else {
                animation.remove(i);
            }
        }
    }

    public void render(SpriteBatch spriteBatch) {
        for(int i=0;i<animation.size();i++)
            animation.get(i).render(spriteBatch);
    }

    public void showAnimation(final BaseAnimation.AnimationTypes types) {
        switch (types) {
            case BLOOD_SPLASH:
                // A request while the splash is playing is ignored, and a finished splash that
                // update has not removed yet is not added again, so the shared instance never
                // appears in the list twice.
                if(!bloodSplash.isActive) {
                    bloodSplash.isActive = true;
                    if(!animation.contains(bloodSplash))
                        animation.add(bloodSplash);
                }
                break;
        }

    }
}
