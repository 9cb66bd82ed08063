package com.evvirel.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A ListView with a pull-to-refresh header: dragging down from the top opens the header, letting
 * go past its full height starts a refresh, and the owner calls completeRefreshing when done.
 */
public class RefreshableListView extends ListView {

	/**
	 * Called when the user lets go of the header after pulling it open far enough.
	 */
	public interface OnRefreshListener {
		void onRefresh(RefreshableListView listView);
	}

	private static final int STATE_PULL = 0;
	private static final int STATE_RELEASE = 1;
	private static final int STATE_REFRESHING = 2;

	private View mHeader;
	private View mHeaderContent;
	private ImageView mArrow;
	private ProgressBar mProgress;
	private TextView mText;
	private int mHeaderHeight;
	private int mState = STATE_PULL;
	/**
	 * -1 means no drag in progress. A MOVE without a DOWN first takes its own y as the start, so
	 * its dy is 0.
	 */
	private float mLastY = -1;
	private OnRefreshListener mOnRefreshListener;

	public RefreshableListView(Context context) {
		super(context);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RefreshableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeader = LayoutInflater.from(context).inflate(R.layout.refreshable_list_header, this, false);
		mHeaderContent = mHeader.findViewById(R.id.refreshable_list_header);
		mArrow = (ImageView) mHeader.findViewById(R.id.refreshable_list_arrow);
		mProgress = (ProgressBar) mHeader.findViewById(R.id.refreshable_list_progress);
		mText = (TextView) mHeader.findViewById(R.id.refreshable_list_text);
		// 60dp both opens the header fully and is the threshold for a refresh. For example, at
		// density 3 this is 180px.
		mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				getResources().getDisplayMetrics());
		// Starts closed; the drag in onTouchEvent opens it.
		setHeaderHeight(0);
		// Added as a header that cannot be selected and carries no data.
		addHeaderView(mHeader, null, false);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		mOnRefreshListener = onRefreshListener;
	}

	/**
	 * Closes the header after a refresh, ready for the next pull.
	 */
	public void completeRefreshing() {
		setState(STATE_PULL);
		setHeaderHeight(0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mLastY < 0) {
				mLastY = ev.getY();
			}
			float dy = ev.getY() - mLastY;
			mLastY = ev.getY();
			int height = mHeaderContent.getLayoutParams().height;
			// Only at the top of the list and not during a refresh. height > 0 also lets an open
			// header be pushed back closed by dragging up.
			if (mState != STATE_REFRESHING && getFirstVisiblePosition() == 0
					&& (height > 0 || dy > 0)) {
				// Half the finger's travel, so the header follows with some resistance.
				setHeaderHeight(height + (int) (dy / 2));
				// The state is decided after every move. Reaching 60dp arms a refresh, and
				// dragging back under it disarms it.
				setState(mHeaderContent.getLayoutParams().height >= mHeaderHeight ? STATE_RELEASE : STATE_PULL);
				// The move is consumed, so the list does not scroll while the header is being
				// resized.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mLastY = -1;
			// Letting go while armed snaps the header to exactly 60dp. With no listener, the
			// header stays in the refreshing state until completeRefreshing.
			if (mState == STATE_RELEASE) {
				setState(STATE_REFRESHING);
				setHeaderHeight(mHeaderHeight);
				if (mOnRefreshListener != null) {
					mOnRefreshListener.onRefresh(this);
				}
			} else if (mState != STATE_REFRESHING) {
				setHeaderHeight(0);
			}
			break;
		}
		// DOWN, UP and any move the header does not take still reach the ListView.
		return super.onTouchEvent(ev);
	}

	private void setHeaderHeight(int height) {
		// Sized through the inner view: the list would measure a header whose own height is 0 as
		// wrap_content.
		ViewGroup.LayoutParams params = mHeaderContent.getLayoutParams();
		// Clamped at 0, so dragging up past closed leaves the header at 0 rather than negative.
		params.height = Math.max(height, 0);
		mHeaderContent.setLayoutParams(params);
	}

	private void setState(int state) {
		// Repeated states are ignored, so the arrow animation is not restarted on every move.
		if (state == mState) {
			return;
		}
		// Leaving RELEASE stops the rotation, which turns the arrow back.
		mArrow.clearAnimation();
		switch (state) {
		case STATE_PULL:
			mArrow.setVisibility(View.VISIBLE);
			mProgress.setVisibility(View.GONE);
			mText.setText(R.string.pull_down_to_update);
			break;
		case STATE_RELEASE:
			// The arrow turns to point up while letting go would refresh.
			mArrow.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.rotate));
			mText.setText(R.string.release_to_update);
			break;
		case STATE_REFRESHING:
			mArrow.setVisibility(View.GONE);
			mProgress.setVisibility(View.VISIBLE);
			mText.setText(R.string.loading);
			break;
		}
		mState = state;
	}
}
