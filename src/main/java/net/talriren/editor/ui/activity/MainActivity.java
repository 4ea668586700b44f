/*
 * Runs the start screen. The user picks an image from the gallery (request 7) or takes one with
 * the camera (request 8); both are gated on the WRITE_EXTERNAL_STORAGE permission. Any accepted
 * result opens JobsActivity with the image URI in its "file" extra. Each button logs an analytics
 * event, then posts its action after the ripple delay. The camera writes to a fixed temp file
 * exposed through FileProvider. Its URI is held in cameraImageUri and kept across instance state,
 * so it still exists when the camera result comes back. A denied permission leads to a retry
 * dialog or, after "don't ask again", to app settings.
 */
package net.talriren.editor.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindInt;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;

import java.io.File;
import java.io.IOException;

import net.talriren.editor.men_style.R;

public class MainActivity extends AppCompatActivity {

  /**
   * This one code is used for every permission request; it is a final constant so it can serve as
   * a switch case label.
   */
  private final int permissionRequestCode = 7866;

  @BindInt(R.integer.ripple_delay)
  int rippleDelay;

  private Uri cameraImageUri = null;
  private Handler handler = new Handler();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);

  }

  private void requestStoragePermission() {

    // Does nothing when the permission is already granted.
    if (ContextCompat.checkSelfPermission(MainActivity.this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {

      // After an earlier plain denial this is true; the dialog offers a retry or exits the process
      // with System.exit(0).
      if (ActivityCompat.shouldShowRequestPermissionRationale(MainActivity.this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        //If the user has denied the permission {previously} request again
        new AlertDialog.Builder(this)
            .setTitle("Mandatory Permission!!")
            .setMessage("Application cannot function without storage permission.")
            .setPositiveButton("Retry", this::onRetryPermission)
            .setNegativeButton("Exit", (dialog, which) -> System.exit(0))
            .show();

      } else {
        ActivityCompat.requestPermissions(MainActivity.this,
            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
            permissionRequestCode);
      }
    }
  }

  void onRetryPermission(DialogInterface dialog, int which) {
    ActivityCompat.requestPermissions(MainActivity.this,
        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
        permissionRequestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    switch (requestCode) {
      case permissionRequestCode:

        // An empty result array means the request was interrupted; it is handled as a denial.
        if (grantResults.length > 0
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          Toast.makeText(MainActivity.this, "Permission granted", Toast.LENGTH_SHORT).show();

        } else {
          // A denial without a rationale means the system won't prompt again, so only the settings
          // page can grant the permission.
          if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            new AlertDialog.Builder(this)
                .setTitle("Permission Needed !!")
                .setMessage("Application cannot function without STORAGE permission. Please click on Permissions > Storage permission.")
                .setPositiveButton("Open Settings", this::openAppSettings)
                .setNegativeButton("Exit", (dialog, which) -> System.exit(0))
                .show();

          } else {
            Toast.makeText(MainActivity.this, "denied permission", Toast.LENGTH_SHORT).show();
          }
        }
        break;
    }
  }

  void openAppSettings(DialogInterface dialog, int which) {
    Intent intent = new Intent();
    intent.setAction(
        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package scheme with this app's name opens this app's details page in settings.
    Uri uri = Uri.fromParts("package", getPackageName(), null);
    intent.setData(uri);
    startActivity(intent);

  }

  @OnClick(R.id.select_album)
  public void onSelectAlbumClick(View v) {
    logEvent("choose_image");
    handler.postDelayed(this::pickImage, rippleDelay);
  }

  void pickImage() {
    // If has no permission
    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {

      // This only asks for the permission; after granting it, the user must tap again to pick an
      // image.
      requestStoragePermission();

    } else { // If has permission
      Intent photoPickerIntent = new Intent();
      photoPickerIntent.setType("image/*");
      photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
      // Request code 7 routes the picked image through onActivityResult.
      startActivityForResult(Intent.createChooser(photoPickerIntent, "Select Picture"), 7);
    }
  }

  @OnClick(R.id.take_picture)
  public void takePicture() {
    logEvent("capture_image");
    handler.postDelayed(this::takePhoto, rippleDelay);
  }

  void takePhoto() {
    // Camera shot
    // If has no permission
    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {

      requestStoragePermission();

    } else { // If has permission
      Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

      File outFile = null;
      try {
        // Any failure, such as unavailable external storage, shows a toast and aborts before the
        // camera is started.
        outFile = createTempImageFile("picture", ".jpg");
      } catch (Exception e) {
        Toast.makeText(this, "Please check SD card! Image shot is impossible!", Toast.LENGTH_LONG).show();
        return;
      }

      // FileProvider resolves this authority, the package name plus ".provider", to a declared
      // provider and gives the camera a content URI for the file.
      cameraImageUri = FileProvider.getUriForFile(this,
          getApplicationContext().getPackageName() + ".provider", outFile);

      intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);

      // The camera writes into the given URI, so onActivityResult uses cameraImageUri rather than
      // the result intent.
      startActivityForResult(intent, 8);
    }
  }

  @OnClick(R.id.contact_us)
  void contactUs() {
    logEvent("contact_us");
    handler.postDelayed(this::reportIssue, rippleDelay);
  }

  void reportIssue() {
    Intent emailIntent = new Intent();
    emailIntent.setAction(Intent.ACTION_SENDTO);
    emailIntent.setData(Uri.parse(getString(R.string.reportIssueUrl)));

    // Starting with no app to handle the intent would throw ActivityNotFoundException, so a toast
    // is shown instead.
    if (emailIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(emailIntent);
    } else {
      Toast.makeText(this, "No Application to handle this!!", Toast.LENGTH_SHORT).show();
    }
  }

  @OnClick(R.id.share_app)
  void shareApp() {
    logEvent("share_app");
    handler.postDelayed(this::shareAppText, rippleDelay);

  }

  void shareAppText() {
    Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT,
        "https://play.google.com/store/apps/details?id=" + getPackageName());

    if (sendIntent.resolveActivity(getPackageManager()) != null) {
      startActivity(
          Intent.createChooser(sendIntent, "Share " + getString(R.string.app_name)));
    } else {
      Toast.makeText(this, "No Application to handle this!!", Toast.LENGTH_SHORT).show();
    }

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Cancelled or failed results are ignored; request 9, from JobsActivity, matches no case and
    // does nothing.
    if (resultCode == RESULT_OK) {

      switch (requestCode) {
        case 7:
          // The gallery returns the chosen image's URI as the result intent's data.
          openJobs(data.getData());
          break;

        case 8:
          if (cameraImageUri != null)
            openJobs(cameraImageUri);
          break;
      }
    }
  }

  @Override
  public void onSaveInstanceState(Bundle savedInstanceState) {
    // Saved because the activity can be recreated while the camera is open; the value may be null
    // if no photo was started.
    savedInstanceState.putParcelable("imageUri", cameraImageUri);
    super.onSaveInstanceState(savedInstanceState);
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {

    if (savedInstanceState != null) {
      if (savedInstanceState.containsKey("imageUri")) {
        cameraImageUri = savedInstanceState.getParcelable("imageUri");
      }
    }

    super.onRestoreInstanceState(savedInstanceState);
  }

  private void openJobs(Uri fileUri) {
    Intent intent = new Intent(this, JobsActivity.class);
    intent.putExtra("file", fileUri);
    startActivityForResult(intent, 9);
  }

  private File createTempImageFile(String prefix, String suffix) throws IOException {
    // A hidden .temp folder at the root of external storage; mkdirs' result is not checked, so
    // createNewFile below fails if the folder is missing.
    File tempDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.temp/");
    if (!tempDir.exists()) {
      tempDir.mkdirs();
    }
    // The name is fixed (for example picture.jpg), so every shot reuses one file: an old one is
    // deleted and re-created, or returned as is if the delete fails.
    File tempFile = new File(tempDir + "/" + prefix + suffix);
    if (!tempFile.exists()) {
      tempFile.createNewFile();
    } else {
      if (!tempFile.delete())
        return tempFile;
      tempFile.createNewFile();
    }

    return tempFile;
  }

  private void logEvent(String name) {
    // All start-screen clicks share the event name MainEvent; the "clicked" attribute tells which
    // button was pressed.
    Answers.getInstance().logCustom(new CustomEvent("MainEvent").putCustomAttribute("clicked", name));
  }
}
