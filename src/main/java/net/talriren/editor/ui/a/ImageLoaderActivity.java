package net.talriren.editor.ui.a;

import android.support.v7.app.AppCompatActivity;

import com.a.a.b.a.g;
import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;
import com.a.a.c.e;

import java.io.File;

public abstract class ImageLoaderActivity extends AppCompatActivity {


    protected void initImageLoaderIfNeeded() {
        // Configuration runs only when d_2.a().b() returns false, so repeated calls don't
        // configure again.
        if (!d_2.a().b()) {
            configureImageLoader();
        }
    }

    private void configureImageLoader() {
        final File cacheDir = e.a(this);
        // Used below as maxMemory / 5, e.g. a 256 MB heap limit gives about 51 MB.
        final int maxMemory = (int)
                Runtime.getRuntime().maxMemory();

        final c_2 options = new c_2.a_2()
                .a(true)
                .b(true)
                .a();

        //create image loader config
        final e_2 config =
                new e_2.a_2(this)
                        .a(480, 800)
                        .a(options)
                        .a(480, 800, null)
                        .a(3)
                        .b(3)
                        .a(g.FIFO)
                        .a()
                        .a(new com.a.a.a.b.a.b_2(maxMemory / 5))
                        .a(new com.a.a.a.a.a.b_2(cacheDir))
                        .a(new com.a.a.a.a.b.b_2())
                        .a(new com.a.a.b.d.a_2(this))
                        .a(new com.a.a.b.b.a_2(false))
                        .a(c_2.t())
                        .b();

        d_2.a().a(config);
    }
}
