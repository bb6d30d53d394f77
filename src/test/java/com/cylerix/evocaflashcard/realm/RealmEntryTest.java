/*
 * Checks the per-lesson and per-word flags stored through LessonRealmEntry and VocaRealmEntry,
 * with Spanish saved as the language. Writes are issued first. Each query then hands its answer to
 * a main-looper Handler whose callback appends msg.obj to received. flushRealm is called before
 * any assertion. The assertions expect received to hold the answers in the order the queries were
 * made. updateInfo is expected to fill fields of the entries passed in and to post one message per
 * call.
 */
package com.cylerix.evocaflashcard.realm;

import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealmEntryTest {
    private Context context;
    private final List<Object> received = new ArrayList<>();
    /**
     * Answers come back as msg.obj; returning true marks each message as handled.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            received.add(msg.obj);
            return true;
        }
    });

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The meanings expected below ("frutas") follow from this choice.
        LanguageController.selected(context, Language.Spanish);
    }

    @Test
    public void lessonUpsertsKeepOneRowPerLesson() throws Exception {
        // Three writes to lesson 3 of topic 2 must land on one row: the single favorite read back
        // below carries the favorite flag, the completed challenge and 80 percent together.
        LessonRealmEntry.favorited(context, 3, 2, true);
        LessonRealmEntry.challengeCompleted(context, 3, 2);
        LessonRealmEntry.setTestPercent(context, 3, 2, 80);
        LessonRealmEntry.challengeCompleted(context, 4, 2);
        LessonRealmEntry.challengeCompleted(context, 1, 1);
        // Lesson 5 is written with the flag false, so it must not appear among the favorites.
        LessonRealmEntry.favorited(context, 5, 3, false);
        LessonRealmEntry.isFavorited(context, 3, handler);
        // Lesson 6 was never written, so it is expected to read as not favorited and, below, as 0
        // percent.
        LessonRealmEntry.isFavorited(context, 6, handler);
        LessonRealmEntry.getTestPercent(context, 3, handler);
        LessonRealmEntry.getTestPercent(context, 6, handler);
        // Counts lessons 3 and 4 of topic 2 but not lesson 1 of topic 1. The answer is a long,
        // hence 2L.
        LessonRealmEntry.challengeCompletedCount(context, 2, handler);
        LessonRealmEntry.getFavoriteLesson(context, handler);
        flushRealm();

        assertEquals(Arrays.<Object>asList(true, false, 80, 0, 2L), received.subList(0, 5));
        // The sixth message is the favorite list, read after the five simple answers.
        List<LessonEntry> favorites = (List<LessonEntry>) received.get(5);
        assertEquals(1, favorites.size());
        assertEquals("Fruit", favorites.get(0).title);
        assertEquals("frutas", favorites.get(0).mean);
        assertTrue(favorites.get(0).isChallengeComplete);
        assertEquals(80, favorites.get(0).testPercent);
    }

    @Test
    public void wordFlagsAreKeptApartAndCounted() throws Exception {
        VocaRealmEntry.favorited(context, 13, 3, true);
        // The remembered flag on word 13 must leave its favorite flag in place.
        VocaRealmEntry.remembered(context, 13, 3, true);
        VocaRealmEntry.remembered(context, 14, 3, true);
        VocaRealmEntry.remembered(context, 15, 3, true);
        // Clearing word 15 leaves words 13 and 14 remembered in lesson 3, so the count is 2L.
        VocaRealmEntry.remembered(context, 15, 3, false);
        VocaRealmEntry.isFavorited(context, 13, handler);
        // Word 14 has only the remembered flag, so it must not read as a favorite.
        VocaRealmEntry.isFavorited(context, 14, handler);
        VocaRealmEntry.rememberedCount(context, 3, handler);
        VocaRealmEntry.getFavoriteWords(context, handler);
        flushRealm();

        assertEquals(Arrays.<Object>asList(true, false, 2L), received.subList(0, 3));
        List<VocaEntry> favorites = (List<VocaEntry>) received.get(3);
        assertEquals(1, favorites.size());
        // Word 13 is expected to be apple, the only word favorited.
        assertEquals("apple", favorites.get(0).name);
    }

    @Test
    public void updateInfoFillsLessonsAndWords() throws Exception {
        LessonEntry lesson = new LessonEntry(3, 2, "Fruit", "", "fruit", 6, 1);
        // Set true locally so that the false asserted below shows updateInfo overwrote it from the
        // stored row, where lesson 3 is not favorited.
        lesson.isFavorite = true;
        // Lesson 4 has no stored row in this test. Its entry is expected to keep its own
        // isFavorite and a remembered count of 0.
        LessonEntry untouched = new LessonEntry(4, 2, "Drinks", "", "drinks", 6, 2);
        untouched.isFavorite = true;
        LessonRealmEntry.setTestPercent(context, 3, 2, 60);
        // Word 16 in lesson 3 is remembered; this gives lesson 3 a remembered count of 1 and sets
        // isRemembered on word.
        VocaRealmEntry.remembered(context, 16, 3, true);
        VocaEntry word = new VocaEntry();
        word.id = 16;
        VocaEntry other = new VocaEntry();
        other.id = 17;
        // Word 17 has no stored row, so this local flag is expected to survive updateInfo.
        other.isFavorited = true;
        LessonRealmEntry.updateInfo(context, lesson, handler);
        LessonRealmEntry.updateInfo(context, untouched, handler);
        VocaRealmEntry.updateInfo(context, Arrays.asList(word, other), handler);
        flushRealm();

        assertEquals(1, lesson.remembered);
        assertEquals(60, lesson.testPercent);
        assertFalse(lesson.isFavorite);
        assertTrue(untouched.isFavorite);
        assertEquals(0, untouched.remembered);
        assertTrue(word.isRemembered);
        assertTrue(other.isFavorited);
        // Each of the three updateInfo calls posts one message; the word call posts one for the
        // whole list.
        assertEquals(3, received.size());
    }
}
