/*
 * Fades in: each frame sets alpha to time times 255, scales currentAlpha toward maxAlpha only when
 * fadeInEnabled, then redraws.
 */
package com.brimelor.hua.animation;

class FadeInListener implements TimeUpdateListener {
    final AnimatedView owner;

    FadeInListener(AnimatedView a) {
        owner = a;
    }

    @Override
    public void onTimeUpdate(float time) {
        if (owner.fadeInEnabled) {
            owner.currentAlpha = owner.maxAlpha * time;
        }
        owner.alpha = (int) (((float) 255) * time);
        owner.view.invalidate();
    }
}
