/*
 * Reads the screen's pixel width from a context's resources; getInstance builds a new wrapper on
 * each call and nothing is cached.
 */
package com.pelnenia.app.bus.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class GetDisplayMetrics {
	private DisplayMetrics metrics;

	private GetDisplayMetrics(Context context) {
		metrics = context.getResources().getDisplayMetrics();
	}

	public static GetDisplayMetrics getInstance(Context context) {
		return new GetDisplayMetrics(context);
	}

	/** 屏幕宽度，像素 */
	public int getWidth() {
		return metrics.widthPixels;
	}
}
