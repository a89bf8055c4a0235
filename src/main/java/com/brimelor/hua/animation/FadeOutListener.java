/*
 * Fades out by setting fadeOutAlpha and alpha to 255 minus time times 255, then redrawing; time
 * 0.25 gives 191.
 */
package com.brimelor.hua.animation;

class FadeOutListener implements TimeUpdateListener {
    final AnimatedView owner;

    FadeOutListener(AnimatedView a) {
        owner = a;
    }

    @Override
    public void onTimeUpdate(float time) {
        owner.fadeOutAlpha = (int) (((float) 255) - (((float) 255) * time));
        owner.alpha = owner.fadeOutAlpha;
        owner.view.invalidate();
    }
}
