/*
 * GenericCallback that casts each accepted object to String and passes it to
 * StickerSelectActivity.openStickerEditor; null passes through the cast, while a non-String throws
 * ClassCastException.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;

final class StickerSelectStringCallback implements GenericCallback {
	private final StickerSelectActivity activity;

	private StickerSelectStringCallback(StickerSelectActivity activity) {
		this.activity = activity;
	}

	public static GenericCallback create(StickerSelectActivity activity) {
		return new StickerSelectStringCallback(activity);
	}

	@Override
	public void accept(Object object) {
		activity.openStickerEditor((String) object);
	}
}
