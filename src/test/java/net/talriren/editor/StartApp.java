/*
 * Finds the activity the manifest starts from the launcher and runs it through Robolectric with
 * that intent. It then lets the main looper run, checks that the four start buttons are visible,
 * and saves a picture of the window. Nothing here depends on the activity's class name, so a
 * change of launcher in the manifest is followed automatically.
 */
package net.talriren.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.talriren.editor.men_style.R;

/**
 * The app's start: the launcher activity named by the manifest, started with a launcher intent,
 * its screen written to target/start.png. `mvn -B test -Dtest=StartApp` runs only this.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    // This is null when no activity in the manifest has the launcher category.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertNotNull("no launcher activity in the manifest", launch);
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    // setup drives the activity through creation until it is resumed and visible.
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Gives delayed main-thread posts 100 ms to run before the views are checked.
    TestSupport.idleFor(100);

    for (int id : new int[]{R.id.select_album, R.id.take_picture, R.id.contact_us, R.id.share_app}) {
      // A value of 0 is View.VISIBLE, so INVISIBLE or GONE fails; an id missing from the layout
      // throws on the null view.
      assertEquals(0, activity.findViewById(id).getVisibility());
    }
    // The absolute path makes the printed location usable whatever the working directory is.
    File png = TestSupport.writeImage(new File("target/start.png").getAbsoluteFile(),
        TestSupport.snapshot(activity), Bitmap.CompressFormat.PNG);
    System.out.println("Screen of " + launcher.getSimpleName() + ": " + png);
  }
}
