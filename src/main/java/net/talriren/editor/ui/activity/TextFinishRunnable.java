/*
 * Runnable that keeps a TextActivity and calls its finish when run, so closing that screen can be
 * passed on as a task.
 */
package net.talriren.editor.ui.activity;

final class TextFinishRunnable implements Runnable {
	private final TextActivity activity;

	private TextFinishRunnable(TextActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(TextActivity activity) {
		return new TextFinishRunnable(activity);
	}

	@Override
	public void run() {
		activity.finish();
	}
}
