/*
 * Robolectric tests for WarpActivity, with the native library loaded before each test. The warp
 * helper loads a striped image, sets the brush size on the slider, and checks that the brush
 * preview appears and then disappears after 300 ms. It then drags across the middle, saves, and
 * reports which image rows differ from the original. One test compares how many rows a small and a
 * large brush change. The other checks that back leaves the image in EditRes untouched.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.drag;
import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.slide;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;

@RunWith(RobolectricTestRunner.class)
public class WarpActivityTest {
  /**
   * The colour the test expects the brush preview to show in the view.
   */
  private static final int BRUSH_COLOUR = 0xffff9800;

  @Before
  public void library() throws Exception {
    TestSupport.loadNativeLibrary();
  }

  /** 200×200, black and white columns 10 px wide. */
  private static Bitmap stripes() {
    Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
    for (int y = 0; y < 200; y++) {
      for (int x = 0; x < 200; x++) {
        // Columns x = 0–9 are black and 10–19 white, and so on, so a sideways drag visibly shifts
        // edges in the rows it reaches.
        b.setPixel(x, y, (x / 10) % 2 == 0 ? Color.BLACK : Color.WHITE);
      }
    }
    return b;
  }

  private static int viewPixel(WarpActivity screen, float x, float y) {
    Bitmap b = Bitmap.createBitmap(screen.warpView.getWidth(), screen.warpView.getHeight(), Bitmap.Config.ARGB_8888);
    screen.warpView.draw(new Canvas(b));
    // The float coordinates are truncated to a pixel.
    return b.getPixel((int) x, (int) y);
  }

  /** Sets the brush on the Size slider, drags across the middle, saves; returns the rows changed. */
  private static boolean[] warp(int brush) {
    Bitmap image = edit(stripes());
    WarpActivity screen = Robolectric.buildActivity(WarpActivity.class).setup().get();
    TestSupport.idleFor(100);
    tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), 0, R.id.touch);
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), brush);
    float cx = screen.warpView.getWidth() / 2f, cy = screen.warpView.getHeight() / 2f;
    // Right after the slider moves, the preview must show at brush pixels right of the centre;
    // after 300 ms of idle time it must be gone.
    assertEquals(BRUSH_COLOUR, viewPixel(screen, cx + brush, cy));
    TestSupport.idleFor(300);
    assertNotEquals(BRUSH_COLOUR, viewPixel(screen, cx + brush, cy));

    // The drag moves 80 px sideways along the view's middle row.
    drag(screen.warpView, cx - 40, cy, cx + 40, cy);
    tap(screen.findViewById(R.id.btn_save));
    assertTrue(screen.isFinishing());
    Bitmap warped = EditRes.getInstance().getBitmap();
    assertEquals(200, warped.getWidth());
    assertEquals(200, warped.getHeight());
    boolean[] changed = new boolean[200];
    for (int y = 0; y < 200; y++) {
      for (int x = 0; x < 200; x++) {
        // A row counts as changed if any one of its pixels differs from the original.
        changed[y] |= warped.getPixel(x, y) != image.getPixel(x, y);
      }
    }
    return changed;
  }

  private static int count(boolean[] rows) {
    int n = 0;
    for (boolean row : rows) n += row ? 1 : 0;
    return n;
  }

  @Test
  public void aDragMovesTheStripesNearItsPathAndALargerBrushMovesAWiderBand() {
    boolean[] narrow = warp(20);
    assertTrue(narrow[100]);
    // With brush 20, rows 40 above and below the middle, and both edge rows, must stay unchanged.
    assertTrue(!narrow[60] && !narrow[140] && !narrow[0] && !narrow[199]);
    boolean[] wide = warp(60);
    assertTrue(wide[100] && wide[80] && wide[120]);
    // Brush 60 must change rows 20 from the middle and more than twice as many rows as brush 20.
    assertTrue(count(wide) > 2 * count(narrow));
  }

  @Test
  public void backLeavesTheImage() {
    Bitmap image = edit(stripes());
    WarpActivity screen = Robolectric.buildActivity(WarpActivity.class).setup().get();
    TestSupport.idleFor(100);
    drag(screen.warpView, 100, 100, 160, 100);
    tap(screen.findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());
    // A drag followed by back leaves the original bitmap object in EditRes.
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
