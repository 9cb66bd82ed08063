package com.sollemex.commonclass;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bitmaps kept in memory by key for a screen; clear() drops them all when the screen goes away.
 */
public class MemoryCache {

	/**
	 * The synchronized wrapper makes clear() lock the map against concurrent callers.
	 */
	private final Map<String, Bitmap> cache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>());

	public void clear() {
		cache.clear();
	}
}
