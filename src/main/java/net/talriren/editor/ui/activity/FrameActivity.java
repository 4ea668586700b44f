/*
 * Shows the shared edited image, lets the user pick a frame from a horizontal list, and draws that
 * frame around a copy of the image. Picking a frame logs an analytics event and loads the frame
 * bitmap. drawFrame then builds resultBitmap, which replaces what the view shows. It draws
 * nine-patch style: the frame's four quarters are copied at their own size into the image corners,
 * and thin strips from the middle of each frame edge are stretched along the gaps between corners.
 * Save writes resultBitmap back to EditRes after the ripple delay; back only finishes.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.ui.a.ImageLoaderActivity;
import net.talriren.editor.ui.activity.adapter.FrameAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import net.talriren.editor.utils.BitmapUtils;

public class FrameActivity extends ImageLoaderActivity {

  @BindView(R.id.iv_filter)
  ImageViewTouch imageView;
  @BindView(R.id.recycler)
  RecyclerView recyclerView;
  @BindInt(R.integer.ripple_delay)
  int delay;
  EditRes editRes;
  Bitmap resultBitmap;
  Bitmap frameBitmap;
  FrameAdapter adapter;
  /**
   * Half-thickness in pixels of the slice sampled across each frame edge; 3 gives a 6-pixel slice
   * that is stretched to fill a border.
   */
  int borderWidth = 3;

  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_frame);
    ButterKnife.bind(this);

    initImageLoaderIfNeeded();
    editRes = EditRes.getInstance();

    imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
    imageView.setImageBitmap(editRes.getBitmap());

    adapter = new FrameAdapter(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    recyclerView.setAdapter(adapter);

    // Each click on a frame item passes its frame name to loadFrame, which redraws from the
    // untouched EditRes image, so frames never stack.
    adapter.setListener(this::loadFrame);
  }

  void loadFrame(String frame) {
    Answers.getInstance().logCustom(new CustomEvent("FrameEvent").putCustomAttribute("frame", frame));
    frameBitmap = BitmapUtils.loadBitmap(this, frame);
    drawFrame(frameBitmap);
    imageView.setImageBitmap(resultBitmap);
  }

  // Copies the four corners of the frame bitmap onto the image, then stretches
  // thin strips taken from the middle of each edge along the remaining borders.
  private void drawFrame(Bitmap bitmap) {
    // Drawing happens on a mutable RGB_565 copy, so EditRes's bitmap stays unchanged until save;
    // RGB_565 has no alpha channel.
    resultBitmap = Bitmap.createBitmap(editRes.getBitmap().copy(Bitmap.Config.RGB_565, true));
    Canvas canvas = new Canvas(resultBitmap);

    int frameHeight = bitmap.getHeight();
    int frameWidth = bitmap.getWidth();
    int imageWidth = resultBitmap.getWidth();
    int imageHeight = resultBitmap.getHeight();

    // Top-left quarter: dst equals src, so it is drawn unscaled; with a 200x200 frame it covers x
    // 0..100, y 0..100.
    Rect src = new Rect(0, 0, frameWidth / 2, frameHeight / 2);
    Rect dst = new Rect(src);
    canvas.drawBitmap(bitmap, src, dst, null);

    src.set(frameWidth / 2, 0, frameWidth, frameHeight / 2);
    // Pinned to the right edge: with a 1000-wide image and a 200-wide frame, dst spans x
    // 900..1000.
    dst.set(imageWidth - frameWidth / 2, 0, imageWidth, frameHeight / 2);
    canvas.drawBitmap(bitmap, src, dst, null);

    src.set(0, frameHeight / 2, frameWidth / 2, frameHeight);
    // Bottom-left quarter, pinned to the bottom edge: with an 800-high image, y 700..800.
    dst.set(0, imageHeight - frameHeight / 2, frameWidth / 2, imageHeight);
    canvas.drawBitmap(bitmap, src, dst, null);

    src.set(frameWidth / 2, frameHeight / 2, frameWidth, frameHeight);
    // Bottom-right quarter, pinned to both the right and bottom edges.
    dst.set(imageWidth - frameWidth / 2, imageHeight - frameHeight / 2, imageWidth, imageHeight);
    canvas.drawBitmap(bitmap, src, dst, null);

    // Example with a 200x200 frame: the top strip takes x 97..103, y 0..100 and stretches it
    // across x 100..(imageWidth-100).
    src.set(frameWidth / 2 - borderWidth, 0, frameWidth / 2 + borderWidth, frameHeight / 2);
    dst.set(frameWidth / 2, 0, imageWidth - frameWidth / 2, frameHeight / 2);
    canvas.drawBitmap(bitmap, src, dst, null);

    // Right strip: a 6-pixel-tall slice across the right half at mid-height, stretched vertically
    // between the top-right and bottom-right corners.
    src.set(frameWidth / 2, frameHeight / 2 - borderWidth, frameWidth, frameHeight / 2 + borderWidth);
    dst.set(imageWidth - frameWidth / 2, frameHeight / 2, imageWidth, imageHeight - frameHeight / 2);
    canvas.drawBitmap(bitmap, src, dst, null);

    // Bottom strip: the mirror of the top strip, taken from the lower half and stretched between
    // the bottom corners.
    src.set(frameWidth / 2 - borderWidth, frameHeight / 2, frameWidth / 2 + borderWidth, frameHeight);
    dst.set(frameWidth / 2, imageHeight - frameHeight / 2, imageWidth - frameWidth / 2, imageHeight);
    canvas.drawBitmap(bitmap, src, dst, null);

    // Left strip: the left half's mid-height slice, stretched between the top-left and bottom-left
    // corners.
    src.set(0, frameHeight / 2 - borderWidth, frameWidth / 2, frameHeight / 2 + borderWidth);
    dst.set(0, frameHeight / 2, frameWidth / 2, imageHeight - frameHeight / 2);
    canvas.drawBitmap(bitmap, src, dst, null);

  }

  @OnClick(R.id.btn_back)
  void back() {
    // The post waits the ripple delay so the button's ripple can play before the screen closes.
    handler.postDelayed(this::finish, delay);
  }

  @OnClick(R.id.btn_save)
  void save() {
    handler.postDelayed(this::saveAndFinish, delay);
  }

  /**
   * The result goes into EditRes, so JobsActivity shows it when onResume redisplays EditRes's
   * bitmap.
   */
  void saveAndFinish() {
    editRes.setBitmap(resultBitmap);
    finish();
  }
}
