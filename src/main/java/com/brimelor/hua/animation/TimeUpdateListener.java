/*
 * Receives each frame's interpolated time from TimeUpdateAnimation.
 */
package com.brimelor.hua.animation;

interface TimeUpdateListener {
    void onTimeUpdate(float f);
}
