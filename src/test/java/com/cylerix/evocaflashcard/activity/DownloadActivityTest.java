/*
 * Robolectric tests of the download screen against a StubServer that serves files from a directory
 * tree. Each test starts the server, builds DownloadActivity with French selected and taps the
 * third topic row through downloadHome. It then checks what FileUtils finds on disk and what the
 * row and the latest toast show. One test serves stubs/server as is and compares every image byte
 * for byte. The other serves a temporary copy with one image removed and checks that the download
 * stops there.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class DownloadActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A path relative to the working directory; the tree holds images and sounds folders, which
     * the second test copies.
     */
    private final File server = new File("stubs/server");

    @Before
    public void setUp() {
        // Runs before each test, so every DownloadActivity is built with French already stored as
        // the selected language.
        LanguageController.selected(app, Language.French);
    }

    /**
     * Set by downloadHome and read by home(), so home() may only be called after downloadHome.
     */
    private RecyclerView topics;

    /** Taps the row of the topic "Home", the last one, once its state is known. */
    private void downloadHome() throws Exception {
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        topics = activity.findViewById(R.id.rcv);
        // Waiting for the download icon on the Home row, and not just for three rows, makes sure
        // the row has bound its state before the tap.
        waitFor(() -> topics.getChildCount() == 3 && home().findViewById(R.id.ivDownload).isShown());
        click(home());
    }

    private View home() {
        // Position 2 is the third row; findViewHolderForAdapterPosition returns null for a
        // position that is not laid out, so this throws before layout.
        return topics.findViewHolderForAdapterPosition(2).itemView;
    }

    @Test
    public void downloadWritesEveryFileAndMarksTheRow() throws Exception {
        StubServer.start(app, server);
        downloadHome();
        waitFor(() -> home().findViewById(R.id.ivDownloaded).isShown());

        // Ids 25 to 36 are the twelve words whose images and sounds the Home download is expected
        // to write.
        for (int id = 25; id <= 36; id++) {
            assertArrayEquals(Files.readAllBytes(new File(server, "images/" + id + ".png").toPath()),
                    Files.readAllBytes(FileUtils.getImageFile(app, id).toPath()));
            assertTrue(FileUtils.getSoundFile(app, id).exists());
        }
        // A second tap on a row already marked downloaded only shows the downloaded toast.
        click(home());
        assertEquals(app.getString(R.string.text_data_downloaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingFileStopsTheDownload() throws Exception {
        // A temporary copy lets one file be deleted without touching the shared stubs/server tree.
        Path copy = Files.createTempDirectory("server");
        for (String dir : new String[]{"images", "sounds"}) {
            Files.createDirectories(copy.resolve(dir));
            for (File file : new File(server, dir).listFiles()) {
                Files.copy(file.toPath(), copy.resolve(dir).resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // With image 30 gone, the asserts below expect the sound for 29 to stay on disk and no
        // image 30 to be written.
        Files.delete(copy.resolve("images/30.png"));
        StubServer.start(app, copy.toFile());
        downloadHome();
        // Waits for any toast at all, since the failure is reported asynchronously.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(app.getString(R.string.alert_download_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(FileUtils.getSoundFile(app, 29).exists());
        assertFalse(FileUtils.getImageFile(app, 30).exists());
        // The failed row keeps its download icon and is not marked downloaded, so it can be tapped
        // again.
        assertTrue(home().findViewById(R.id.ivDownload).isShown());
        assertFalse(home().findViewById(R.id.ivDownloaded).isShown());
    }
}
