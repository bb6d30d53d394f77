package com.cylerix.evocaflashcard.util;

import android.content.Context;

import com.cylerix.evocaflashcard.config.Utils;

import java.io.File;

/**
 * Where a word's downloaded picture and sound are kept, by word id.
 */
public class FileUtils {
    public static File getImageFile(Context context, int id) {
        // Id 12 gives "images/12.png" under the files folder; the folder is not created here.
        return new File(Utils.getApplicationDir(context) + File.separator + "images", id + ".png");
    }

    public static File getSoundFile(Context context, int id) {
        return new File(Utils.getApplicationDir(context) + File.separator + "sounds", id + ".mp3");
    }
}
