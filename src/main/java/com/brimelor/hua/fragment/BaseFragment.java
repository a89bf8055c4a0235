/*
 * Base for fragments that report page views to Umeng analytics under the name each subclass
 * returns from getName: hiding the fragment ends the page and showing it starts it again. It also
 * holds errorLayout and errorImage, which subclasses fill in for their error state.
 */
package com.brimelor.hua.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {
    public RelativeLayout errorLayout;
    public ImageView errorImage;
    public boolean pageEnded = true;
    public abstract String getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            statusChange(false);
        } else {
            statusChange(true);
        }
    }

    public void statusChange(Context context, boolean resume) {
        // pageEnded keeps starts and ends paired: two statusChange(true) calls in a row report
        // only one onPageStart, and an end is reported only after a start.
        if(resume && this.pageEnded){
            MobclickAgent.onPageStart(getName());
            this.pageEnded = false;
        }else if(!resume && !this.pageEnded) {
            MobclickAgent.onPageEnd(getName());
            this.pageEnded = true;
        }
    }
    
    public void statusChange(boolean resume) {
        statusChange(getActivity(), resume);
    }
}
