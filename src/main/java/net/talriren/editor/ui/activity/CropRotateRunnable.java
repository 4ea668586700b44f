/*
 * Runnable that keeps a CropActivity and calls its rotateCrop each time it runs; it holds no other
 * state.
 */
package net.talriren.editor.ui.activity;

final class CropRotateRunnable implements Runnable {
	private final CropActivity activity;

	private CropRotateRunnable(CropActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(CropActivity activity) {
		return new CropRotateRunnable(activity);
	}

	@Override
	public void run() {
		activity.rotateCrop();
	}
}
