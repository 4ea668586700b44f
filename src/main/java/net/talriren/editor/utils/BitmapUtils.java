/*
 * Static helpers that decode an image from the app's assets and hide the soft keyboard from a
 * view's window.
 */
package net.talriren.editor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.IOException;
import java.io.InputStream;

import util.log.Logger;

public class BitmapUtils {

    /**
     * Decodes an image from the assets; null when it cannot be read.
     */
    public static Bitmap loadBitmap(Context context, String assetPath) {
        // Try-with-resources closes the stream on both paths. decodeStream itself returns null for
        // data it cannot decode.
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.error("cannot read asset " + assetPath);
            return null;
        }
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
