/*
 * Serves as the hub screen of the editor. It decodes the image whose URI comes in the "file" extra
 * on an IO thread, stores it in the shared EditRes and shows it. A horizontal list offers the
 * editing tools; picking one starts that tool's activity after the ripple delay. The tools work on
 * EditRes's bitmap, and onResume redisplays whatever EditRes holds, so a tool's result shows on
 * return. Save opens the share screen. The decode runs behind a progress dialog and is cancelled
 * in onDestroy; a failed decode closes the screen. The ad banner is shown once an ad loads.
 */
package net.talriren.editor.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.models.enums.Tools;
import net.talriren.editor.ui.a.ImageLoaderActivity;
import net.talriren.editor.ui.activity.adapter.JobAdapter;
import it.sephiroth.android.library.imagezoom.ImageViewTouch;
import it.sephiroth.android.library.imagezoom.ImageViewTouchBase;
import net.talriren.editor.utils.EditorLists;
import net.talriren.editor.utils.BitmapLoader;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import util.log.Logger;

public class JobsActivity extends ImageLoaderActivity {

  @BindView(R.id.all_tools_recycler)
  RecyclerView recyclerView;
  @BindView(R.id.main_image)
  ImageViewTouch mainImage;
  @BindInt(R.integer.ripple_delay)
  int delay;

  JobAdapter toolsAdapter;
  EditRes editRes;

  private ProgressDialog progressDialog;
  private AdView adView;

  private Uri imageUri;
  private Handler handler = new Handler();

  static {
    // Runs once, when the class is initialized; if the native library can't be found,
    // System.loadLibrary throws UnsatisfiedLinkError.
    System.loadLibrary("photoprocessing");
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jobs);

    // The dialog must exist before loadImageFromIntent, because the observable shows it from
    // doOnSubscribe.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Loading ...");

    ButterKnife.bind(this);
    editRes = EditRes.getInstance();
    initImageLoaderIfNeeded();
    loadImageFromIntent();

    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    toolsAdapter = new JobAdapter();
    mainImage.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN);

    toolsAdapter.setListener(this::onToolSelected);
    toolsAdapter.setJobs(EditorLists.getJobItems());
    recyclerView.setAdapter(toolsAdapter);

    Logger.log("onCreate called");

    // The banner is made visible only from onAdLoaded; if the request fails, its visibility is
    // left unchanged.
    adView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    adView.loadAd(adRequest);
    adView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
      }
    });

  }

  void onToolSelected(Tools tool) {
    // The delay gives the tapped item's ripple time to play before the tool screen opens.
    handler.postDelayed(() -> handleToolClick(tool), delay);
  }

  void handleToolClick(Tools selectedTool) {
    startToolActivity(selectedTool);
  }

  void openShareScreen() {
    startActivity(new Intent(this, ShareActivity.class));
  }

  @OnClick(R.id.btn_save)
  void share() {
    handler.postDelayed(this::openShareScreen, delay);
  }

  @OnClick(R.id.btn_back)
  void back() {
    handler.postDelayed(this::finish, delay);
  }

  private void startToolActivity(Tools selectedTool) {
    // Only a tool with a case below gets an intent; any other value leaves it null, so nothing
    // starts and nothing is logged.
    Intent intent = null;
    switch (selectedTool) {
      case CROP:
        intent = new Intent(this, CropActivity.class);
        break;
      case FILTER:
        intent = new Intent(this, FilterActivity.class);
        break;
      case TEXT:
        intent = new Intent(this, TextActivity.class);
        break;
      case STICKER:
        intent = new Intent(this, StickerSelectActivity.class);
        break;
      case ADJUSTMENT:
        intent = new Intent(this, AdjustmentActivity.class);
        break;
      case WARP:
        intent = new Intent(this, WarpActivity.class);
        break;
      case FRAME:
        intent = new Intent(this, FrameActivity.class);
        break;
    }
    if (intent != null) {
      Answers.getInstance().logCustom(new CustomEvent("JobEvent").putCustomAttribute("clicked", selectedTool.toString()));
      startActivity(intent);
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
    // On first start this may run before the async decode finishes, so it shows whatever EditRes
    // held; onImageLoaded then replaces it. On return from a tool, it shows that tool's result.
    mainImage.setImageBitmap(editRes.getBitmap());
    Logger.log("onResume called");
  }

  private void loadImageFromIntent() {
    imageUri = getIntent().getParcelableExtra("file");
    loadImageAsync(imageUri, this);
  }

  private void loadImageAsync(Uri imageUri, Context context) {
    // Decoding runs on the IO scheduler, and results come back on the main thread because the
    // callbacks touch views. The dialog is shown when the subscription starts, which happens on
    // the main thread here.
    Observable<Bitmap> bitmapObservable = Observable.just(imageUri).map(item -> BitmapLoader.loadBitmap(imageUri, context)).subscribeOn(Schedulers.io()).doOnSubscribe(progressDialog::show).observeOn(AndroidSchedulers.mainThread());
    // The subscription is kept so onDestroy can cancel a decode that is still running.
    subscription = bitmapObservable.subscribe(this::onImageLoaded, this::onLoadError);
  }

  void onImageLoaded(Bitmap bitmap) {
    // BitmapLoader gives null when the file can't be decoded: no tool can work on that.
    if (bitmap == null) {
      onLoadError(new IllegalArgumentException("Cannot decode " + imageUri));
      return;
    }
    mainImage.setImageBitmap(bitmap);
    editRes.setBitmap(bitmap);
    // The rect may be taken before layout has placed the bitmap, so the one-shot listener below
    // records it again after the next layout pass.
    editRes.setRect(mainImage.getBitmapRect());
    mainImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        editRes.setRect(mainImage.getBitmapRect());
        // The listener removes itself, so later layouts don't overwrite the rect.
        mainImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
      }
    });
    dismissProgress();
  }

  void onLoadError(Throwable error) {
    // Every load failure is logged under one event; Rx rethrows an OutOfMemoryError rather than
    // passing it here. The user is told and the screen closes, as no tool can work without it.
    dismissProgress();
    Answers.getInstance().logCustom(new CustomEvent("ERROR_LOADING_IMAGE"));
    Toast.makeText(this, "Cannot open the image", Toast.LENGTH_SHORT).show();
    finish();
  }

  /**
   * Null until loadImageAsync subscribes; onDestroy checks for that.
   */
  Subscription subscription;

  @Override
  protected void onDestroy() {
    // The load is dropped and the dialog dismissed before super.onDestroy, so neither outlives
    // the activity's window.
    if (subscription != null) subscription.unsubscribe();
    dismissProgress();
    super.onDestroy();
  }

  private void dismissProgress() {
    // The null and isShowing checks make this harmless to call more than once: it runs after
    // success, after an error, and again in onDestroy.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

}
