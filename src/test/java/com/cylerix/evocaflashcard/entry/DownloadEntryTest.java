/*
 * Walks one DownloadEntry through its two files with a saved local server. download skips the
 * entry built as done (true, true) and returns the one still missing files. That entry's URL and
 * path give the image first, the sound after one downloaded() call, and a null URL after the
 * second.
 */
package com.cylerix.evocaflashcard.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;


import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.util.PrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadEntryTest {
    @Test
    public void imageComesBeforeSound() {
        Context context = RuntimeEnvironment.getApplication();
        // A saved server replaces the default endpoint, so the expected URLs can be written out in
        // full.
        PrefUtil.Companion.save(context, Config.PF_SERVER, "http://127.0.0.1:8000");
        DownloadEntry done = new DownloadEntry(1, true, true);
        DownloadEntry entry = new DownloadEntry(42, false, false);
        List<DownloadEntry> entries = Arrays.asList(done, entry);

        assertSame(entry, DownloadEntry.download(entries));
        assertEquals("http://127.0.0.1:8000/images/42.png", entry.getUrl(context));
        assertEquals(FileUtils.getImageFile(context, 42).getPath(), entry.getPath(context));
        entry.downloaded();
        // Entry 1 adds nothing to the count, so 1 is the remaining sound of entry 42.
        assertEquals(1, DownloadEntry.downloadCount(entries));
        assertEquals("http://127.0.0.1:8000/sounds/42.mp3", entry.getUrl(context));
        assertEquals(FileUtils.getSoundFile(context, 42).getPath(), entry.getPath(context));
        entry.downloaded();
        assertNull(entry.getUrl(context));
        // With every file of both entries done, download has nothing to return.
        assertNull(DownloadEntry.download(entries));
    }
}
