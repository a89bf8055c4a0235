/*
 * Mirrors animation start and end into the owner's animating flag.
 */
package com.brimelor.hua.animation;

import android.view.animation.Animation;

class AnimationStateListener implements Animation.AnimationListener {
    final AnimatedView owner;

    AnimationStateListener(AnimatedView a) {
        owner = a;
    }

    @Override
    public void onAnimationStart(Animation anim) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation anim) {
        owner.animating = false;
        // If pendingStop is set, stop() runs only after animating has been cleared, so stop sees
        // the animation as finished.
        if (owner.pendingStop) {
            owner.stop();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
