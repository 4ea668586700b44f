/*
 * Screen for adjusting brightness, contrast, hue, temperature and saturation of the shared EditRes
 * bitmap. onCreate builds the five adjustments and hands them, with this activity as callback, to
 * AdjustmentSubToolFragment. Each list passed to accept is rendered from the unmodified EditRes
 * bitmap through one combined color matrix on an io thread; the result is displayed and kept in
 * the bitmap field. Save writes that field back to EditRes and finishes, while back finishes
 * without writing; both first wait for the ripple delay.
 */
package net.talriren.editor.ui.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewTreeObserver;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.util.ArrayList;
import java.util.List;

import net.talriren.editor.filter.AdjustmentBase;
import net.talriren.editor.filter.BrightnessAdjustment;
import net.talriren.editor.filter.ContrastAdjustment;
import net.talriren.editor.filter.HueFilter;
import net.talriren.editor.filter.SaturationFilter;
import net.talriren.editor.filter.TemperatureFilter;
import net.talriren.editor.listener.GenericCallback;
import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.ui.a.FragmentHostActivity;
import net.talriren.editor.ui.fragments.AdjustmentSubToolFragment;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdjustmentActivity extends FragmentHostActivity implements GenericCallback<List<AdjustmentBase>> {


    @BindView(R.id.main_image) ImageViewTouch imageView;
    List<AdjustmentBase> adjustments = new ArrayList<>();
    ProgressDialog progressDialog;
    /**
     * Read from resources when views are bound; used as the postDelayed wait, in milliseconds,
     * before each button action runs.
     */
    @BindInt(R.integer.ripple_delay) int delay;
    private Handler handler = new Handler();
    EditRes editRes;
    /**
     * Latest rendered result. It starts as the EditRes bitmap and is the value save writes back.
     */
    Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adjustment);
        ButterKnife.bind(this);
        adjustments.add(new BrightnessAdjustment());
        adjustments.add(new ContrastAdjustment());
        adjustments.add(new HueFilter());
        adjustments.add(new TemperatureFilter());
        adjustments.add(new SaturationFilter());

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Processing...");

        editRes = EditRes.getInstance();
        bitmap = editRes.getBitmap();
        imageView.setImageBitmap(bitmap);
        imageView.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);
        // The listener removes itself on the first layout pass and does nothing else.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The fragment receives this activity as its GenericCallback, which is how changed
        // adjustment lists reach accept.
        showFragment(AdjustmentSubToolFragment.newInstance(adjustments, this), R.id.adjustment_bottom_container);
    }

    @OnClick(R.id.btn_save) void save() {
        //Save the final filtered image
        handler.postDelayed(this::applyAndFinish, delay);
    }

    void applyAndFinish() {
        // This is the only place the adjusted bitmap reaches EditRes. Until then every accept
        // starts again from the unmodified EditRes bitmap, so repeated adjustments never compound.
        editRes.setBitmap(this.bitmap);
        finish();
    }

    @OnClick(R.id.btn_back) void back() {
        handler.postDelayed(this::finish, delay);
    }

    @Override
    public void accept(List<AdjustmentBase> list) {
        // The source is always editRes.getBitmap(), not the bitmap field, so the whole list is
        // reapplied each time. The mapping runs on Schedulers.io() and the result is delivered on
        // the main thread. showProgress runs on the thread that calls accept, when subscribe is
        // called. On error the dialog is hidden and the previous image stays on screen.
        Observable.just(editRes.getBitmap()).map(source -> applyAdjustments(list, source)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(this::showProgress).subscribe(this::onBitmapReady, this::onError);
    }

    /**
     * Concatenates the color matrices of all adjustments and draws the bitmap through them
     */
    static Bitmap applyAdjustments(List<AdjustmentBase> list, Bitmap source) {
        // Starts as the identity. postConcat makes each later matrix act after the earlier ones,
        // so for the list [brightness, contrast] a pixel is brightened first and then contrasted.
        // An empty list leaves the identity, and the result is a plain copy of the source.
        ColorMatrix matrix = new ColorMatrix();
        for (AdjustmentBase adjustment : list) {
            // Each adjustment receives a fresh ColorMatrix, and whatever it returns is appended to
            // the chain.
            matrix.postConcat(adjustment.transform(new ColorMatrix()));
        }
        // Same width, height and config as the source, so drawing at 0,0 fills the whole result
        // with the filtered pixels.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), source.getConfig());
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0.0F, 0.0F, paint);
        return result;
    }

    void showProgress() {
        progressDialog.show();
    }

    void onBitmapReady(final Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        // Kept so that a later save publishes this rendering.
        this.bitmap = bitmap;
        hideProgress();
    }

    void onError(final Throwable t) {
        hideProgress();
        // Every failure, of any kind, is logged under this one event name.
        Answers.getInstance().logCustom(new CustomEvent("ERROR_OUT_OF_MEMORY.Adjustment"));
    }

    /**
     * Dismisses the dialog so it is not left showing if the activity is destroyed during a render.
     */
    @Override protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    private void hideProgress() {
        // The null check covers the case where onCreate stopped before the dialog was created.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
