/*
 * Runnable that captures a CropActivity and one RatioItem at creation, then calls applyRatio with
 * that same item when run, so the ratio is fixed before the task runs.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.models.RatioItem;

final class CropRatioRunnable implements Runnable {
	private final CropActivity activity;
	private final RatioItem item;

	private CropRatioRunnable(CropActivity activity, RatioItem item) {
		this.activity = activity;
		this.item = item;
	}

	public static Runnable create(CropActivity activity, RatioItem item) {
		return new CropRatioRunnable(activity, item);
	}

	@Override
	public void run() {
		activity.applyRatio(item);
	}
}
