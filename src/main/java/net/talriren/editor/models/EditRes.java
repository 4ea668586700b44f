package net.talriren.editor.models;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * The one shared holder of the bitmap being edited: every screen reads and writes it here.
 */
public class EditRes {
    private static final EditRes instance = new EditRes();

    private Bitmap bitmap;
    private RectF rect;

    private EditRes() {
    }

    public static EditRes getInstance() {
        return instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The bitmap's rectangle on the hub screen.
     */
    public void setRect(RectF rect) {
        this.rect = rect;
    }
}
