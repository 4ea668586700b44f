/*
 * Wires a TextActivity to its inflated layout: the constructor looks up three required views into
 * the activity's fields, attaches debounced click listeners that call back and save, and copies
 * the ripple_delay integer into delay. unbind reverses this by clearing the fields and detaching
 * both listeners; the two View fields exist so unbind can reach the clicked views again.
 */
package net.talriren.editor.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.talriren.editor.men_style.R;
import net.talriren.editor.ui.view.TextStickerView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class TextActivity_ViewBinding implements Unbinder {
	private TextActivity target;

	private View backView;
	private View saveView;

	public TextActivity_ViewBinding(TextActivity target, View source) {
		this.target = target;

		View view;
		// Each description string names the field or method in the exception Butter Knife throws
		// when the id is absent from source, so a layout lacking a view fails here rather than
		// later.
		target.imageView = Utils.findRequiredViewAsType(source, R.id.main_image, "field 'imageView'", ImageViewTouch.class);
		target.textView = Utils.findRequiredViewAsType(source, R.id.text_panel, "field 'textView'", TextStickerView.class);
		target.popupLayout = Utils.findRequiredViewAsType(source, R.id.text_input_popup, "field 'popupLayout'", FrameLayout.class);
		view = Utils.findRequiredView(source, R.id.btn_back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.back();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
		saveView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.save();
			}
		});
		Context context = source.getContext();
		Resources res = context.getResources();

		target.delay = res.getInteger(R.integer.ripple_delay);
	}

	@Override
	public void unbind() {
		TextActivity target = this.target;
		// Nulling target first makes a second unbind call throw here instead of touching already
		// cleared fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imageView = null;
		target.textView = null;
		target.popupLayout = null;

		backView.setOnClickListener(null);
		backView = null;
		saveView.setOnClickListener(null);
		saveView = null;
	}
}
