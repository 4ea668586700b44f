/*
 * Runnable that keeps a CropActivity and calls its finish when run, letting the close step be
 * passed on as a task.
 */
package net.talriren.editor.ui.activity;

final class CropFinishRunnable implements Runnable {
	private final CropActivity activity;

	private CropFinishRunnable(CropActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(CropActivity activity) {
		return new CropFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
