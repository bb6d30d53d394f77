/*
 * Tests of the topic detail and word list screens with French selected. list() waits until a
 * RecyclerView has its adapter and the expected number of rows, then flushes Realm so row info
 * read from it is in place. The tests cover lesson order and favourites kept across a rebuild, a
 * row rebound while older info is still pending, remembering and filtering words, and opening
 * flash cards at the tapped word's place in the full list.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static com.cylerix.evocaflashcard.TestUtil.texts;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.lesson.FlashCardActivity;
import com.cylerix.evocaflashcard.activity.lesson.WordListActivity;
import com.cylerix.evocaflashcard.adapter.LessonAdapter;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LessonScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        StubServer.start(app, new File("stubs/server"));
        LanguageController.selected(app, Language.French);
    }

    private static RecyclerView list(android.app.Activity activity, final int count) throws Exception {
        final RecyclerView rcv = activity.findViewById(R.id.rcv);
        waitFor(() -> rcv.getAdapter() != null && rcv.getChildCount() == count);
        // Flushing after the rows appear lets the Realm lookups started by binding fill in the
        // rows.
        flushRealm();
        return rcv;
    }

    @Test
    public void lessonsShowInOrderAndKeepTheirFavourite() throws Exception {
        // The second topic, whose two lessons are listed in the order Fruit then Drinks.
        Intent intent = new Intent(app, TopicDetailActivity.class)
                .putExtra("topic", new MainDatabase(app).getTopics().get(1));
        TopicDetailActivity activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        RecyclerView lessons = list(activity, 2);
        List<String> shown = texts(lessons);
        assertTrue(shown.indexOf("Fruit") < shown.indexOf("Drinks"));
        // "fruits" is the French meaning shown next to the lesson title.
        assertTrue(shown.contains("fruits"));
        click(lessons.getChildAt(0).findViewById(R.id.iv_favorite));
        flushRealm();

        activity = Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
        lessons = list(activity, 2);
        // Only the favourited first lesson shows the active icon after the activity is rebuilt.
        assertEquals(R.drawable.ic_favorite_active, drawableOf(lessons.getChildAt(0), R.id.iv_favorite));
        assertEquals(R.drawable.ic_favorite, drawableOf(lessons.getChildAt(1), R.id.iv_favorite));

        // A row rebound before its earlier lesson's info arrives shows only the lesson it holds now.
        LessonAdapter adapter = (LessonAdapter) lessons.getAdapter();
        LessonAdapter.ViewHolder row = (LessonAdapter.ViewHolder) lessons.findViewHolderForAdapterPosition(1);
        // Binds the second row to position 0 first, so it holds a lookup for the favourited lesson
        // when it is rebound.
        adapter.onBindViewHolder(row, 0);
        CountDownLatch busy = new CountDownLatch(1), release = new CountDownLatch(1);
        // Keeps one Realm async transaction running until release is counted down; the test relies
        // on the row's info lookups waiting behind it.
        Realm.getDefaultInstance().executeTransactionAsync(realm -> {
            busy.countDown();
            try {
                release.await();
            } catch (InterruptedException ignored) {
            }
        });
        adapter.onBindViewHolder(row, 1);
        // Ensures the blocking transaction has started before the main looper is idled.
        busy.await();
        shadowOf(Looper.getMainLooper()).idle();
        // While the info is pending, the favourite icon is hidden and not left showing the earlier
        // lesson's state.
        assertEquals(View.INVISIBLE, row.itemView.findViewById(R.id.iv_favorite).getVisibility());
        release.countDown();
        flushRealm();
        // After release, the row shows the plain icon of lesson 1 and not the active one of lesson
        // 0.
        assertEquals(R.drawable.ic_favorite, drawableOf(row.itemView, R.id.iv_favorite));
    }

    private static int drawableOf(View row, int id) {
        // Reads the drawable resource the image was created from through its Robolectric shadow.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void rememberedWordIsHiddenByTheFilterAndCounted() throws Exception {
        // The first lesson of topic 2, listing six words.
        LessonEntry lesson = new MainDatabase(app).getLessonsByTopic(2).get(0);
        WordListActivity activity = Robolectric.buildActivity(WordListActivity.class,
                new Intent(app, WordListActivity.class).putExtra("lesson", lesson)).setup().get();
        RecyclerView words = list(activity, 6);
        assertTrue(texts(words).containsAll(List.of("apple", "pomme", "cherry")));
        View first = words.getChildAt(0);
        assertFalse(first.findViewById(R.id.ln_remembered).isShown());
        // A long-click on the card marks the word remembered; performLongClick returns true when
        // the click is handled.
        assertTrue(first.findViewById(R.id.cdv).performLongClick());
        assertTrue(first.findViewById(R.id.ln_remembered).isShown());

        shadowOf(activity).clickMenuItem(R.id.action_filter);
        // The filter hides the remembered word, so six rows drop to five.
        words = list(activity, 5);
        assertFalse(texts(words).contains("apple"));

        // updateInfo recomputes the lesson's counts into the passed LessonEntry; the flush lets it
        // finish before remembered is read.
        LessonRealmEntry.updateInfo(app, lesson, new Handler(Looper.getMainLooper()));
        flushRealm();
        assertEquals(1, lesson.remembered);
    }

    @Test
    public void filteredWordTapOpensFlashCardsAtIt() throws Exception {
        LessonEntry lesson = new MainDatabase(app).getLessonsByTopic(1).get(1);
        WordListActivity activity = Robolectric.buildActivity(WordListActivity.class,
                new Intent(app, WordListActivity.class).putExtra("lesson", lesson)).setup().get();
        RecyclerView words = list(activity, 6);
        // Remembers the first word, so the filter hides position 0.
        words.getChildAt(0).findViewById(R.id.cdv).performLongClick();
        shadowOf(activity).clickMenuItem(R.id.action_filter);
        words = list(activity, 5);
        click(words.getChildAt(1).findViewById(R.id.cdv));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashCardActivity.class.getName(), next.getComponent().getClassName());
        // The filtered row at position 1 is the word at position 2 of the full list, because
        // position 0 is hidden; cur holds the full-list position.
        assertEquals(2, next.getIntExtra("cur", -1));
        assertEquals(lesson.id, ((LessonEntry) next.getSerializableExtra("lesson")).id);
    }
}
