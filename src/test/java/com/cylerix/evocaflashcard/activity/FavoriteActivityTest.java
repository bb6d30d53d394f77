/*
 * Tests of the favourites screen, which has a lesson tab and a word tab. Favourites are written
 * first through the realm entry helpers and flushed. Then tab() builds a fresh FavoriteActivity,
 * taps the wanted tab and returns that fragment's view once its spinner is hidden. The tests check
 * that stored favourites show on each tab, that removing the last favourite lesson shows the empty
 * text, and that word practice starts only with five favourite words.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static com.cylerix.evocaflashcard.TestUtil.texts;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.lesson.TestActivity;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.fragment.FavoriteLessonFragment;
import com.cylerix.evocaflashcard.fragment.FavoriteVocabularyFragment;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class FavoriteActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced by each tab() call, so getNextStartedActivity below reads from the latest activity
     * only.
     */
    private FavoriteActivity activity;

    @Before
    public void setUp() throws Exception {
        StubServer.start(app, new File("stubs/server"));
        LanguageController.selected(app, Language.French);
    }

    private View tab(Class<?> fragment) throws Exception {
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // Any class other than FavoriteLessonFragment taps the word tab.
        click(activity.findViewById(fragment == FavoriteLessonFragment.class ? R.id.tv_tab_lesson : R.id.tv_tab_word));
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == fragment) {
                final View view = f.getView();
                // The spinner hides once loading ends; idling the main looper then runs the list
                // updates posted after it.
                waitFor(() -> !view.findViewById(R.id.pb).isShown());
                shadowOf(Looper.getMainLooper()).idle();
                return view;
            }
        }
        // Reached when no attached fragment has exactly the given class.
        throw new AssertionError();
    }

    private void favouriteWords(int count) throws Exception {
        // For count 2 this calls favorited with (7, 1) and (14, 2); a later larger count sets the
        // earlier pairs to true again.
        for (int id = 1; id <= count; id++) VocaRealmEntry.favorited(app, id * 7, id, true);
        // Flushes pending Realm writes so the activity built next reads them.
        flushRealm();
    }

    @Test
    public void favouritesSetElsewhereShowOnEachTab() throws Exception {
        // The lesson favourited with (3, 2) is expected to show as "Fruit" on the lesson tab.
        LessonRealmEntry.favorited(app, 3, 2, true);
        favouriteWords(2);
        View lessons = tab(FavoriteLessonFragment.class);
        assertTrue(texts(lessons.findViewById(R.id.rcv)).contains("Fruit"));

        View words = tab(FavoriteVocabularyFragment.class);
        List<String> shown = texts(words.findViewById(R.id.rcv));
        assertTrue(shown.containsAll(List.of("cow", "banana")));
        // Exactly two rows, so nothing beyond the two favourited words is listed.
        assertEquals(2, ((RecyclerView) words.findViewById(R.id.rcv)).getChildCount());
    }

    @Test
    public void removingTheOnlyFavouriteLessonShowsTheEmptyText() throws Exception {
        LessonRealmEntry.favorited(app, 5, 3, true);
        View lessons = tab(FavoriteLessonFragment.class);
        RecyclerView list = lessons.findViewById(R.id.rcv);
        // Lets Realm work queued by loading the list finish before the icon is tapped.
        flushRealm();
        View icon = list.getChildAt(0).findViewById(R.id.iv_favorite);
        icon.performClick();
        // Only the tap's debounce reset runs, so the row is still leaving at the second tap,
        // which does nothing.
        shadowOf(Looper.getMainLooper()).runOneTask();
        click(icon);

        // Advancing the clock by a second lets the delayed removal of the row finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, list.getChildCount());
        assertTrue(lessons.findViewById(R.id.tv_empty).isShown());
        flushRealm();
        // A freshly built activity also shows the empty text, so the removal was stored and not
        // only drawn.
        assertTrue(tab(FavoriteLessonFragment.class).findViewById(R.id.tv_empty).isShown());
    }

    @Test
    public void practiceNeedsFiveFavouriteWords() throws Exception {
        favouriteWords(4);
        View words = tab(FavoriteVocabularyFragment.class);
        click(words.findViewById(R.id.iv_test));
        // With four favourites the practice tap only warns, and the next assert shows no activity
        // is started.
        assertEquals(app.getString(R.string.alert_practice_favorite), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        favouriteWords(5);
        words = tab(FavoriteVocabularyFragment.class);
        click(words.findViewById(R.id.iv_test));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), next.getComponent().getClassName());
        // Practice from favourites passes a lesson whose id is -1.
        assertEquals(-1, ((LessonEntry) next.getSerializableExtra("lesson")).id);
    }
}
