package net.talriren.editor.utils;

import android.os.Environment;

import java.io.File;
import java.util.Random;

public class FileStorage {

    /**
     * Falls back to the external storage root when Pictures is unavailable or the subdirectory
     * cannot be created, so the result is not always the requested subdir.
     */
    public static File getPicturesSubdir(String subDir) {

        File dir;
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (null == pictures) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = new File(pictures, subDir);
            if (!dir.exists()) {
                if (dir.isFile()) dir.delete();
                if (!dir.mkdirs()) {
                    dir = Environment.getExternalStorageDirectory();
                }
            }
        }

        return dir;
    }

    /**
     * The bare prefix is used only in an empty directory; otherwise a random suffix from 0 to
     * 99998 is added, drawn again while the name is taken. Null when the directory is missing.
     */
    public static File newImageFile(String subDir, String prefix, String extension) {

        File dir = getPicturesSubdir(subDir);

        File imageFile;
        if (dir != null && dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length == 0) {
                imageFile = new File(dir, prefix + "." + extension);
            } else {
                do {
                    imageFile = new File(dir, prefix + "_" + randomNumber() + "." + extension);
                } while (imageFile.exists());
            }
        } else {
            imageFile = null;
        }

        return imageFile;
    }

    private static int randomNumber() {
        return new Random().nextInt(99999);
    }
}
