/*
 * Decodes a GIF resource into a Movie in setMovieResource and sizes the view to the movie in
 * onMeasure. onDraw picks the frame from the time elapsed since the first draw, then invalidates
 * to draw the next one. mMovieStart ties these together: resetting it to 0 restarts playback from
 * the first frame drawn after a new resource.
 */
package com.sollemex.commonclass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plays an animated GIF resource in a loop, scaled to fit the view and centred.
 */
public class GifMovieView extends View {

	private Movie mMovie;
	/**
	 * 0 means playback has not started yet; the first onDraw stores the current uptime here.
	 */
	private long mMovieStart = 0;

	public GifMovieView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Movie draws through the software canvas only.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	}

	public void setMovieResource(int resId) {
		mMovie = Movie.decodeStream(getResources().openRawResource(resId));
		mMovieStart = 0;
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// resolveSize honours an exact spec, caps the size at an AT_MOST bound, and otherwise
		// takes the movie's own size.
		setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec),
				resolveSize(mMovie.height(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mMovie == null || mMovie.width() <= 0 || mMovie.height() <= 0) {
			return;
		}
		long now = SystemClock.uptimeMillis();
		if (mMovieStart == 0) {
			mMovieStart = now;
		}
		int duration = mMovie.duration();
		// Example: with a duration of 1000 ms and 2500 ms elapsed, the time is 500. A movie with
		// no duration shows its first frame.
		mMovie.setTime(duration > 0 ? (int) ((now - mMovieStart) % duration) : 0);

		// The smaller ratio keeps the whole frame visible: a 100×50 movie in a 300×300 view scales
		// by 3, leaving 75 px bands above and below.
		float scale = Math.min((float) getWidth() / mMovie.width(), (float) getHeight() / mMovie.height());
		canvas.save();
		canvas.translate((getWidth() - mMovie.width() * scale) / 2f, (getHeight() - mMovie.height() * scale) / 2f);
		canvas.scale(scale, scale);
		mMovie.draw(canvas, 0, 0);
		canvas.restore();
		// Next frame of the loop.
		invalidate();
	}
}
