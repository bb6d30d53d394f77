/*
 * Runs MainDatabase's queries against the bundled word data: topic order and counts, the lessons
 * of a topic, the words of a lesson, new words, lookups by id and download progress. setUp saves
 * French before the database is built, so the mean fields read here are French. The download test
 * creates empty files at FileUtils paths. It expects getDownloadedPercent to give a per-mille
 * value while files are missing and -1 once all are present.
 */
package com.cylerix.evocaflashcard.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;


import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.DownloadEntry;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.util.FileUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainDatabaseTest {
    private Context context;
    private MainDatabase database;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Saved before the constructor runs, since the meanings expected below ("animaux",
        // "pomme") are the French ones.
        LanguageController.selected(context, Language.French);
        database = new MainDatabase(context);
    }

    @Test
    public void topicsAreSortedWithZeroOrderLast() {
        List<TopicEntry> topics = database.getTopics();
        // Expected order is Animals, Food, Home; the test name says a topic whose order is zero
        // sorts last.
        assertEquals(3, topics.size());
        assertEquals("Animals", topics.get(0).title);
        assertEquals("animaux", topics.get(0).mean);
        assertEquals(2, topics.get(0).count);
        assertEquals("Food", topics.get(1).title);
        assertEquals("Home", topics.get(2).title);
    }

    @Test
    public void lessonsOfATopicAndWordsOfALesson() {
        List<LessonEntry> lessons = database.getLessonsByTopic(2);
        assertEquals(2, lessons.size());
        assertEquals("Fruit", lessons.get(0).title);
        assertEquals(6, lessons.get(0).count);
        assertEquals("Drinks", lessons.get(1).title);

        // Lesson 3 is expected to be Fruit, so its six words match lessons.get(0).count, and each
        // word carries its lesson id.
        List<VocaEntry> words = database.getVocabularies(3);
        assertEquals(6, words.size());
        assertEquals("apple", words.get(0).name);
        assertEquals("pomme", words.get(0).mean);
        assertEquals(3, words.get(0).lesson);
    }

    @Test
    public void newWordsKeepTheirOwnIds() {
        List<VocaEntry> words = database.getNewWords();
        assertEquals(5, words.size());
        // Each listed word is looked up again by its id and must give the same name, so the list
        // has to carry real word ids rather than row positions.
        for (VocaEntry word : words) {
            assertEquals(word.name, database.getVocaById(word.id).name);
        }
    }

    @Test
    public void unknownWordIsNull() {
        assertEquals("cat", database.getVocaById(1).name);
        // An id with no row is expected to give null, not an exception.
        assertNull(database.getVocaById(999));
    }

    @Test
    public void downloadedPercentIsPerMilleThenMinusOne() throws Exception {
        // Topic 3 has 12 words, so 24 files; 3 of them present gives 125 per mille.
        List<DownloadEntry> entries = database.getDownloadList(3);
        // There is one entry per word, and downloadCount counts the image and the sound
        // separately, so 12 entries make 24 files.
        assertEquals(12, entries.size());
        assertEquals(24, DownloadEntry.downloadCount(entries));
        touch(FileUtils.getImageFile(context, 25));
        touch(FileUtils.getSoundFile(context, 25));
        touch(FileUtils.getImageFile(context, 26));
        assertEquals(125, database.getDownloadedPercent(3));

        // Both files for ids 25 to 36, the 12 words of topic 3, complete all 24. The result is
        // then -1 rather than 1000, and no file is left to download.
        for (int id = 25; id <= 36; id++) {
            touch(FileUtils.getImageFile(context, id));
            touch(FileUtils.getSoundFile(context, id));
        }
        assertEquals(-1, database.getDownloadedPercent(3));
        assertEquals(0, DownloadEntry.downloadCount(database.getDownloadList(3)));
    }

    /**
     * Makes the parent folders first; an empty file is enough to count as present here.
     */
    private static void touch(File file) throws Exception {
        file.getParentFile().mkdirs();
        file.createNewFile();
    }
}
