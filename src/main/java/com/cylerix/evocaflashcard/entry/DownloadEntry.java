/*
 * Tracks, for one item id, whether its image file and its sound file have been fetched, and hands
 * out the pending files one at a time, image before sound. getUrl and getPath describe the same
 * next pending file, and downloaded marks that file done, so a caller fetches from getUrl to
 * getPath and then calls downloaded before asking again.
 */
package com.cylerix.evocaflashcard.entry;

import android.content.Context;

import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;

import java.util.List;

public class DownloadEntry {
    int id;
    boolean isSoundDownloaded;
    boolean isImageDownloaded;


    public DownloadEntry(int id, boolean isSoundDownloaded, boolean isImageDownloaded) {
        this.id = id;
        this.isSoundDownloaded = isSoundDownloaded;
        this.isImageDownloaded = isImageDownloaded;
    }

    /**
     * Adds each entry's pending count of 0, 1 or 2, so two entries missing both files give 4.
     */
    public static int downloadCount(List<DownloadEntry> entries) {
        int count = 0;
        for (DownloadEntry e : entries) {
            count += e.count();
        }
        return count;
    }

    /**
     * Returns the first entry in list order that still misses a file, or null when all are fetched
     * or the list is empty.
     */
    public static DownloadEntry download(List<DownloadEntry> entries) {
        for (DownloadEntry e : entries) {
            if (e.count() > 0)
                return e;
        }
        return null;
    }

    public int count() {
        int count = 0;
        if (!isImageDownloaded)
            count++;
        if (!isSoundDownloaded)
            count++;
        return count;
    }

    /**
     * Image goes first: with both missing, id 7 yields the URL for "7.png", and "7.mp3" only after
     * downloaded has marked the image. Returns null when both are done.
     */
    public String getUrl(Context context) {
        if (!isImageDownloaded)
            return Config.getImageUrl(context, id + ".png");
        if (!isSoundDownloaded)
            return Config.getSoundUrl(context, id + ".mp3");
        return null;
    }

    /**
     * Uses the same order as getUrl, so the path matches the URL for the same pending file.
     */
    public String getPath(Context context) {
        if (!isImageDownloaded)
            return FileUtils.getImageFile(context, id).getPath();
        if (!isSoundDownloaded)
            return FileUtils.getSoundFile(context, id).getPath();
        return null;
    }

    /**
     * Marks only the file that getUrl and getPath currently return, so two calls with both files
     * missing mark the image and then the sound.
     */
    public void downloaded(){
        if (!isImageDownloaded)
            isImageDownloaded = true;
        else if (!isSoundDownloaded)
            isSoundDownloaded = true;
    }
}
