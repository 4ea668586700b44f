/*
 * Runnable that keeps a FilterActivity and calls its finish when run, so closing that screen can
 * be handed off as a task.
 */
package net.talriren.editor.ui.activity;

final class FilterFinishRunnable implements Runnable {
	private final FilterActivity activity;

	private FilterFinishRunnable(FilterActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(FilterActivity activity) {
		return new FilterFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
