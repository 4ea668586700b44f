/*
 * Runnable that keeps a StickerActivity and calls its applyStickers when run; the private
 * constructor leaves create as the only way to build one.
 */
package net.talriren.editor.ui.activity;

final class StickerApplyRunnable implements Runnable {
	private final StickerActivity activity;

	private StickerApplyRunnable(StickerActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(StickerActivity activity) {
		return new StickerApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.applyStickers();
	}
}
