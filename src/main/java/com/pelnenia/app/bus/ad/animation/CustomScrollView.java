/*
 * A ScrollView that takes over a touch gesture only when its own ScrollView intercept logic agrees
 * and the gesture detector reports a scroll that moves further vertically than horizontally, so
 * mostly sideways drags stay with child views. Fading edges are switched off when the view is
 * built.
 */
package com.pelnenia.app.bus.ad.animation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());
	View.OnTouchListener mGestureListener;

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The super call runs first on every event so that ScrollView keeps tracking the gesture.
		// The && short-circuits, so the detector only sees events that ScrollView itself would
		// intercept.
		boolean result = super.onInterceptTouchEvent(ev);
		// only intercept when the gesture is mainly vertical
		return result && mGestureDetector.onTouchEvent(ev);
	}

	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,float distanceY) {
		     // The distances are the deltas since the previous scroll callback. For example, dx=5
		     // and dy=12 gives true, while dx=12 and dy=5 gives false.
		     return Math.abs(distanceY) > Math.abs(distanceX);
		}
	}

}
