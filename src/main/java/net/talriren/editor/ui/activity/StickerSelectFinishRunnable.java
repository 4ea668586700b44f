/*
 * Runnable that keeps a StickerSelectActivity and calls its finish when run, so closing that
 * screen can be handed off as a task.
 */
package net.talriren.editor.ui.activity;

final class StickerSelectFinishRunnable implements Runnable {
	private final StickerSelectActivity activity;

	private StickerSelectFinishRunnable(StickerSelectActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(StickerSelectActivity activity) {
		return new StickerSelectFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
