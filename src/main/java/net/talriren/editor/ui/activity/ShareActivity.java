package net.talriren.editor.ui.activity;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindInt;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.talriren.editor.men_style.R;
import net.talriren.editor.models.EditRes;
import net.talriren.editor.utils.FileStorage;

/**
 * Last screen: saves the edited EditRes bitmap, shares it, sets it as wallpaper or goes home.
 */
public class ShareActivity extends AppCompatActivity {

  @BindView(R.id.share_image)
  ImageView imageView;
  @BindInt(R.integer.ripple_delay)
  int delay;

  EditRes editRes;
  File savedFile;
  private Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_share);
    ButterKnife.bind(this);
    editRes = EditRes.getInstance();
    imageView.setImageBitmap(editRes.getBitmap());
  }

  @OnClick(R.id.btn_save_image)
  void save() {
    handler.postDelayed(ShareSaveImageRunnable.create(this), delay);
  }

  @OnClick(R.id.btn_share)
  void share() {
    handler.postDelayed(ShareImageRunnable.create(this), delay);
  }

  @OnClick(R.id.btn_wallpaper)
  void wallpaper() {
    handler.postDelayed(ShareWallpaperRunnable.create(this), delay);
  }

  @OnClick(R.id.btn_home)
  void home() {
    handler.postDelayed(ShareOpenMainRunnable.create(this), delay);
  }

  @OnClick(R.id.btn_back)
  void back() {
    handler.postDelayed(ShareFinishRunnable.create(this), delay);
  }

  /**
   * Writes the bitmap as a JPEG under Pictures; savedFile stays null when that fails.
   */
  void saveImage() {
    File file = FileStorage.newImageFile(getString(R.string.app_name), "photo", "jpg");
    if (file == null) {
      Toast.makeText(this, "Cannot save the image", Toast.LENGTH_SHORT).show();
      return;
    }
    try (FileOutputStream out = new FileOutputStream(file)) {
      editRes.getBitmap().compress(Bitmap.CompressFormat.JPEG, 95, out);
      savedFile = file;
      Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
      Toast.makeText(this, "Cannot save the image", Toast.LENGTH_SHORT).show();
    }
  }

  void shareImage() {
    if (savedFile == null) saveImage();
    if (savedFile == null) return;
    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", savedFile);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.setType("image/jpeg");
    intent.putExtra(Intent.EXTRA_STREAM, uri);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    startActivity(Intent.createChooser(intent, "Share image"));
  }

  void setAsWallpaper() {
    try {
      WallpaperManager.getInstance(this).setBitmap(editRes.getBitmap());
      Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
      Toast.makeText(this, "Cannot set the wallpaper", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Back to the main screen, closing the editing screens above it.
   */
  void openMainActivity() {
    Intent intent = new Intent(this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    finish();
  }
}
