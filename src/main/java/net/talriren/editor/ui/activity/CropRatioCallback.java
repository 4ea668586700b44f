/*
 * GenericCallback that casts each accepted object to RatioItem and passes it to the held
 * CropActivity's onRatioSelected; an object of another type throws ClassCastException, while null
 * passes through the cast.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.models.RatioItem;

final class CropRatioCallback implements GenericCallback {
	private final CropActivity activity;

	private CropRatioCallback(CropActivity activity) {
		this.activity = activity;
	}

	public static GenericCallback create(CropActivity activity) {
		return new CropRatioCallback(activity);
	}

	@Override
	public void accept(Object object) {
		activity.onRatioSelected((RatioItem) object);
	}
}
