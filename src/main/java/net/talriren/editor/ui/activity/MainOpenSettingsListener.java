/*
 * Dialog click listener that forwards the clicked dialog and the button index it reports,
 * unchanged, to the held MainActivity's openAppSettings; it adds no handling of its own.
 */
package net.talriren.editor.ui.activity;

import android.content.DialogInterface;

final class MainOpenSettingsListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	private MainOpenSettingsListener(MainActivity activity) {
		this.activity = activity;
	}

	public static DialogInterface.OnClickListener create(MainActivity activity) {
		return new MainOpenSettingsListener(activity);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.openAppSettings(dialog, which);
	}
}
