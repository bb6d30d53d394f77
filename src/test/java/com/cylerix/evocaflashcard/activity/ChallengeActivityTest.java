/*
 * Drives the challenge screen under Robolectric for the second lesson of topic 2 with French
 * selected, with pictures served by StubServer. Helpers read the asked word, find a picture's word
 * through its holder, count filled hearts and fetch the topic's completed-challenge count. The
 * tests cover six right answers winning, three wrong ones losing, and one matching picture among
 * four.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.lesson.ChallengeActivity;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A tall screen, so the picture list and the launcher's topic list can lay out every row at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ChallengeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LessonEntry drinks;
    private ChallengeActivity activity;
    private RecyclerView pictures;

    @Before
    public void setUp() throws Exception {
        // Runs before the activity is built, so its picture loads go to the stub server.
        StubServer.start(app, new File("stubs/server"));
        LanguageController.selected(app, Language.French);
        // Index 1 is the second lesson of topic 2 in the order MainDatabase returns.
        drinks = new MainDatabase(app).getLessonsByTopic(2).get(1);
        activity = Robolectric.buildActivity(ChallengeActivity.class,
                new Intent(app, ChallengeActivity.class).putExtra("lesson", drinks)).setup().get();
        pictures = activity.findViewById(R.id.rcv);
        // Setup returns before the pictures arrive, so every test waits until four are shown.
        waitFor(() -> pictures.getChildCount() == 4);
    }

    private String asked() {
        return ((TextView) activity.findViewById(R.id.tv_word)).getText().toString();
    }

    /**
     * Reads the holder's private field voca by reflection, so the holder class must keep that
     * field name.
     */
    private static VocaEntry wordOf(View picture) throws Exception {
        RecyclerView.ViewHolder holder = ((RecyclerView) picture.getParent()).getChildViewHolder(picture);
        Field voca = holder.getClass().getDeclaredField("voca");
        voca.setAccessible(true);
        return (VocaEntry) voca.get(holder);
    }

    /** The shown picture of the asked word, or when not right the first of another word. */
    private View picture(boolean right) throws Exception {
        // Only attached children are searched, so this relies on all four being laid out.
        for (int i = 0; i < pictures.getChildCount(); i++) {
            if (asked().equals(wordOf(pictures.getChildAt(i)).name) == right) return pictures.getChildAt(i);
        }
        throw new AssertionError();
    }

    private long completedCount() throws Exception {
        final List<Object> count = new ArrayList<>();
        // The count arrives as a message on the main looper. flushRealm runs the queued Realm work
        // and idles the looper, so count is filled before it is read.
        LessonRealmEntry.challengeCompletedCount(app, drinks.topic, new Handler(Looper.getMainLooper(), (Message msg) -> count.add(msg.obj)));
        flushRealm();
        return (Long) count.get(0);
    }

    private int filledHearts() {
        ViewGroup row = activity.findViewById(R.id.ln_container);
        int filled = 0;
        for (int i = 0; i < row.getChildCount(); i++) {
            ImageView heart = row.getChildAt(i).findViewById(R.id.iv);
            // A heart counts as filled when its image came from icon_heart_selected.
            if (shadowOf(heart.getDrawable()).getCreatedFromResId() == R.drawable.icon_heart_selected) filled++;
        }
        return filled;
    }

    @Test
    public void everyWordRightCompletesTheChallenge() throws Exception {
        // The launcher shows its three topics and is then paused and stopped, so it can be brought
        // back later.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        final RecyclerView topics = launcher.get().findViewById(R.id.rcv_topic);
        waitFor(() -> topics.getChildCount() == 3);
        launcher.pause().stop();
        assertEquals(0, completedCount());
        List<String> asked = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            asked.add(asked());
            click(picture(true));
            // Advances the main looper's clock by one second, so work posted with up to that delay
            // runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Six different words means no word was asked again after a right answer.
        assertEquals(6, new java.util.HashSet<>(asked).size());
        assertEquals(app.getString(R.string.text_challenge_won), ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(1, completedCount());

        // The launcher brought back to the front shows the topic's new challenge progress.
        launcher.restart().resume();
        List<TopicEntry> all = new MainDatabase(app).getTopics();
        int row = 0;
        while (all.get(row).id != drinks.topic) row++;
        // One completed lesson out of the topic's count, as a rounded percent: with 6 lessons,
        // 100/6 = 16.67 rounds to 17.
        final float expected = Math.round(100f / all.get(row).count);
        final RoundCornerProgressBar progress = topics.getChildAt(row).findViewById(R.id.progress);
        waitFor(() -> progress.isShown() && progress.getProgress() == expected);
    }

    @Test
    public void threeWrongAnswersLoseIt() throws Exception {
        String word = asked();
        // Each wrong pick costs one filled heart, going from 3 to 2, 1 and 0, while the same word
        // stays asked.
        for (int hearts = 2; hearts >= 0; hearts--) {
            click(picture(false));
            assertEquals(hearts, filledHearts());
            assertEquals(word, asked());
        }
        assertTrue(activity.findViewById(R.id.tv_retry).isShown());
        assertEquals(0, completedCount());

        // Retry calls start through the debounced listener, which refills all three hearts.
        click(activity.findViewById(R.id.tv_retry));
        assertEquals(3, filledHearts());
    }

    @Test
    public void rightPictureIsTheWordAsked() throws Exception {
        int matching = 0;
        for (int i = 0; i < 4; i++) {
            if (asked().equals(wordOf(pictures.getChildAt(i)).name)) matching++;
        }
        assertEquals(1, matching);
        View wrong = picture(false);
        click(wrong);
        assertTrue(wrong.findViewById(R.id.iv_incorrect).isShown());
        // A wrong pick keeps the same word, so the right picture is still among the same children.
        View right = picture(true);
        click(right);
        assertTrue(right.findViewById(R.id.iv_correct).isShown());
    }
}
