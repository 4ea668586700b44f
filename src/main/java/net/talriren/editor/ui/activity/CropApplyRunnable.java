/*
 * Runnable that keeps a CropActivity and calls its cropAndFinish each time it runs; instances come
 * only from create.
 */
package net.talriren.editor.ui.activity;

final class CropApplyRunnable implements Runnable {
	private final CropActivity activity;

	private CropApplyRunnable(CropActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(CropActivity activity) {
		return new CropApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.cropAndFinish();
	}
}
