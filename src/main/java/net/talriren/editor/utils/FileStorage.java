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

        File config;
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (null == pictures) {
            config = Environment.getExternalStorageDirectory();
        } else {
            config = new File(pictures, subDir);
            if (!config.exists()) {
                if (config.isFile()) config.delete();
                if (!config.mkdirs()) {
                    config = Environment.getExternalStorageDirectory();
                }
            }
        }

        return config;
    }

    /**
     * The bare prefix is used only in an empty directory; otherwise a random suffix from 0 to
     * 99998 is added, drawn again while the name is taken. Null when the directory is missing.
     */
    public static File newImageFile(String subDir, String prefix, String extension) {

        File config = getPicturesSubdir(subDir);

        File imageFile;
        if (config != null && config.exists()) {
            File[] files = config.listFiles();
            if (files != null && files.length == 0) {
                imageFile = new File(config, prefix + "." + extension);
            } else {
                do {
                    imageFile = new File(config, prefix + "_" + randomNumber() + "." + extension);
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
