/*
 * Exercises the crop screen on a 400×300 image that is red left of x=200 and blue right of it. The
 * tests pick aspect options from its recycler, rotate, and drag the crop box. They then check the
 * bitmap that save stores in EditRes, or that back leaves untouched. Each test calls edit before
 * open, because open builds the screen on whatever image the shared state holds.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.drag;
import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {

  /** 400×300: red left of x=200, blue right of it. */
  private static Bitmap halves() {
    Bitmap b = TestSupport.solid(400, 300, Color.RED);
    Paint blue = new Paint();
    blue.setColor(Color.BLUE);
    new Canvas(b).drawRect(200, 0, 400, 300, blue);
    return b;
  }

  /**
   * Unlike the other screens' helpers, this one stores no image; callers call edit first.
   */
  private static CropActivity open() {
    CropActivity crop = Robolectric.buildActivity(CropActivity.class).setup().get();
    TestSupport.idleFor(100);
    return crop;
  }

  @Test
  public void squareAndRotatedFreeCrops() {
    edit(halves());
    CropActivity crop = open();
    tapItem(crop.recyclerView, 1, R.id.touch); // 1 : 1
    RectF box = crop.cropImageView.getCropRect();
    assertEquals(box.width(), box.height(), 0.01);
    tap(crop.findViewById(R.id.btn_save));
    Bitmap saved = EditRes.getInstance().getBitmap();
    // A square crop of a 400×300 image is bounded by the height, giving 300×300.
    assertEquals(300, saved.getHeight());
    assertEquals(saved.getHeight(), saved.getWidth());
    assertTrue(crop.isFinishing());

    edit(halves());
    crop = open();
    // A rotation followed by free aspect keeps the whole image, so its sides swap to 300×400.
    tap(crop.findViewById(R.id.btn_rotate));
    tapItem(crop.recyclerView, 0, R.id.touch); // free
    tap(crop.findViewById(R.id.btn_save));
    saved = EditRes.getInstance().getBitmap();
    assertEquals(300, saved.getWidth());
    assertEquals(400, saved.getHeight());
    // Turned clockwise: the red left half is now on top.
    assertEquals(Color.RED, saved.getPixel(150, 20));
    // The blue right half ends up at the bottom.
    assertEquals(Color.BLUE, saved.getPixel(150, 380));
  }

  @Test
  public void aDraggedBoxCropsThePartItCovers() {
    edit(halves());
    CropActivity crop = open();
    // The image's bounds in view coordinates, which the crop box's edges are compared against.
    RectF image = crop.mainImageView.getBitmapRect();
    // Bottom-right corner dragged to the image's middle: the box covers the red half only.
    RectF box = crop.cropImageView.getCropRect();
    // The end x stops 4 short of the centre so the right edge stays clear of the red/blue border,
    // and the end y keeps the bottom edge at the image's bottom.
    drag(crop.cropImageView, box.right, box.bottom, image.centerX() - 4, image.bottom);
    box = crop.cropImageView.getCropRect();
    assertTrue(box.right < image.centerX());
    // Moved right past the image edge: it stops at the edge, over the blue half only.
    drag(crop.cropImageView, box.centerX(), box.centerY(), box.centerX() + 500, box.centerY() + 500);
    assertEquals(image.right, crop.cropImageView.getCropRect().right, 0.01);
    tap(crop.findViewById(R.id.btn_save));
    Bitmap saved = EditRes.getInstance().getBitmap();
    // Narrower than half the image, at full height, and blue at every tenth column of row 150.
    assertTrue(saved.getWidth() < 200);
    assertEquals(300, saved.getHeight());
    for (int x = 0; x < saved.getWidth(); x += 10) {
      assertEquals(Color.BLUE, saved.getPixel(x, 150));
    }
  }

  @Test
  public void backLeavesTheImage() {
    // edit returns the bitmap it stored, which is kept to compare identity after back.
    Bitmap image = edit(halves());
    CropActivity crop = open();
    // Choosing 1:1 first gives back a pending change to discard.
    tapItem(crop.recyclerView, 1, R.id.touch);
    tap(crop.findViewById(R.id.btn_back));
    assertTrue(crop.isFinishing());
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
