/*
 * Runnable that keeps one AdjustmentActivity and, each time it runs, calls that activity's
 * applyAndFinish; only the static create can build one.
 */
package net.talriren.editor.ui.activity;

final class AdjustmentApplyRunnable implements Runnable {
	private final AdjustmentActivity activity;

	private AdjustmentApplyRunnable(AdjustmentActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(AdjustmentActivity activity) {
		return new AdjustmentApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.applyAndFinish();
	}
}
