/*
 * Forwards each frame's interpolated time to its listener instead of filling the Transformation,
 * so the animation's visible effect comes only from what the listener changes.
 */
package com.brimelor.hua.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class TimeUpdateAnimation extends Animation {
    final AnimatedView owner;
    private TimeUpdateListener listener;

    TimeUpdateAnimation(AnimatedView a, TimeUpdateListener listener) {
        super();
        owner = a;
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float time, Transformation transformation) {
        this.listener.onTimeUpdate(time);
    }
}
