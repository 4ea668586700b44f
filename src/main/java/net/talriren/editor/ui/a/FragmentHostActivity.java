/*
 * Activity base with one helper that puts a fragment into a container view.
 */
package net.talriren.editor.ui.a;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public abstract class FragmentHostActivity extends AppCompatActivity {

    /**
     * Shows a fragment in given container
     */

    protected void showFragment(Fragment fragment, int container) {
        // replace removes whatever fragment the container held. commit schedules the transaction
        // on the main thread instead of running it at once.
        getSupportFragmentManager().beginTransaction().replace(container, fragment).commit();
    }
}
