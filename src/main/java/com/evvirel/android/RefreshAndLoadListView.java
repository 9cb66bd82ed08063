package com.evvirel.android;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

/**
 * Keeps its own OnScrollListener slot and forwards to it, so a caller's listener never displaces
 * the load-more logic registered on the base class.
 */
public class RefreshAndLoadListView extends RefreshableListView implements
        AbsListView.OnScrollListener {

	/** The Constant TAG. */
	private static final String TAG = "LoadMoreListView"; //$NON-NLS-1$

	/**
	 * Listener definition. This listener is used as a callback when list is
	 * needed to be updated
	 */
	public interface OnLoadMoreListener {

		/**
		 * Called when the list reaches its end and more items should be loaded.
		 */
		void onLoadMore();
	};

	/** The m on scroll listener. */
	private OnScrollListener mOnScrollListener;

	/** Footer view which will hold progress indicator */
	private RelativeLayout mFooterView;

	/** The m layout inflater. */
	private LayoutInflater mInflater;

	/** Listener which will be called on onLoadMore() call */
	private OnLoadMoreListener mOnLoadMoreListener;

	/** Current data source state. Used to prevent several onLoadMore() calls. */
	private boolean mIsLoadingMore = false;

	/** Current status of scroll. Used to load more only while the list is scrolling. */
	private int mCurrentScrollState;

	/** The load more progress bar. */
	private ProgressBar mProgressBarLoadMore;

	/**
	 * Instantiates a new pull and load list view.
	 * 
	 * @param context
	 *            the context
	 */
	public RefreshAndLoadListView(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Instantiates a new pull and load list view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 */
	public RefreshAndLoadListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Instantiates a new pull and load list view.
	 * 
	 * @param context
	 *            the context
	 * @param attrs
	 *            the attrs
	 * @param defStyle
	 *            the def style
	 */
	public RefreshAndLoadListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Inflates the load more footer and registers this view as its own scroll listener.
	 * 
	 * @param context
	 *            the context
	 */
	private void init(Context context) {

		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Inflated with this list as parent but not attached, so the footer's layout params
		// resolve against the list before addFooterView adds it.
		mFooterView = (RelativeLayout) mInflater.inflate(
				R.layout.load_more_footer, this, false);
		mProgressBarLoadMore = (ProgressBar) mFooterView.findViewById(R.id.load_more_progressBar);

		addFooterView(mFooterView);
		// Calls super directly because the override below only stores the caller's listener;
		// calling setOnScrollListener(this) here would just put this view in mOnScrollListener and
		// forward scroll events to itself.
		super.setOnScrollListener(this);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AdapterView#setAdapter(android.widget.Adapter)
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	/**
	 * Sets the on load more listener.
	 * 
	 * @param onLoadMoreListener
	 *            the new on load more listener
	 */
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		mOnLoadMoreListener = onLoadMoreListener;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView.OnScrollListener#onScroll(android.widget.AbsListView
	 * , int, int, int)
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}

		if (mOnLoadMoreListener != null) {
			// When every item fits on screen there is nothing to scroll to, so no load is started
			// and any visible spinner is hidden.
			if (visibleItemCount == totalItemCount) {
				mProgressBarLoadMore.setVisibility(View.GONE);
				return;
			}

			// Example: first 40, visible 10, total 50 gives 50 >= 50, so the last row is on
			// screen.
			boolean loadMore = firstVisibleItem + visibleItemCount >= totalItemCount;

			// Fires once per load: mIsLoadingMore stays true until onLoadMoreComplete, and an idle
			// list (such as a layout pass after data changes) never triggers a load.
			if (!mIsLoadingMore && loadMore
					&& mCurrentScrollState != SCROLL_STATE_IDLE) {
				mProgressBarLoadMore.setVisibility(View.VISIBLE);
				mIsLoadingMore = true;
				onLoadMore();
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView.OnScrollListener#onScrollStateChanged(android
	 * .widget.AbsListView, int)
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored before forwarding so onScroll sees the new state even if the forwarded listener
		// scrolls the list.
		mCurrentScrollState = scrollState;

		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	/**
	 * On load more.
	 */
	public void onLoadMore() {

		Log.d(TAG, "onLoadMore"); //$NON-NLS-1$

		if (mOnLoadMoreListener != null) {
			mOnLoadMoreListener.onLoadMore();
		}
	}

	/**
	 * On load more complete.
	 */
	public void onLoadMoreComplete() {
		// Must be called by the owner after each load, whether it succeeded or failed; otherwise
		// onLoadMore never fires again.
		mIsLoadingMore = false;
		mProgressBarLoadMore.setVisibility(View.GONE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.AbsListView#setOnScrollListener(android.widget.AbsListView
	 * .OnScrollListener)
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only records the listener for forwarding; the base class keeps this view as its real
		// scroll listener.
		mOnScrollListener = l;
	}
}
