package net.talriren.editor.utils;

import android.graphics.Bitmap;

/**
 * The twelve photo filters of the native library photoprocessing (loaded by JobsActivity),
 * numbered as EditorLists.getFilterItems numbers them.
 */
public class NativeProcessing {

    /**
     * Runs filter n over the bitmap's pixels and returns the filtered bitmap: the given one when
     * it is mutable, else a copy.
     */
    public static Bitmap applyFilter(Bitmap bitmap, int filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        filterPixels(pixels, width, height, filter);
        Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static native void filterPixels(int[] pixels, int width, int height, int filter);
}
