/*
 * Tests of the flash card screen for the first lesson of topic 2 with French selected. open()
 * builds FlashCardActivity with the lesson and a starting position in the cur extra, then waits
 * for the first card. The tests cover opening at cur, flipping a card and having it flip back when
 * scrolled away, storing a remembered card that the filter then hides, and the favourite lesson
 * that collects favourited words.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.lesson.FlashCardActivity;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FlashCardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LessonEntry fruit;

    @Before
    public void setUp() throws Exception {
        StubServer.start(app, new File("stubs/server"));
        LanguageController.selected(app, Language.French);
        // The first lesson of topic 2; the tests expect six cards, "orange" at position 2.
        fruit = new MainDatabase(app).getLessonsByTopic(2).get(0);
    }

    private RecyclerView open(LessonEntry lesson, int cur) throws Exception {
        FlashCardActivity activity = Robolectric.buildActivity(FlashCardActivity.class,
                new Intent(app, FlashCardActivity.class).putExtra("lesson", lesson).putExtra("cur", cur)).setup().get();
        final RecyclerView cards = activity.findViewById(R.id.rcv);
        // Waits only for some card to be laid out, not for all of them.
        waitFor(() -> cards.getChildCount() > 0);
        return cards;
    }

    private static View card(RecyclerView cards, int position) {
        // Returns the card's view, or throws when that position has no view holder laid out.
        return cards.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String word(View card) {
        return ((TextView) card.findViewById(R.id.tv_word)).getText().toString();
    }

    @Test
    public void opensAtCurAndFlipsBackWhenLeft() throws Exception {
        RecyclerView cards = open(fruit, 2);
        View orange = card(cards, 2);
        assertEquals("orange", word(orange));
        assertTrue(orange.findViewById(R.id.tv_word).isShown());

        // Tapping the front shows the back with the meaning and hides the word.
        click(orange.findViewById(R.id.v_front));
        assertTrue(orange.findViewById(R.id.v_back).isShown());
        assertEquals("orange", ((TextView) orange.findViewById(R.id.tv_mean)).getText().toString());
        assertFalse(orange.findViewById(R.id.tv_word).isShown());

        cards.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        // getVisibility is checked and not isShown, since the card may be off screen after the
        // scroll; VISIBLE means it flipped back to its front.
        assertTrue(orange.findViewById(R.id.v_front).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rememberedPersistsAndIsFilteredOut() throws Exception {
        RecyclerView cards = open(fruit, 1);
        // Marks the card at position 1 as remembered; the filter check below expects that card to
        // be "banana".
        click(card(cards, 1).findViewById(R.id.iv_remembered));
        flushRealm();

        // Reopening builds a new activity, so the active icon must come from stored state.
        cards = open(fruit, 1);
        ImageView remembered = card(cards, 1).findViewById(R.id.iv_remembered);
        assertEquals(R.drawable.ic_remembered_active, shadowOf(remembered.getDrawable()).getCreatedFromResId());
        shadowOf((android.app.Activity) cards.getContext()).clickMenuItem(R.id.action_filter);
        shadowOf(Looper.getMainLooper()).idle();
        // With one of six cards remembered, the filter leaves five.
        assertEquals(5, cards.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            // Each position is scrolled into view first, because only laid-out positions have a
            // view holder to read.
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse("banana".equals(word(card(cards, i))));
        }
    }

    @Test
    public void favouriteLessonShowsTheFavouriteWords() throws Exception {
        VocaRealmEntry.favorited(app, 1, 1, true);
        VocaRealmEntry.favorited(app, 20, 4, true);
        VocaRealmEntry.favorited(app, 33, 6, true);
        // Setting the same pair to false undoes the call before it, leaving two favourite words.
        VocaRealmEntry.favorited(app, 33, 6, false);
        flushRealm();

        RecyclerView cards = open(LessonEntry.favorite(app), 0);
        assertEquals(2, cards.getAdapter().getItemCount());
        Set<String> words = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            cards.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            words.add(word(card(cards, i)));
        }
        // A set is compared, so the order of the cards does not matter.
        assertEquals(Set.of("cat", "milk"), words);
    }
}
