package net.talriren.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

import util.log.Logger;

/**
 * Decodes an image in two passes, first for bounds only, then subsampled, trying a file path when
 * the content resolver cannot open the uri.
 */
public class BitmapLoader {
    public static Bitmap loadBitmap(Uri inputUri, Context context) {

        int defaultSampleSize = 1;
        Bitmap bitmap = null;
        BitmapFactory.Options options;

        options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true; // obtain the size of the image, without loading it in memory
        options.inMutable = true;

        // Stays empty unless the bounds pass failed with FileNotFoundException; the second
        // fallback decodes whatever this holds.
        String path = "";

        try {
            InputStream inputStream = context.getContentResolver().openInputStream(inputUri);
            BitmapFactory.decodeStream(inputStream, null, options); // obtains the size of the image

            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("problem in uri---> Going old fashion");

            // try to read from the old way
            if (e instanceof FileNotFoundException) {
                path = PathResolver.getPath(context, inputUri);
                BitmapFactory.decodeFile(path, options); // obtains the size of the image
            }
        }
        // Must be reset, or the second decode would again return only bounds and no bitmap.
        options.inJustDecodeBounds = false;

        // subsample by the longer side when it exceeds 1024 px (square images are left as is)
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize;
        // Integer division, so 4000x3000 gives a sample size of 3 and 1500x1000 gives 1.
        if (width > height && width > 1024F) {
            sampleSize = (int) (options.outWidth / 1024F);
        } else if (width < height && height > 1024F) {
            sampleSize = (int) (options.outHeight / 1024F);
        } else {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize > 0 ? sampleSize : defaultSampleSize;

        try {
            // The stream is reopened because the bounds pass already consumed the first one.
            InputStream inputStream = context.getContentResolver().openInputStream(inputUri);

            // load bitmap for real
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);

            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();

            // try to read from the old way
            if (e instanceof FileNotFoundException) {
                bitmap = BitmapFactory.decodeFile(path, options);
            }
        }

        if (bitmap != null) {
            Logger.debug("Bitmap height is " + bitmap.getHeight() + " width :" + bitmap.getWidth());
        }
        // Null when both the stream and the path decode fail.
        return bitmap;

    }
}
