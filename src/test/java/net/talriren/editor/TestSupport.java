package net.talriren.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import it.sephiroth.android.library.imagezoom.graphics.IBitmapDrawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import net.talriren.editor.models.EditRes;

import org.robolectric.shadows.ShadowEnvironment;

/** Shared helpers of the tests: looper waits, test images, screen pictures and touches. */
public final class TestSupport {
  private TestSupport() {
  }

  /** Loads photoprocessing as the app does: JobsActivity's class loads it before any tool opens. */
  public static void loadNativeLibrary() throws Exception {
    Class.forName("net.talriren.editor.ui.activity.JobsActivity", true, TestSupport.class.getClassLoader());
  }

  /**
   * External storage laid out as on a device, Pictures inside it, in one place for the whole run:
   * FileProvider keeps the roots it first saw for the rest of the process.
   */
  public static void deviceStorage() {
    java.nio.file.Path sdcard = new File("target/tmp/sdcard").getAbsoluteFile().toPath();
    sdcard.toFile().mkdirs();
    ShadowEnvironment.setExternalStorageDirectory(sdcard);
    ShadowEnvironment.setExternalStoragePublicDirectory(sdcard);
  }

  /** Runs the main looper until the condition holds (Rx work finishes on other threads). */
  public static void idleUntil(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 20000;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
      SystemClock.sleep(20);
    }
  }

  /** Lets the delayed click handlers (ripple_delay) run. */
  public static void idleFor(long ms) {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
  }

  /** A click, then the ripple delay, as a user's tap. */
  public static void tap(View view) {
    view.performClick();
    idleFor(500);
  }

  public static Bitmap solid(int w, int h, int color) {
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.eraseColor(color);
    return b;
  }

  /** Puts a bitmap into EditRes, as the hub does after loading. */
  public static Bitmap edit(Bitmap b) {
    EditRes.getInstance().setBitmap(b);
    return b;
  }

  public static File writeImage(File file, Bitmap bitmap, Bitmap.CompressFormat format) throws Exception {
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(format, 100, out);
    }
    return file;
  }

  /** Taps the row at the position (the view with touchId inside it, or the row itself). */
  public static void tapItem(RecyclerView list, int position, int touchId) {
    list.scrollToPosition(position);
    idleFor(100);
    View row = list.findViewHolderForAdapterPosition(position).itemView;
    tap(touchId == 0 ? row : row.findViewById(touchId));
  }

  /** A touch on the slider where the value lies, as a user sets it; the release reports it. */
  public static void slide(SeekBar bar, int value) {
    float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * value / (float) bar.getMax();
    long t = SystemClock.uptimeMillis();
    float y = bar.getHeight() / 2f;
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    idleFor(50);
  }

  /** The bitmap an ImageView (ImageViewTouch included) shows. */
  public static Bitmap shown(ImageView view) {
    Drawable d = view.getDrawable();
    return d instanceof IBitmapDrawable ? ((IBitmapDrawable) d).getBitmap() : ((BitmapDrawable) d).getBitmap();
  }

  /** Draws the activity's window as it is shown. */
  public static Bitmap snapshot(Activity activity) {
    View root = activity.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(b));
    return b;
  }

  /** A one-finger drag in the view's coordinates, in steps. */
  public static void drag(View view, float x0, float y0, float x1, float y1) {
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
    for (int i = 1; i <= 10; i++) {
      float x = x0 + (x1 - x0) * i / 10, y = y0 + (y1 - y0) * i / 10;
      view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
  }
}
