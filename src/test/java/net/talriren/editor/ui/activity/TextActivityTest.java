/*
 * Robolectric tests that drive TextActivity as a user would, through the text popup, the tool and
 * action lists, drags on the text view and the slider, and then check the pixels. Each test first
 * calls open(), which hands a plain grey image to edit and then builds the activity. The helpers
 * check the text by drawing only the text view into a bitmap (rendered) and measuring where it is
 * opaque (drawnBox). After save the finished image is read back from EditRes; after back the test
 * checks that EditRes still holds the same bitmap object.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.drag;
import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.slide;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.ui.view.TextStickerView;

@RunWith(RobolectricTestRunner.class)
public class TextActivityTest {
  /**
   * The whole source image is this colour, so any saved pixel that differs from it must have come
   * from the text.
   */
  private static final int GREY = Color.rgb(128, 128, 128);
  /**
   * The exact ARGB value the test expects the action at position 13 under tool 1 to give the text.
   */
  private static final int PURPLE = 0xffaa00ff;
  private TextActivity screen;

  private void open() {
    edit(TestSupport.solid(300, 200, GREY));
    // The image goes to edit before the activity is built, and idleFor(300) then advances time
    // before the first tap.
    screen = Robolectric.buildActivity(TextActivity.class).setup().get();
    TestSupport.idleFor(300);
  }

  /** Types into the popup and taps its Next. */
  private void type(String text) {
    ((EditText) screen.popupLayout.findViewById(R.id.text_input)).setText(text);
    tap(screen.popupLayout.findViewById(R.id.btn_next));
  }

  private void tool(int position) {
    // tool chooses from the tools list and pick from the actions list of the chosen tool, both by
    // tapping the item's R.id.touch child.
    tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), position, R.id.touch);
  }

  private void pick(int position) {
    tapItem((RecyclerView) screen.findViewById(R.id.action_recycler_view), position, R.id.touch);
  }

  /** The text alone, as the view draws it. */
  private Bitmap rendered() {
    // The bitmap is the size of the text view and only drawText paints into it, so every pixel
    // without text stays fully transparent.
    Bitmap b = Bitmap.createBitmap(screen.textView.getWidth(), screen.textView.getHeight(), Bitmap.Config.ARGB_8888);
    screen.textView.drawText(new Canvas(b));
    return b;
  }

  /** The bounds of what is drawn. */
  private static RectF drawnBox(Bitmap b) {
    // box stays null until an opaque pixel is found, so a bitmap with nothing drawn gives null.
    // Edges are pixel indices, not one past them: a single pixel at (5,7) gives RectF(5,7,5,7),
    // width 0.
    RectF box = null;
    for (int y = 0; y < b.getHeight(); y++) {
      for (int x = 0; x < b.getWidth(); x++) {
        if (Color.alpha(b.getPixel(x, y)) > 0) {
          if (box == null) box = new RectF(x, y, x, y);
          box.union(x, y);
        }
      }
    }
    return box;
  }

  @Test
  public void typedTextInAColourMovedAndSavedLandsWhereItWasPlaced() {
    open();
    assertEquals(View.VISIBLE, screen.popupLayout.getVisibility());
    // Input of only spaces is rejected with a toast, and the popup stays open.
    type("   ");
    assertEquals("Please enter text to continue", ShadowToast.getTextOfLatestToast());
    assertEquals(View.VISIBLE, screen.popupLayout.getVisibility());

    type("Hello");
    assertEquals(View.GONE, screen.popupLayout.getVisibility());
    assertEquals("Hello", screen.textView.getText());
    tool(1);
    pick(13);

    float cx = screen.textView.getWidth() / 2f, cy = screen.textView.getHeight() / 2f;
    // The drag moves by (60, 40), so a baseline that starts at the view centre ends at (cx + 60,
    // cy + 40).
    drag(screen.textView, cx, cy - 15, cx + 60, cy + 25);
    // Around the moved baseline centre: the text stands above its baseline.
    RectF placed = new RectF(cx + 60 - 60, cy + 40 - 60, cx + 60 + 60, cy + 40 + 15);
    Matrix inverse = new Matrix();
    // The saved image is 300×200 image pixels, so the inverse of the view matrix maps the expected
    // box from view coordinates into image coordinates.
    screen.imageView.getImageViewMatrix().invert(inverse);
    inverse.mapRect(placed);
    tap(screen.findViewById(R.id.btn_save));
    // Saving stores the result in EditRes and finishes the activity.
    assertTrue(screen.isFinishing());

    Bitmap result = EditRes.getInstance().getBitmap();
    int purple = 0;
    for (int y = 0; y < 200; y++) {
      for (int x = 0; x < 300; x++) {
        int p = result.getPixel(x, y);
        if (p != GREY) {
          // Every changed pixel must lie in the placed box, but only the exactly purple ones are
          // counted, since anti-aliased edges mix with the grey.
          assertTrue(x + "," + y + " outside " + placed, placed.contains(x, y));
          purple += p == PURPLE ? 1 : 0;
        }
      }
    }
    // More than 30 exactly purple pixels shows the colour was kept, not just some other mark left.
    assertTrue(purple > 30);
  }

  @Test
  public void eachToolRestylesTheTextAtOnce() {
    open();
    type("Hello");
    // The fonts are copies of one DejaVu font: text in the system font looks otherwise.
    TextStickerView plain = new TextStickerView(screen, null);
    plain.layout(0, 0, screen.textView.getWidth(), screen.textView.getHeight());
    plain.setText("Hello");
    Bitmap system = Bitmap.createBitmap(plain.getWidth(), plain.getHeight(), Bitmap.Config.ARGB_8888);
    plain.drawText(new Canvas(system));
    assertFalse(system.sameAs(rendered()));
    // A font picked from tool 0 must still draw differently from the system font.
    tool(0);
    pick(3);
    assertFalse(system.sameAs(rendered()));

    tool(1);
    pick(13);
    int maxAlpha = 0;
    Bitmap coloured = rendered();
    for (int y = 0; y < coloured.getHeight(); y++) {
      for (int x = 0; x < coloured.getWidth(); x++) {
        int p = coloured.getPixel(x, y);
        // Only fully opaque pixels must be exactly purple, because partly transparent edge pixels
        // carry anti-aliasing.
        if (Color.alpha(p) == 255) assertEquals(PURPLE, p);
        maxAlpha = Math.max(maxAlpha, Color.alpha(p));
      }
    }
    assertEquals(255, maxAlpha);

    tool(2);
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), 100);
    Bitmap faded = rendered();
    maxAlpha = 0;
    for (int y = 0; y < faded.getHeight(); y++) {
      for (int x = 0; x < faded.getWidth(); x++) {
        maxAlpha = Math.max(maxAlpha, Color.alpha(faded.getPixel(x, y)));
      }
    }
    // Slider value 100 is expected to show as the peak alpha, within 6, on the 0–255 alpha scale.
    assertEquals(100, maxAlpha, 6);

    tool(3);
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), 8);
    Bitmap outlined = rendered();
    int dark = 0;
    for (int y = 0; y < outlined.getHeight(); y++) {
      for (int x = 0; x < outlined.getWidth(); x++) {
        int p = outlined.getPixel(x, y);
        // An outline pixel is one with alpha over 50 and red and blue under 10; green is not
        // checked.
        dark += Color.alpha(p) > 50 && Color.red(p) < 10 && Color.blue(p) < 10 ? 1 : 0;
      }
    }
    assertTrue(dark > 50);

    // The corner handle dragged a quarter turn about the middle: the text stands upright.
    RectF box = drawnBox(outlined);
    // (dx, dy) is the vector from the text centre to a point just past the bottom-right corner of
    // the drawn box.
    float cx = box.centerX(), cy = box.centerY(), dx = box.right + 6 - cx, dy = box.bottom + 8 - cy;
    // The end point is (dx, dy) turned a quarter turn: with dx = 50 and dy = 20 the drag runs from
    // (cx+50, cy+20) to (cx-20, cy+50). The length stays the same, so the text should rotate
    // without scaling.
    drag(screen.textView, cx + dx, cy + dy, cx - dy, cy + dx);
    RectF turned = drawnBox(rendered());
    assertTrue(turned.height() > 2 * turned.width());
    // With no scaling, the upright text should be about as tall as it was wide, within 8 pixels.
    assertEquals(box.width(), turned.height(), 8);

    tool(4);
    // Tool 4 opens the popup again with the current text filled in, and typing replaces it.
    assertEquals(View.VISIBLE, screen.popupLayout.getVisibility());
    assertEquals("Hello", ((EditText) screen.popupLayout.findViewById(R.id.text_input)).getText().toString());
    type("Hi");
    assertEquals("Hi", screen.textView.getText());
    assertFalse(outlined.sameAs(rendered()));
  }

  @Test
  public void backLeavesTheImage() {
    open();
    // Back from the popup, before any text is entered, finishes the activity.
    tap(screen.popupLayout.findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());

    open();
    Bitmap image = EditRes.getInstance().getBitmap();
    type("Hello");
    tap(screen.findViewById(R.id.top_bar).findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());
    // Back from the top bar leaves EditRes holding the very same bitmap object, so nothing was
    // saved.
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
