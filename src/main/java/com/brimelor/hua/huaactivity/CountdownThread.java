/*
 * Background countdown for RegisterActivity. Once a second it shows the remaining seconds; when
 * the count runs out it shows the confirm-number string, leaves the counter at 0 and ends.
 */
package com.brimelor.hua.huaactivity;

import com.brimelor.hua.R;

class CountdownThread extends Thread {
    final RegisterActivity activity;

    CountdownThread(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (true) {
            // The post-decrement tests the old value. Starting from 3, it shows 2, 1 and 0. On the
            // fourth pass the old 0 fails the test and leaves the counter at -1, so the else
            // branch puts it back to 0.
            if (this.activity.countdownSeconds-- > 0) {
                this.activity.showMessage(new StringBuilder(String.valueOf(this.activity.countdownSeconds)).toString());
            } else {
                this.activity.showMessage(this.activity.getResources().getString(R.string.confim_number));
                this.activity.countdownSeconds = 0;
                return;
            }
            try {
                Thread.sleep(1000L);
            } catch (Exception e) {
            }
        }
    }
}
