package com.elsalin.kickcity.ui.utils.views;

import android.graphics.Canvas;

/**
 * Base class for view delegates, used to inject code into the view's onDraw method and others.
 */
public class ViewDelegate {
	/**
	 * you may override this method to get notified when the view size changes
	 *
	 * @param width     - new width
	 * @param height    - new height
	 * @param oldWidth  - old width
	 * @param oldHeight - old height
	 */
	@SuppressWarnings("UnusedParameters")
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {

	}

	/**
	 * override this method to draw anything
	 *
	 * @param canvas - current canvas
	 */
	protected void onDraw(Canvas canvas) {

	}
}
