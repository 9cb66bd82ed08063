/*
 * A ScrollView that intercepts touches from its children only while the gesture is mostly
 * vertical, so horizontal swipes still reach child views. Each intercept call passes the event to
 * a GestureDetector whose YScrollDetector answers true only when vertical movement beats
 * horizontal. Only then does the ScrollView's own intercept decision apply. Fading edges are
 * turned off when the view is built.
 */
package com.sollemex.commonclass;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    // Detector to detect the touch events.
    private GestureDetector gestureDetector;
    View.OnTouchListener gestureListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Create a new Y scroll detector.
        gestureDetector = new GestureDetector(new YScrollDetector());
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    // Return false if we're scrolling in the x direction
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super is called for every event before the gesture check, so the ScrollView keeps
        // tracking the motion even when this method returns false.
        boolean Scroll = super.onInterceptTouchEvent(ev);
        // A down event reaches SimpleOnGestureListener.onDown, which returns false, so downs are
        // never intercepted. Moves with dx 10 and dy 3 also return false, while dx 2 and dy 8
        // return the ScrollView's own decision.
        if(!gestureDetector.onTouchEvent(ev)){
            return false;
        }else{
            return Scroll;
        }
    }
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Equal distances count as horizontal: with dx 5 and dy 5 this stays false.
            boolean boo = false;
            try {
                boo = Math.abs(distanceY) > Math.abs(distanceX);
            } catch (Exception ex) {

            }
            return boo;
        }
    }
}
