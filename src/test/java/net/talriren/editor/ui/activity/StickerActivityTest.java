/*
 * Tests picking a sticker and placing it. pick goes through the selection screen, checks the pack
 * and sticker items, taps the first sticker and returns the intent it starts. place feeds that
 * intent to the editor over a 300×300 grey image. The tests then move, scale, tint or fade the
 * sticker, save it, and check the saved bitmap's pixels where the view's coordinates map into the
 * bitmap.
 */
package net.talriren.editor.ui.activity;

import static net.talriren.editor.TestSupport.drag;
import static net.talriren.editor.TestSupport.edit;
import static net.talriren.editor.TestSupport.idleUntil;
import static net.talriren.editor.TestSupport.shown;
import static net.talriren.editor.TestSupport.slide;
import static net.talriren.editor.TestSupport.tap;
import static net.talriren.editor.TestSupport.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import net.talriren.editor.TestSupport;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.utils.BitmapUtils;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {
  private static final int GREY = Color.rgb(128, 128, 128);

  /**
   * Each sticker icon's tag holds its asset path as a String.
   */
  private static String sticker(StickerSelectActivity select, int position) {
    return (String) select.stickersRecycler.findViewHolderForAdapterPosition(position).itemView
        .findViewById(R.id.icon).getTag();
  }

  /** Picks the pack and its first sticker on the select screen; returns the editor's intent. */
  private static Intent pick(int pack, String expectedFirst) {
    StickerSelectActivity select = Robolectric.buildActivity(StickerSelectActivity.class).setup().get();
    TestSupport.idleFor(100);
    // Pack 0 is used as it is on open, so only other packs are tapped and must then show as
    // selected.
    if (pack > 0) {
      tapItem(select.assetsRecycler, pack, R.id.touch);
      assertTrue(select.assetsRecycler.findViewHolderForAdapterPosition(pack).itemView.isSelected());
    }
    // Each pack tested here holds two stickers.
    assertEquals(2, select.stickersRecycler.getAdapter().getItemCount());
    assertEquals(expectedFirst, sticker(select, 0));
    // The grid's picture comes through Universal Image Loader.
    ImageView icon = select.stickersRecycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.icon);
    idleUntil(() -> shown(icon).getWidth() == 96);

    tapItem(select.stickersRecycler, 0, R.id.touch);
    // Choosing a sticker finishes the selection screen and starts the editor with the asset path
    // under "sticker".
    assertTrue(select.isFinishing());
    Intent editor = shadowOf(select).getNextStartedActivity();
    assertEquals(StickerActivity.class.getName(), editor.getComponent().getClassName());
    assertEquals(expectedFirst, editor.getStringExtra("sticker"));
    return editor;
  }

  private static StickerActivity place(Intent editor) {
    // Each placement starts from a fresh grey image.
    edit(TestSupport.solid(300, 300, GREY));
    StickerActivity screen = Robolectric.buildActivity(StickerActivity.class, editor).setup().get();
    TestSupport.idleFor(100);
    return screen;
  }

  /** The view rect mapped into the bitmap, as the screen shows it over the image. */
  private static RectF inBitmap(StickerActivity screen, RectF view) {
    Matrix inverse = new Matrix();
    screen.imageView.getImageViewMatrix().invert(inverse);
    inverse.mapRect(view);
    return view;
  }

  @Test
  public void aStickerMovedScaledAndTintedIsDrawnWhereItIsShown() {
    StickerActivity screen = place(pick(0, "stickers/shapes/circle.png"));
    // The sticker is taken to start centred, with a half-size of a sixth of the view's shorter
    // side; a 600×900 view gives half = 100.
    float cx = screen.stickerView.getWidth() / 2f, cy = screen.stickerView.getHeight() / 2f;
    float half = Math.min(screen.stickerView.getWidth(), screen.stickerView.getHeight()) / 6f;
    // Moved by (40, -30), then its corner handle dragged twice as far from the middle.
    drag(screen.stickerView, cx, cy, cx + 40, cy - 30);
    // The centre is moved with the sticker so the handle drag starts at its new corner.
    cx += 40;
    cy -= 30;
    // Dragging the corner from half to 2*half away from the centre doubles the size, so the box
    // reaches 2*half each way.
    drag(screen.stickerView, cx + half, cy + half, cx + 2 * half, cy + 2 * half);
    RectF box = inBitmap(screen, new RectF(cx - 2 * half, cy - 2 * half, cx + 2 * half, cy + 2 * half));

    tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), 0, R.id.touch);
    tapItem((RecyclerView) screen.findViewById(R.id.action_recycler_view), 3, R.id.touch); // OceanBlue
    tap(screen.findViewById(R.id.btn_save));
    assertTrue(screen.isFinishing());

    Bitmap result = EditRes.getInstance().getBitmap();
    int middle = result.getPixel((int) box.centerX(), (int) box.centerY());
    // Tinted centre: red below 10, green and blue above 210.
    assertTrue(Color.red(middle) < 10 && Color.green(middle) > 210 && Color.blue(middle) > 210);
    int changed = 0;
    for (int y = 0; y < 300; y++) {
      for (int x = 0; x < 300; x++) {
        // Every pixel that is no longer exactly grey must lie in the box, with 1 pixel of slack
        // for rounding at the edges.
        if (result.getPixel(x, y) != GREY) {
          changed++;
          assertTrue(x + "," + y + " outside " + box, x >= box.left - 1 && x <= box.right + 1 && y >= box.top - 1 && y <= box.bottom + 1);
        }
      }
    }
    // More than half the box's area must have changed.
    assertTrue(changed > box.width() * box.height() / 2);
  }

  @Test
  public void theOtherPackUntintedAndHalfFaded() {
    StickerActivity screen = place(pick(1, "stickers/light/diamond.png"));
    tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), 0, R.id.touch);
    tapItem((RecyclerView) screen.findViewById(R.id.action_recycler_view), 0, R.id.touch); // None
    // Tool 1 shows the slider; the check below expects 128 to give a half blend.
    tapItem((RecyclerView) screen.findViewById(R.id.tools_recycler_view), 1, R.id.touch);
    slide((SeekBar) screen.findViewById(R.id.action_seekbar), 128);
    tap(screen.findViewById(R.id.btn_save));

    // The sticker is not moved, so its centre is taken as the view's centre mapped into the
    // bitmap.
    RectF view = new RectF(0, 0, screen.stickerView.getWidth(), screen.stickerView.getHeight());
    RectF box = inBitmap(screen, view);
    int middle = EditRes.getInstance().getBitmap().getPixel((int) box.centerX(), (int) box.centerY());
    // The sticker's own colour at half opacity over grey.
    int drawn = BitmapUtils.loadBitmap(screen, "stickers/light/diamond.png").getPixel(48, 48);
    for (int shift = 0; shift <= 16; shift += 8) {
      // Each channel must be (sticker + 128) / 2 within 6; a channel of 200 over grey expects 164.
      assertEquals((((drawn >> shift) & 0xff) + 128) / 2f, (middle >> shift) & 0xff, 6);
    }
  }

  @Test
  public void backLeavesTheImage() {
    // The intent is built by hand, skipping the selection screen.
    Intent editor = new Intent().putExtra("sticker", "stickers/shapes/circle.png");
    StickerActivity screen = place(editor);
    Bitmap image = EditRes.getInstance().getBitmap();
    tap(screen.findViewById(R.id.btn_back));
    assertTrue(screen.isFinishing());
    assertSame(image, EditRes.getInstance().getBitmap());
  }
}
