/*
 * GenericCallback that casts each accepted object to String and hands it to
 * TextActivity.applyTextInput; a non-String object throws ClassCastException.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;

final class TextStringCallback implements GenericCallback {
	private final TextActivity activity;

	private TextStringCallback(TextActivity activity) {
		this.activity = activity;
	}

	public static GenericCallback create(TextActivity activity) {
		return new TextStringCallback(activity);
	}

	@Override
	public void accept(Object object) {
		activity.applyTextInput((String) object);
	}
}
