/*
 * Sets up the process-wide Universal Image Loader singleton with memory and disk caching.
 * Subclasses call initImageLoaderIfNeeded, which calls configureImageLoader only while the
 * singleton reports it is not yet initialised. configureImageLoader builds the display options and
 * the loader configuration, then passes them to init.
 */
package net.talriren.editor.ui.a;

import android.support.v7.app.AppCompatActivity;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

public abstract class ImageLoaderActivity extends AppCompatActivity {


    protected void initImageLoaderIfNeeded() {
        // Configuration runs only when ImageLoader.getInstance().isInited() returns false, so repeated calls don't
        // configure again.
        if (!ImageLoader.getInstance().isInited()) {
            configureImageLoader();
        }
    }

    private void configureImageLoader() {
        // Cache directory chosen by StorageUtils for this context; the UnlimitedDiskCache below
        // puts no size cap on it.
        final File cacheDir = StorageUtils.getCacheDirectory(this);
        // Heap ceiling in bytes; the LRU memory cache below gets a fifth of it. For example, a
        // limit of 268,435,456 bytes gives a memory cache of 53,687,091 bytes.
        final int maxMemory = (int)
                Runtime.getRuntime().maxMemory();

        // Options that keep loaded images in both the memory cache and the disk cache. The
        // configuration that follows caps cached image sizes at 480 by 800, runs three loader
        // threads that take tasks first-in first-out, keeps one size per image in memory, and
        // names disk files by hash code.
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        //create image loader config
        final ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(this)
                        .memoryCacheExtraOptions(480, 800)
                        .defaultDisplayImageOptions(options)
                        .diskCacheExtraOptions(480, 800, null)
                        .threadPoolSize(3)
                        .threadPriority(3)
                        .tasksProcessingOrder(QueueProcessingType.FIFO)
                        .denyCacheImageMultipleSizesInMemory()
                        .memoryCache(new LruMemoryCache(maxMemory / 5))
                        .diskCache(new UnlimitedDiskCache(cacheDir))
                        .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                        .imageDownloader(new BaseImageDownloader(this))
                        .imageDecoder(new BaseImageDecoder(false))
                        .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                        .build();

        // After init, isInited returns true, so later calls to initImageLoaderIfNeeded skip
        // configuration.
        ImageLoader.getInstance().init(config);
    }
}
