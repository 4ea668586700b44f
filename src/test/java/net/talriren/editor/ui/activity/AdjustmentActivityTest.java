/*
 * Drives the adjustment screen under Robolectric. Each test puts a solid image into the shared
 * edit state, builds the activity, moves its seek bar and checks the preview bitmap's pixels. It
 * then checks what save or back leaves in EditRes. The adjust helper chains tool selection, the
 * slider move and the wait for a new bitmap, so each step sees the preview the previous step
 * produced.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.idleUntil;
import static net.talriren.editor.TestSupport.slide;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import net.talriren.editor.TestSupport;
import net.talriren.editor.filter.AdjustmentBase;
import net.talriren.editor.filter.ContrastAdjustment;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.ui.fragments.AdjustmentSubToolFragment;

@RunWith(RobolectricTestRunner.class)
public class AdjustmentActivityTest {
  /**
   * Set by open and read by adjust and the tests, so open must run first in each test.
   */
  private AdjustmentActivity screen;

  private AdjustmentActivity open(Bitmap image) {
    edit(image);
    screen = Robolectric.buildActivity(AdjustmentActivity.class).setup().get();
    TestSupport.idleFor(100);
    return screen;
  }

  /** Chooses the option when named (else the one bound stays), slides to the value, returns the preview's pixel. */
  private int adjust(int option, String name, int value) {
    // A null name skips the tool tap, so the slider keeps driving whichever option was bound last.
    // Option -1 is only ever passed with a null name and is then unused.
    if (name != null) {
      tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), option, R.id.touch);
      assertEquals(name, ((TextView) screen.findViewById(R.id.sub_tool_seekbar_title)).getText().toString());
      // A newly chosen option starts at the middle of the slider, 50.
      assertEquals(50, ((SeekBar) screen.findViewById(R.id.action_seekbar)).getProgress());
    }
    // Keeps the current preview so the wait below ends only when a different bitmap object
    // replaces it. The comparison is by reference, so redrawing into the same bitmap would never
    // end the wait.
    Bitmap before = screen.bitmap;
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), value);
    idleUntil(() -> screen.bitmap != before);
    assertSame(screen.bitmap, TestSupport.shown(screen.imageView));
    // Pixel (5, 5) lies inside the 20×10 images every test here uses.
    return screen.bitmap.getPixel(5, 5);
  }

  /**
   * Compares the blue, green and red bytes (shifts 0, 8 and 16), each within the tolerance; alpha
   * at shift 24 is not checked. For example, an expected 0xB4643C against an actual 0xB2683C
   * passes with tolerance 6.
   */
  private static void assertNear(int expected, int actual, int tolerance) {
    for (int shift = 0; shift <= 16; shift += 8) {
      assertEquals((expected >> shift) & 0xff, (actual >> shift) & 0xff, tolerance);
    }
  }

  @Test
  public void brightnessIsBoundOnOpenAndSaveHandsTheLighterImageOn() {
    open(TestSupport.solid(20, 10, Color.rgb(128, 128, 128)));
    // Nothing has been tapped, so the bound option is the one set on open; sliding it to 100 on
    // mid-grey 128 must push red past 200.
    int lighter = adjust(-1, null, 100);
    assertTrue(Color.red(lighter) > 200);
    tap(screen.findViewById(R.id.btn_save));
    // Save hands on the screen's own preview object, not a copy.
    assertSame(screen.bitmap, EditRes.getInstance().getBitmap());
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eachSliderChangesThePreviewAsItsNameSays() {
    int orange = Color.rgb(180, 100, 60);
    open(TestSupport.solid(20, 10, orange));

    // Contrast at 100 on orange (180, 100, 60) spreads the channels apart: red rises above 195 and
    // blue falls below 40.
    int c = adjust(1, "Contrast", 100);
    assertTrue(Color.red(c) > 195 && Color.blue(c) < 40);
    // Returning to 50 before the next option keeps the following check about that option alone.
    adjust(1, null, 50);

    c = adjust(2, "Hue", 100);
    assertTrue(Color.blue(c) > Color.red(c));
    adjust(2, null, 50);

    c = adjust(3, "Temperature", 100);
    assertTrue(Color.red(c) < 170 && Color.blue(c) >= 60);
    adjust(3, null, 50);

    // Saturation at 0 must bring all three channels within 2 of each other.
    c = adjust(4, "Saturation", 0);
    assertEquals(Color.red(c), Color.green(c), 2);
    assertEquals(Color.green(c), Color.blue(c), 2);

    // All five back at 50: the image as it was.
    assertNear(orange, adjust(4, null, 50), 6);
  }

  @Test
  public void aDragBeforeAnyOptionIsChosenChangesNoOption() {
    open(TestSupport.solid(20, 10, Color.GRAY));
    // A single contrast option is handed straight to a new fragment, and no option is ever tapped.
    List<AdjustmentBase> options = Collections.singletonList(new ContrastAdjustment());
    screen.getSupportFragmentManager().beginTransaction()
        .replace(R.id.adjustment_bottom_container, AdjustmentSubToolFragment.newInstance(options, screen)).commitNow();
    TestSupport.idleFor(100);
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), 80);
    // The slide to 80 must leave that unchosen option at its starting 50.
    assertEquals(50, options.get(0).getValue());
  }

  @Test
  public void backLeavesTheImage() {
    Bitmap image = TestSupport.solid(20, 10, Color.GRAY);
    open(image);
    // The preview is changed first, so the check below shows that back discards a real edit.
    adjust(-1, null, 0);
    tap(screen.findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());
    // The image in EditRes must be the very object passed to open.
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
