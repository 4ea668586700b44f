/*
 * Runnable that keeps a WarpActivity and calls applyResult when run; WarpActivity.save posts it
 * after its delay.
 */
package net.talriren.editor.ui.activity;

final class WarpApplyRunnable implements Runnable {
	private final WarpActivity activity;

	private WarpApplyRunnable(WarpActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(WarpActivity activity) {
		return new WarpApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.applyResult();
	}
}
