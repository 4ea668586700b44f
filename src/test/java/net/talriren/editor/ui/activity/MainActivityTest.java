/*
 * Tests the start screen. Picking an album image or taking a picture needs storage permission and
 * then opens the hub with the image Uri under "file". A refusal leads to a rationale dialog or a
 * settings dialog, and the contact and share buttons start mail and share intents. start builds a
 * fresh activity for each test with device storage prepared. grant and handledBy set up the shadow
 * application and package manager before taps.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void start() {
    TestSupport.deviceStorage();
    controller = Robolectric.buildActivity(MainActivity.class).setup();
    activity = controller.get();
  }

  /**
   * Granting on the shadow application makes later permission checks see storage as held.
   */
  private void grant() {
    shadowOf(activity.getApplication()).grantPermissions(STORAGE);
  }

  /**
   * Registers an outside handler so intent resolution finds an activity; without it the screen
   * finds none.
   */
  private void handledBy(Intent intent) {
    ResolveInfo info = new ResolveInfo();
    info.activityInfo = new ActivityInfo();
    info.activityInfo.packageName = "other.app";
    info.activityInfo.name = "other.app.Handler";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
  }

  private Intent opened() {
    // Each call takes the next started intent off the shadow's queue.
    return shadowOf(activity).getNextStartedActivity();
  }

  @Test
  public void pickFromAlbumOpensTheHubWithThePickedImage() {
    grant();
    tap(activity.findViewById(R.id.select_album));
    // The album tap starts a chooser that wraps the GET_CONTENT pick.
    Intent chooser = opened();
    Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("image/*", pick.getType());

    Uri picked = Uri.parse("content://media/external/images/1");
    // Feeds the picked Uri back as the chooser's result.
    shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
    Intent hub = opened();
    assertEquals(JobsActivity.class.getName(), hub.getComponent().getClassName());
    assertEquals(picked, hub.getParcelableExtra("file"));
    // The first log entry under that tag must record the choice.
    assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.contains("choose_image"));
  }

  @Test
  public void refusedPermissionShowsTheDialogs() {
    // With no grant, the first tap only requests the storage permission.
    tap(activity.findViewById(R.id.select_album));
    assertEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

    // Refused once: the rationale dialog, whose Retry asks again.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
    tap(activity.findViewById(R.id.take_picture));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Mandatory Permission!!", shadowOf(dialog).getTitle().toString());
    // Kept to show that Retry issues a new request.
    Object first = shadowOf(activity).getLastRequestedPermission();
    tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    assertNotSame(first, shadowOf(activity).getLastRequestedPermission());

    // Refused for good: the settings dialog opens this app's details screen.
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, false);
    // Calls the permission callback directly with a denial, with 7866 as the request code.
    activity.onRequestPermissionsResult(7866, new String[]{STORAGE},
        new int[]{PackageManager.PERMISSION_DENIED});
    dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Permission Needed !!", shadowOf(dialog).getTitle().toString());
    tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    Intent settings = opened();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    // The settings intent targets this app's own package.
    assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
  }

  @Test
  public void takePictureOpensTheHubWithTheCameraFileAfterRecreation() {
    grant();
    tap(activity.findViewById(R.id.take_picture));
    Intent camera = opened();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    assertEquals("content", output.getScheme());
    assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
    // The camera gets a content Uri from the app's provider, ending in /.temp/picture.jpg.
    assertTrue(output.getPath().endsWith("/.temp/picture.jpg"));

    // After recreation the activity is a new instance, yet the hub must still receive the same Uri
    // that was sent to the camera.
    activity = controller.recreate().get();
    // The result carries no data, so the Uri checked below cannot come from it.
    activity.onActivityResult(8, Activity.RESULT_OK, null);
    Intent hub = opened();
    assertEquals(JobsActivity.class.getName(), hub.getComponent().getClassName());
    assertEquals(output, hub.getParcelableExtra("file"));
  }

  @Test
  public void contactUsMailsTheSupportAddressOrSaysNoAppCanHandleIt() {
    tap(activity.findViewById(R.id.contact_us));
    // With no handler registered, the tap only shows a toast.
    assertEquals("No Application to handle this!!", ShadowToast.getTextOfLatestToast());

    // Built from the same string resource the screen uses, so the registered handler matches the
    // screen's intent.
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse(activity.getString(R.string.reportIssueUrl)));
    handledBy(mail);
    tap(activity.findViewById(R.id.contact_us));
    Intent sent = opened();
    assertEquals(Intent.ACTION_SENDTO, sent.getAction());
    assertEquals("mailto", sent.getData().getScheme());
  }

  @Test
  public void shareAppSendsTheStoreLink() {
    handledBy(new Intent(Intent.ACTION_SEND).setType("text/plain"));
    tap(activity.findViewById(R.id.share_app));
    Intent chooser = opened();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("text/plain", send.getType());
    assertNotNull(send.getStringExtra(Intent.EXTRA_TEXT));
    // The text must end in "?id=" plus the package name.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + activity.getPackageName()));
  }
}
