/*
 * Hosts a two-page home screen: a ViewPager holding a HotFragment and a SquareFragment, with two
 * text tabs above it. Tab clicks move the pager, and page changes come back through
 * HomePageChangeListener, which recolours the tabs. Hidden-state changes and umengHome calls are
 * passed to whichever child is on the current page. onCreateView must run initViews before
 * initViewPager, because the pager setup uses the viewPager field that initViews fills.
 */
package com.brimelor.hua.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimelor.hua.R;

import java.util.ArrayList;
import java.util.List;

public class HomeTabFragment extends Fragment implements View.OnClickListener {

    private HotFragment hotFragment;
    private SquareFragment squareFragment;
    TextView hotTab, squareTab;
    private ViewPager viewPager;
    /**
     * Shared with HomePagerAdapter, which reads it for the page count and the page items; index 0
     * is the hot page and index 1 the square page.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();

    public static HomeTabFragment newInstance() {
        HomeTabFragment fragment = new HomeTabFragment();
        return fragment;
    }

    private void initViews(View view) {
        hotTab = (TextView) view.findViewById(R.id.hot_bt);
        squareTab = (TextView) view.findViewById(R.id.square_bt);
        viewPager = (ViewPager) view.findViewById(R.id.id_page_viewpager);
        hotTab.setOnClickListener(this);
        squareTab.setOnClickListener(this);

    }

    private void initViewPager() {
        hotFragment = new HotFragment();
        squareFragment = new SquareFragment();
        fragments.add(hotFragment);
        fragments.add(squareFragment);
        viewPager.setAdapter(new HomePagerAdapter(this, getActivity().getSupportFragmentManager()));
        // The pager is moved to page 0 before the change listener is attached, so this first
        // selection logs no event and recolours no tab.
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new HomePageChangeListener(this));
    }

    /**
     * Greys both tabs; HomePageChangeListener then turns the selected one white.
     */
    final void resetTabColors() {
        hotTab.setTextColor(getResources().getColor(R.color.gray));
        squareTab.setTextColor(getResources().getColor(R.color.gray));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hot_bt:
                viewPager.setCurrentItem(0);
                break;
            case R.id.square_bt:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_tab_frame, container, false);
        initViews(view);
        initViewPager();
        viewPager.setCurrentItem(0);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // The child receives the inverse of hidden, so it is told it is visible exactly when this
        // fragment is shown.
        if (viewPager.getCurrentItem() == 0) {
            hotFragment.statusChange(!hidden);
        } else {
            squareFragment.statusChange(!hidden);
        }
    }

    /**
     * Passes the resume flag to the child on the current page; only the hot child also receives
     * the activity.
     */
    public void umengHome(boolean topResume) {
        if (viewPager.getCurrentItem() == 0) {
            hotFragment.statusChange(getActivity(), topResume);
        } else {
            squareFragment.statusChange(topResume);
        }
    }

}
