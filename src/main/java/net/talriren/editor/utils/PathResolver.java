package net.talriren.editor.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class PathResolver {

    /**
     * The file path behind a uri: a file uri's own path, or the data column a content uri's
     * provider gives. Throws when no readable file stands behind it.
     */
    public static String getPath(Context context, Uri uri) {
        String path = uri.getPath();
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                path = cursor != null && cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
            }
        }
        if (path == null || !new File(path).canRead()) {
            throw new IllegalArgumentException("No readable file for " + uri);
        }
        return path;
    }
}
