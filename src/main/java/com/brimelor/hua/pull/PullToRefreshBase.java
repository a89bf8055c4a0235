package com.brimelor.hua.pull;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * A vertical strip: a header label, the refreshable view and a footer label. Dragging down while
 * the view is at its top, or up while it is at its bottom, shows the label; releasing past
 * the threshold starts a refresh and calls the listener. onRefreshComplete hides the label again.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** Which ends may be pulled. */
	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean allowsStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean allowsEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	/** The text shown at one end while pulling, once past the threshold, and while refreshing. */
	public static class LoadingLayout extends TextView {
		CharSequence pullLabel, releaseLabel, refreshingLabel;

		LoadingLayout(Context context, String pull, String release, String refreshing) {
			super(context);
			pullLabel = pull;
			releaseLabel = release;
			refreshingLabel = refreshing;
			setGravity(Gravity.CENTER);
			setVisibility(View.GONE);
		}

		public void setPullLabel(CharSequence label) {
			pullLabel = label;
		}

		public void setReleaseLabel(CharSequence label) {
			releaseLabel = label;
		}

		public void setRefreshingLabel(CharSequence label) {
			refreshingLabel = label;
		}
	}

	/** Sets labels on the header, the footer or both. */
	public static class LoadingLayoutProxy {
		private final LoadingLayout[] layouts;

		LoadingLayoutProxy(LoadingLayout... layouts) {
			this.layouts = layouts;
		}

		public void setPullLabel(CharSequence label) {
			for (LoadingLayout l : layouts) l.setPullLabel(label);
		}

		public void setReleaseLabel(CharSequence label) {
			for (LoadingLayout l : layouts) l.setReleaseLabel(label);
		}

		public void setRefreshingLabel(CharSequence label) {
			for (LoadingLayout l : layouts) l.setRefreshingLabel(label);
		}
	}

	private T refreshableView;
	private final LoadingLayout header;
	private final LoadingLayout footer;
	private Mode mode = Mode.PULL_FROM_START;
	/** The end being pulled or refreshed; null when idle. */
	private Mode pullFrom;
	private boolean refreshing;
	private float startY;
	private int distance;
	private final int touchSlop;
	private final int threshold;
	private OnRefreshListener<T> listener;
	private OnRefreshListener2<T> listener2;


	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (60 * getResources().getDisplayMetrics().density);
		header = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
		footer = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
		refreshableView = createRefreshableView(context, attrs);
		// The XML id and visibility belong to this wrapper, not to the inner view.
		refreshableView.setId(View.NO_ID);
		refreshableView.setVisibility(View.VISIBLE);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** True when the view shows its first row or top edge, so a pull down may start. */
	protected abstract boolean isReadyForPullStart();

	/** True when the view shows its last row or bottom edge, so a pull up may start. */
	protected abstract boolean isReadyForPullEnd();

	/** Children declared inside the tag in XML go into a scroll view's content. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ScrollView) {
			((ScrollView) refreshableView).addView(child, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final T getRefreshableView() {
		return refreshableView;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
		this.listener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener2 = listener;
		this.listener = null;
	}

	public LoadingLayoutProxy getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		if (includeStart && includeEnd) {
			return new LoadingLayoutProxy(header, footer);
		}
		return includeStart ? new LoadingLayoutProxy(header) : new LoadingLayoutProxy(footer);
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/** Refreshes as if pulled down at the top. */
	public void setRefreshing() {
		setRefreshing(Mode.PULL_FROM_START);
	}

	/**
	 * Refreshes as if pulled at the given end (PULL_FROM_START or PULL_FROM_END) and calls the
	 * listener. Ignored while refreshing or when the mode does not allow that end.
	 */
	public void setRefreshing(Mode from) {
		if (refreshing || !(from == Mode.PULL_FROM_START ? mode.allowsStart() : from == Mode.PULL_FROM_END && mode.allowsEnd())) {
			return;
		}
		pullFrom = from;
		refreshing = true;
		LoadingLayout l = from == Mode.PULL_FROM_START ? header : footer;
		showLabel(l, threshold, l.refreshingLabel);
		if (listener != null) {
			listener.onRefresh(this);
		} else if (listener2 != null) {
			if (from == Mode.PULL_FROM_START) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		}
	}

	public void onRefreshComplete() {
		refreshing = false;
		reset();
	}

	private void reset() {
		pullFrom = null;
		distance = 0;
		header.setVisibility(View.GONE);
		footer.setVisibility(View.GONE);
	}

	private void showLabel(LoadingLayout l, int height, CharSequence text) {
		l.getLayoutParams().height = height;
		l.setText(text);
		l.setVisibility(View.VISIBLE);
		l.requestLayout();
	}

	/** Picks the end to pull once the finger has moved past the slop, or null. */
	private Mode pickEnd(float dy) {
		if (dy > touchSlop && mode.allowsStart() && isReadyForPullStart()) {
			return Mode.PULL_FROM_START;
		}
		if (dy < -touchSlop && mode.allowsEnd() && isReadyForPullEnd()) {
			return Mode.PULL_FROM_END;
		}
		return null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			startY = ev.getY();
			pullFrom = null;
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && pullFrom == null) {
			pullFrom = pickEnd(ev.getY() - startY);
		}
		return pullFrom != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mode == Mode.DISABLED || refreshing) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			pullFrom = null;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - startY;
			if (pullFrom == null) {
				pullFrom = pickEnd(dy);
			}
			if (pullFrom != null) {
				// Half the finger travel, so the label follows with some resistance.
				distance = (int) Math.max(0, (pullFrom == Mode.PULL_FROM_START ? dy : -dy) / 2);
				LoadingLayout l = pullFrom == Mode.PULL_FROM_START ? header : footer;
				showLabel(l, distance, distance >= threshold ? l.releaseLabel : l.pullLabel);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			Mode from = pullFrom;
			boolean release = from != null && distance >= threshold && ev.getAction() == MotionEvent.ACTION_UP;
			reset();
			if (release) {
				setRefreshing(from);
			}
			return true;
		}
		return false;
	}
}
