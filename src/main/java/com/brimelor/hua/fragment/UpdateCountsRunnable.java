/*
 * Writes an AppendsBean's fan, like and follow counts as text into the fragment held by the owning
 * AppendsCallback. As a Runnable it must be posted to the UI thread, since Android views may only
 * be changed there.
 */
package com.brimelor.hua.fragment;

import com.brimelor.hua.bean.AppendsBean;

class UpdateCountsRunnable implements Runnable {
    final AppendsCallback owner;
    private final AppendsBean bean;

    UpdateCountsRunnable(AppendsCallback owner, AppendsBean bean) {
        this.owner = owner;
        this.bean = bean;
    }

    @Override
    public void run() {
        this.owner.fragment.fansCountView.setText(new StringBuilder(String.valueOf(this.bean.getFans())).toString());
        this.owner.fragment.likesCountView.setText(new StringBuilder(String.valueOf(this.bean.getLikes())).toString());
        this.owner.fragment.followsCountView.setText(new StringBuilder(String.valueOf(this.bean.getFollows())).toString());
    }
}
