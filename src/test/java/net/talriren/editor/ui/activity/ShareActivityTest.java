/*
 * Tests the share screen on a 120×80 green solid placed in EditRes before each test. Save writes a
 * JPEG into an app-named folder under Pictures, and share sends a provider Uri inside a chooser.
 * The wallpaper button sets the system wallpaper, and home and back leave the screen.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
  private ShareActivity screen;

  @Before
  public void open() {
    TestSupport.deviceStorage();
    edit(TestSupport.solid(120, 80, Color.rgb(30, 140, 90)));
    screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
  }

  @Test
  public void saveWritesAJpegUnderPictures() {
    tap(screen.findViewById(R.id.btn_save_image));
    // The save sets savedFile; the failure test expects it to stay null.
    File saved = screen.savedFile;
    // The expected folder is the app's name under the public Pictures directory.
    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        screen.getString(R.string.app_name));
    assertEquals(folder, saved.getParentFile());
    assertTrue(saved.getName().endsWith(".jpg"));
    assertEquals("Saved to " + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A bounds-only decode reads type and size without loading pixels.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(saved.getPath(), options);
    assertEquals("image/jpeg", options.outMimeType);
    // The image is saved at its original size.
    assertEquals(120, options.outWidth);
    assertEquals(80, options.outHeight);
  }

  @Test
  public void saveWhereAFileTakesTheFolderSaysItCannot() throws Exception {
    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
        screen.getString(R.string.app_name));
    // Empties and deletes the folder, then creates a plain file of the same name so the save
    // cannot make its directory there.
    File[] old = folder.listFiles();
    // listFiles returns null when the folder does not exist, hence the guard.
    for (int i = 0; old != null && i < old.length; i++) old[i].delete();
    folder.delete();
    assertTrue(folder.createNewFile());
    try {
      tap(screen.findViewById(R.id.btn_save_image));
      assertEquals("Cannot save the image", ShadowToast.getTextOfLatestToast());
      assertNull(screen.savedFile);
    } finally {
      folder.delete();
    }
  }

  @Test
  public void shareSendsAContentUriThatOpensTheImage() throws Exception {
    tap(screen.findViewById(R.id.btn_share));
    Intent chooser = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/jpeg", send.getType());
    // The read-grant flag lets the receiving app open the Uri.
    assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
    assertEquals(screen.getPackageName() + ".provider", uri.getAuthority());
    // Opening the Uri through the content resolver shows that it leads to a decodable image.
    try (InputStream in = screen.getContentResolver().openInputStream(uri)) {
      Bitmap shared = BitmapFactory.decodeStream(in);
      assertEquals(120, shared.getWidth());
      // Green 140 within 6 allows for JPEG loss; (60, 40) is the image's centre.
      assertEquals(140, Color.green(shared.getPixel(60, 40)), 6);
    }
  }

  @Test
  public void wallpaperHomeAndBack() throws Exception {
    tap(screen.findViewById(R.id.btn_wallpaper));
    assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    // Reads the system wallpaper back to check its width.
    try (ParcelFileDescriptor file = WallpaperManager.getInstance(screen).getWallpaperFile(WallpaperManager.FLAG_SYSTEM)) {
      assertEquals(120, BitmapFactory.decodeFileDescriptor(file.getFileDescriptor()).getWidth());
    }

    tap(screen.findViewById(R.id.btn_home));
    Intent home = shadowOf(screen).getNextStartedActivity();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // CLEAR_TOP is set, and the screen finishes itself.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    assertTrue(screen.isFinishing());

    // A new screen is built because the first is already finishing.
    screen = Robolectric.buildActivity(ShareActivity.class).setup().get();
    tap(screen.findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());
  }
}
