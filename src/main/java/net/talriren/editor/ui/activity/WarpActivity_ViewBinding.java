/*
 * Connects a WarpActivity to its layout: the constructor fetches the required WarpView, hooks
 * debounced clicks on the save and back buttons to the activity's save and back, and copies two
 * integer resources into the fields the activity marks with BindInt. unbind detaches both
 * listeners and clears the view field, and throws if called a second time.
 */
package net.talriren.editor.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;
import net.talriren.editor.ui.view.WarpView;

public class WarpActivity_ViewBinding implements Unbinder {
	private WarpActivity target;

	private View saveView;
	private View backView;

	public WarpActivity_ViewBinding(WarpActivity target, View source) {
		this.target = target;

		View view;
		target.warpView = Utils.findRequiredViewAsType(source, R.id.warpView, "field 'warpView'", WarpView.class);
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.save();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		Context context = source.getContext();
		Resources res = context.getResources();

		// Both values are read from resources only here, so until binding runs these int fields
		// keep their default of 0.
		target.seekbarNumber = res.getInteger(R.integer.random_seekbar_num);
		target.delay = res.getInteger(R.integer.ripple_delay);
	}

	@Override
	public void unbind() {
		WarpActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.warpView = null;

		saveView.setOnClickListener(null);
		saveView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
