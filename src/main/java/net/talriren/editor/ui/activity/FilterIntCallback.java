/*
 * GenericCallback that unboxes each accepted object as an int and passes it to
 * FilterActivity.applyFilter; null throws NullPointerException and a non-Integer throws
 * ClassCastException.
 */
package net.talriren.editor.ui.activity;

import net.talriren.editor.listener.GenericCallback;

final class FilterIntCallback implements GenericCallback {
	private final FilterActivity activity;

	private FilterIntCallback(FilterActivity activity) {
		this.activity = activity;
	}

	public static GenericCallback create(FilterActivity activity) {
		return new FilterIntCallback(activity);
	}

	@Override
	public void accept(Object object) {
		activity.applyFilter((int) object);
	}
}
