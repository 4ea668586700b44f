/*
 * Tests the hub screen, which loads an image from the "file" Uri extra into EditRes, shows it, and
 * starts a tool activity for each item in its row. Each test starts with device storage prepared
 * and a null bitmap. open builds the activity and assertLoaded expects a progress dialog, then
 * waits until the bitmap arrives and the dialog closes. Other tests cover returning from an edit,
 * save and back, and files that cannot be read or decoded.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.idleUntil;
import static net.talriren.editor.TestSupport.shown;
import static net.talriren.editor.TestSupport.solid;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;

@RunWith(RobolectricTestRunner.class)
public class JobsActivityTest {

  /**
   * Clearing the bitmap lets later checks tell a fresh load from a leftover one. It is called
   * again mid-test before the second load.
   */
  @Before
  public void clear() {
    TestSupport.deviceStorage();
    EditRes.getInstance().setBitmap(null);
  }

  /**
   * Passes the Uri under the "file" extra and returns the controller, so tests can pause and
   * resume the activity.
   */
  static ActivityController<JobsActivity> open(Uri uri) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobsActivity.class).putExtra("file", uri);
    return Robolectric.buildActivity(JobsActivity.class, intent).setup();
  }

  private static File image(String name, Bitmap.CompressFormat format) throws Exception {
    File dir = Environment.getExternalStorageDirectory();
    // A 64×48 solid of (200, 40, 40) in the given format; assertLoaded checks those sizes and the
    // red of 200.
    return TestSupport.writeImage(new File(dir, name), solid(64, 48, Color.rgb(200, 40, 40)), format);
  }

  private static void assertLoaded(JobsActivity hub) {
    // The dialog is captured before the wait so its isShowing can be polled.
    Dialog progress = ShadowDialog.getLatestDialog();
    assertTrue(progress instanceof ProgressDialog);
    idleUntil(() -> EditRes.getInstance().getBitmap() != null && !progress.isShowing());
    Bitmap loaded = EditRes.getInstance().getBitmap();
    assertEquals(64, loaded.getWidth());
    assertEquals(48, loaded.getHeight());
    // The tolerance of 3 allows for JPEG loss in the second load.
    assertEquals(200, Color.red(loaded.getPixel(10, 10)), 3);
    assertSame(loaded, shown(hub.mainImage));
  }

  @Test
  public void pngAndJpegOpenAndEachToolOpensFromTheRow() throws Exception {
    JobsActivity hub = open(Uri.fromFile(image("a.png", Bitmap.CompressFormat.PNG))).get();
    assertLoaded(hub);

    // The order matches the row's seven items, and each tap must start the activity named at the
    // same index.
    String[] tools = {"CropActivity", "AdjustmentActivity", "FilterActivity", "WarpActivity",
        "StickerSelectActivity", "FrameActivity", "TextActivity"};
    RecyclerView row = hub.recyclerView;
    assertEquals(7, row.getAdapter().getItemCount());
    for (int i = 0; i < tools.length; i++) {
      tapItem(row, i, R.id.touch);
      Intent started = shadowOf(hub).getNextStartedActivity();
      // The regex strips everything up to the last dot, so only the simple class name is compared.
      assertEquals(tools[i], started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }
    View last = row.findViewHolderForAdapterPosition(6).itemView;
    assertEquals("text", ((TextView) last.findViewById(R.id.text)).getText().toString());
    assertTrue(((ImageView) last.findViewById(R.id.icon)).getDrawable() != null);

    // A JPEG through the app's own content provider.
    clear();
    // The provider authority is the package name plus ".provider".
    Uri content = FileProvider.getUriForFile(hub, hub.getPackageName() + ".provider",
        image("b.jpg", Bitmap.CompressFormat.JPEG));
    assertLoaded(open(content).get());
  }

  @Test
  public void anEditShowsOnReturnAndSaveOpensTheShareScreen() throws Exception {
    ActivityController<JobsActivity> controller = open(Uri.fromFile(image("c.png", Bitmap.CompressFormat.PNG)));
    JobsActivity hub = controller.get();
    assertLoaded(hub);
    // The ad view must be hidden on this screen.
    assertEquals(View.GONE, hub.findViewById(R.id.adView).getVisibility());

    // A new copy is put into EditRes, as a tool would, so identity shows that the hub picked it
    // up.
    Bitmap edited = EditRes.getInstance().getBitmap().copy(Bitmap.Config.ARGB_8888, true);
    EditRes.getInstance().setBitmap(edited);
    // Pause then resume must make the hub show the new bitmap.
    controller.pause().resume();
    assertSame(edited, shown(hub.mainImage));

    tap(hub.findViewById(R.id.btn_save));
    assertEquals(ShareActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    tap(hub.findViewById(R.id.btn_back));
    assertTrue(hub.isFinishing());
  }

  @Test
  public void anUnreadableOrUndecodableFileIsRefusedWithoutACrash() throws Exception {
    File text = new File(Environment.getExternalStorageDirectory(), "text.png");
    java.nio.file.Files.write(text.toPath(), "not an image".getBytes());
    // One path in a directory that does not exist, and one file of plain text under a .png name.
    for (File file : new File[] {new File("/nowhere/missing.png"), text}) {
      // The log is cleared each round so get(0) reads this file's entry.
      ShadowLog.clear();
      JobsActivity hub = open(Uri.fromFile(file)).get();
      idleUntil(hub::isFinishing);
      assertTrue(ShadowLog.getLogsForTag("Answers").get(0).msg.contains("ERROR_LOADING_IMAGE"));
      assertEquals("Cannot open the image", ShadowToast.getTextOfLatestToast());
      // A failed load leaves the shared bitmap null.
      assertNull(EditRes.getInstance().getBitmap());
    }
  }
}
