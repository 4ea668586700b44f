/*
 * Crop screen for the shared EditRes bitmap. The image is shown fit to screen with zoom off, and
 * after layout the crop overlay is fitted to the displayed bitmap rectangle; choosing a ratio
 * refits the overlay with that ratio, and rotating shows the new image and refits it again. Save
 * maps the overlay rectangle from view to bitmap coordinates through the inverse of the image view
 * matrix, cuts that region from the working bitmap, stores it in EditRes and finishes. Every
 * button action waits for the ripple delay first.
 */
package net.talriren.editor.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewTreeObserver;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.models.RatioItem;
import net.talriren.editor.ui.activity.adapter.RatioAdapter;
import net.talriren.editor.ui.view.CropImageView;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import net.talriren.editor.utils.EditorLists;
import net.talriren.editor.utils.Matrix3;

public class CropActivity extends AppCompatActivity {

    @BindView(R.id.crop_view) CropImageView cropImageView;
    @BindView(R.id.crop_recycler) RecyclerView recyclerView;
    @BindView(R.id.mainImage) ImageViewTouch mainImageView;
    RatioAdapter ratioAdapter;
    @BindInt(R.integer.ripple_delay) int delay;
    private Handler handler = new Handler();
    /**
     * croppedBitmap is the working image: rotation replaces it and save cuts the crop from it.
     */
    Bitmap originalBitmap, croppedBitmap;
    EditRes editRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);

        editRes = EditRes.getInstance();
        // Both fields start as the same EditRes instance.
        this.originalBitmap = croppedBitmap = editRes.getBitmap();

        showImage(croppedBitmap);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ratioAdapter = new RatioAdapter();
        // The adapter passes back a plain Object, which is cast to RatioItem here.
        ratioAdapter.setListener(item -> onRatioSelected((RatioItem) item));
        ratioAdapter.setRatios(EditorLists.getRatioItems());
        recyclerView.setAdapter(ratioAdapter);
    }

    /**
     * Click handler, applies the selected ratio after the ripple delay
     */

    void onRatioSelected(RatioItem item) {
        handler.postDelayed(() -> applyRatio(item), delay);
    }

    /**
     * Sets the crop area for the selected ratio
     */

    void applyRatio(RatioItem item) {
        // Uses the on-screen rectangle of the bitmap at this moment, so the ratio box fits the
        // current image, including after a rotation.
        cropImageView.setCropArea(mainImageView.getBitmapRect(), item.getRatio());
    }

    private void showImage(Bitmap bmp) {
        mainImageView.setImageBitmap(bmp);
        mainImageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        mainImageView.setScaleEnabled(false);
        // Waits for layout so getBitmapRect reflects the new image. The listener then removes
        // itself, so each showImage call refits the overlay exactly once.
        mainImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes -1 as the ratio here, while ratio selection passes item.getRatio().
                cropImageView.setCropArea(mainImageView.getBitmapRect(), -1);
                mainImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @OnClick(R.id.btn_rotate) void rotate() {
        handler.postDelayed(this::rotateCrop, delay);
    }

    void rotateCrop() {
        // Each tap turns the working bitmap 90 degrees clockwise, so four taps bring back the
        // starting orientation.
        croppedBitmap = rotateBitmap(croppedBitmap, 90);
        showImage(croppedBitmap);
    }

    @OnClick(R.id.btn_save) void save() {
        handler.postDelayed(this::cropAndFinish, delay);
    }

    void cropAndFinish() {
        // This rectangle is in view coordinates; mapRect below overwrites it in place with bitmap
        // coordinates.
        final RectF r = cropImageView.getCropRect();
        //Here, view coordinates are mapped into Bitmap size coordinates
        float[] v = new float[9];
        // The view matrix maps bitmap pixels to the screen, so its inverse maps the screen back to
        // pixels. For example, with scale 0.5 and offset 20,40, a rectangle at left 120, top 140
        // maps to bitmap left 200, top 200.
        mainImageView.getImageViewMatrix().getValues(v);
        final Matrix3 m = new Matrix3(v);
        final Matrix3 invMat = m.inverse();
        final Matrix matrix = new Matrix();
        matrix.setValues(invMat.getValues());
        matrix.mapRect(r);
        // The int casts drop fractions. createBitmap throws if the rectangle reaches outside
        // croppedBitmap.
        final Bitmap newBit = Bitmap.createBitmap(croppedBitmap, (int) r.left, (int) r.top, (int) r.width(), (int) r.height());
        editRes.setBitmap(newBit);
        finish();
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(this::finish, delay);
    }

    public Bitmap rotateBitmap(Bitmap bitmap, float rotationAngleDegree) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix mtx = new Matrix();
        mtx.postRotate(rotationAngleDegree);
        // With filtering on, rotated pixels are smoothed. A 90-degree turn swaps the dimensions,
        // so 800x600 becomes 600x800.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
    }
}
