/*
 * Runnable that keeps a StickerActivity and calls its finish when run, so closing that screen can
 * be handed off as a task.
 */
package net.talriren.editor.ui.activity;

final class StickerFinishRunnable implements Runnable {
	private final StickerActivity activity;

	private StickerFinishRunnable(StickerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(StickerActivity activity) {
		return new StickerFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
