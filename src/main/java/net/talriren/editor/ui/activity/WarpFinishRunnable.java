/*
 * Runnable that calls finish on the held WarpActivity; WarpActivity.back posts it after the delay,
 * so no bitmap is saved.
 */
package net.talriren.editor.ui.activity;

final class WarpFinishRunnable implements Runnable {
	private final WarpActivity activity;

	private WarpFinishRunnable(WarpActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(WarpActivity activity) {
		return new WarpFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
