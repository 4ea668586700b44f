/*
 * Checks the filter screen. Each test loads the native library, puts an image into EditRes, taps
 * filter items in the recycler and compares the resulting currentBitmap, which the image view must
 * be showing. Save must hand that same bitmap on, and back must leave the original in EditRes.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.shown;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {
  private FilterActivity screen;

  /**
   * Runs before every test so the native library is loaded before any activity is built.
   */
  @Before
  public void library() throws Exception {
    TestSupport.loadNativeLibrary();
  }

  private void open(Bitmap image) {
    edit(image);
    screen = Robolectric.buildActivity(FilterActivity.class).setup().get();
    TestSupport.idleFor(100);
  }

  private Bitmap apply(int filter) {
    // Tapping item i applies filter i. The helper then checks that the image view shows the very
    // object held in currentBitmap.
    tapItem(screen.recyclerView, filter, R.id.touch);
    assertSame(screen.currentBitmap, shown(screen.imageView));
    return screen.currentBitmap;
  }

  /** Colours across, light down. */
  private static Bitmap colourful() {
    Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < 40; y++) {
      for (int x = 0; x < 60; x++) {
        b.setPixel(x, y, Color.HSVToColor(new float[]{x * 6, 0.8f, 0.3f + y * 0.017f}));
      }
    }
    return b;
  }

  private static int[] pixels(Bitmap b) {
    // Row-major copy with the stride equal to the width, so Arrays.equals compares whole images.
    int[] p = new int[b.getWidth() * b.getHeight()];
    b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return p;
  }

  @Test
  public void twelveDifferentFiltersApplyAndSaveHandsTheChoiceOn() {
    Bitmap image = colourful();
    open(image);
    int[][] results = new int[12][];
    for (int i = 0; i < 12; i++) {
      results[i] = pixels(apply(i));
      // Each item's thumbnail must be 170 pixels wide.
      ImageView preview = screen.recyclerView.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.icon);
      assertEquals(170, shown(preview).getWidth());
      // Each result is checked against every earlier one: 12 filters make 66 pairs, and no pair
      // may match.
      for (int j = 0; j < i; j++) {
        assertFalse("filters " + j + " and " + i + " agree", Arrays.equals(results[j], results[i]));
      }
    }
    TextView name = screen.recyclerView.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.text);
    assertEquals("HDR", name.getText().toString());
    // Item 0 gives back the original object, unfiltered.
    assertSame(image, apply(0));

    Bitmap sepia = apply(7);
    tap(screen.findViewById(R.id.btn_save));
    assertSame(sepia, EditRes.getInstance().getBitmap());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void blackAndWhiteGreysAndSepiaBrowns() {
    open(TestSupport.solid(30, 20, Color.rgb(40, 160, 220)));
    int grey = apply(6).getPixel(15, 10);
    // Item 6 must bring the channels of a bluish solid within 8 of each other.
    assertEquals(Color.red(grey), Color.green(grey), 8);
    assertEquals(Color.green(grey), Color.blue(grey), 8);

    // Opening again builds a new screen and replaces the field.
    open(TestSupport.solid(30, 20, Color.rgb(120, 120, 120)));
    int brown = apply(7).getPixel(15, 10);
    // Mid-grey in gives red above green above blue out, each gap larger than 15.
    assertTrue(Color.red(brown) > Color.green(brown) + 15);
    assertTrue(Color.green(brown) > Color.blue(brown) + 15);
  }

  @Test
  public void backLeavesTheImage() {
    Bitmap image = colourful();
    open(image);
    apply(6);
    tap(screen.findViewById(R.id.btn_back));
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
