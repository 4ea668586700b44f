/*
 * Tests the frame screen on a 300×200 grey image. It taps frames in a three-item recycler and
 * checks which pixels the frame paints and which keep the grey. It also checks what save or back
 * leaves in EditRes.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.idleUntil;
import static net.talriren.editor.TestSupport.shown;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;

@RunWith(RobolectricTestRunner.class)
public class FrameActivityTest {
  private static final int GREY = Color.rgb(128, 128, 128);

  private static FrameActivity open(Bitmap image) {
    edit(image);
    FrameActivity screen = Robolectric.buildActivity(FrameActivity.class).setup().get();
    TestSupport.idleFor(100);
    return screen;
  }

  /**
   * Returns resultBitmap after checking that it is the object the image view shows.
   */
  private static Bitmap frame(FrameActivity screen, int position) {
    tapItem(screen.recyclerView, position, R.id.touch);
    assertSame(screen.resultBitmap, shown(screen.imageView));
    return screen.resultBitmap;
  }

  /**
   * Checks each colour byte within 8; alpha is not compared.
   */
  private static void assertColour(int expected, int actual) {
    for (int shift = 0; shift <= 16; shift += 8) {
      assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, 8);
    }
  }

  @Test
  public void aFrameRingsTheImageAndAnotherReplacesIt() {
    FrameActivity screen = open(TestSupport.solid(300, 200, GREY));
    assertEquals(3, screen.recyclerView.getAdapter().getItemCount());
    ImageView thumb = screen.recyclerView.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.icon);
    // Waits until the third thumbnail is shown at 60 pixels wide before any frame is tapped.
    idleUntil(() -> shown(thumb).getWidth() == 60);

    int red = Color.rgb(211, 47, 47);
    Bitmap framed = frame(screen, 2);
    // The four corners, plus points 5 pixels in from the middle of each edge (x=294 is 5 in from
    // 299), must all take the frame's red.
    for (int[] p : new int[][]{{0, 0}, {299, 0}, {0, 199}, {299, 199}, {150, 5}, {5, 100}, {294, 100}, {150, 194}}) {
      assertColour(red, framed.getPixel(p[0], p[1]));
    }
    assertColour(GREY, framed.getPixel(150, 100));
    // (20, 20) stays grey, so the frame is thinner than 20 pixels at that corner.
    assertColour(GREY, framed.getPixel(20, 20));

    // Choosing frame 0 replaces the red frame rather than drawing over it: the corner turns blue,
    // and all of row 2 has red below 150.
    Bitmap blue = frame(screen, 0);
    int corner = blue.getPixel(0, 0);
    assertTrue(Color.blue(corner) > Color.red(corner) + 50);
    for (int x = 0; x < 300; x += 3) {
      assertTrue(Color.red(blue.getPixel(x, 2)) < 150);
    }
    assertColour(GREY, blue.getPixel(150, 100));

    tap(screen.findViewById(R.id.btn_save));
    assertSame(blue, EditRes.getInstance().getBitmap());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backLeavesTheImage() {
    Bitmap image = TestSupport.solid(300, 200, GREY);
    FrameActivity screen = open(image);
    // Applies a frame so back has something to discard.
    frame(screen, 1);
    tap(screen.findViewById(R.id.btn_back));
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
