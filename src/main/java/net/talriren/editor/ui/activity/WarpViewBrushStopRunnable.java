/*
 * Runnable holding a WarpView, posted 200 ms after a brush-size seekbar release, that then calls
 * the view's onBrushResizeStopped.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.ui.view.WarpView;

final class WarpViewBrushStopRunnable implements Runnable {
	private final WarpView view;

	private WarpViewBrushStopRunnable(WarpView view) {
		this.view = view;
	}

	public static Runnable create(WarpView view) {
		return new WarpViewBrushStopRunnable(view);
	}

	@Override
	public void run() {
		view.onBrushResizeStopped();
	}
}
