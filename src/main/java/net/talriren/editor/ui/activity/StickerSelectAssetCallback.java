/*
 * GenericCallback that casts each accepted object to the nested AssetsInfo.Data type and hands it
 * to the held StickerSelectActivity's onCategorySelected; an object of any other type throws
 * ClassCastException.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.models.AssetsInfo;

final class StickerSelectAssetCallback implements GenericCallback {
	private final StickerSelectActivity activity;

	private StickerSelectAssetCallback(StickerSelectActivity activity) {
		this.activity = activity;
	}

	public static GenericCallback create(StickerSelectActivity activity) {
		return new StickerSelectAssetCallback(activity);
	}

	@Override
	public void accept(Object object) {
		activity.onCategorySelected((AssetsInfo.Data) object);
	}
}
