/*
 * Runnable that keeps a TextActivity and calls its applyText each time it runs; it holds no other
 * state.
 */
package net.talriren.editor.ui.activity;

final class TextApplyRunnable implements Runnable {
	private final TextActivity activity;

	private TextApplyRunnable(TextActivity activity) {
		this.activity = activity;
	}

	public static Runnable create(TextActivity activity) {
		return new TextApplyRunnable(activity);
	}

	@Override
	public void run() {
		activity.applyText();
	}
}
