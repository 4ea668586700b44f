/*
 * Runnable that keeps a FilterActivity and calls its saveAndFinish when run; the private
 * constructor leaves create as the only way to build one.
 */
package net.talriren.editor.ui.activity;

final class FilterApplyRunnable implements Runnable {
	private final FilterActivity activity;

	private FilterApplyRunnable(FilterActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(FilterActivity activity) {
		return new FilterApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.saveAndFinish();
	}
}
