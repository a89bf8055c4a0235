/*
 * A loading overlay built entirely in code. A centered vertical container holds an icon above a
 * frame in which a "Loading" label and a dots text are stacked on top of each other. The
 * constructor also installs a LoadingTouchListener on the view and starts a LoadTask with it, so
 * loading begins as soon as the view is created. stop() clears the loading flag and hides the
 * container.
 */
package com.brimelor.hua.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelor.hua.util.NetworkUtils;

public class LoadingView extends LinearLayout {
	
	boolean loading;
	private LinearLayout container;
	TextView dotsView;
	private ImageView icon;
	private FrameLayout textContainer;
	private TextView titleView;
	private LoadTask loadTask;

	/**
	 * This is the only constructor defined, so creating the view in code needs an AttributeSet
	 * argument.
	 */
	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		icon = new ImageView(context);
		icon.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));
		icon.setBackgroundResource(2130837767);

		titleView = new TextView(context);
		titleView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		titleView.setText("Loading");
		// dip2Pix already yields pixels, so the size is given in COMPLEX_UNIT_PX to avoid scaling
		// it a second time.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NetworkUtils.dip2Pix(9, context));
		titleView.setGravity(Gravity.CENTER);

		dotsView = new TextView(context);
		dotsView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		dotsView.setText(".");
		dotsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NetworkUtils.dip2Pix(17, context));
		dotsView.setGravity(Gravity.CENTER);


		// A FrameLayout draws its children over each other, so the title and the dots share the
		// same centered area.
		textContainer = new FrameLayout(context);
		textContainer.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textContainer.setPadding(0, NetworkUtils.dip2Pix(12, context), 0, 0);
		textContainer.addView(titleView);
		textContainer.addView(dotsView);

		container = new LinearLayout(context);
		container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));
		container.addView(icon);
		container.addView(textContainer);
		container.setOrientation(VERTICAL);
		container.setGravity(Gravity.CENTER);
		
		int colorId = 2131034112;
		container.setBackgroundColor(getResources().getColor(colorId));
		// Alpha 120 out of 255 makes the color background partly see-through.
		container.getBackground().setAlpha(120);

		this.addView(container);

		this.setOnTouchListener(new LoadingTouchListener(this));
		
		// The task gets this view and starts at once, before the view is attached to a window.
		loadTask = new LoadTask(this, context);
		loadTask.execute();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Only the container is hidden; this LinearLayout stays in the layout with its touch listener
	 * still set.
	 */
	public void stop() {
		loading = false;
		container.setVisibility(View.GONE);
	}
}
