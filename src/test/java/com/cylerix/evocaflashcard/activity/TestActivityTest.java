/*
 * Tests of the quiz screen for the first lesson of topic 2 with Japanese selected. start() builds
 * TestActivity and waits for the type-select page in fl_container. takeTest then switches on the
 * extra kinds when asked, starts the quiz and answers 20 questions through the views. It reads
 * each question's private fields by reflection to choose the right or wrong option and to check
 * its type codes. Other tests build SpellingTestView, MultipleChoiceTestView and
 * SoundChoiceTestView directly to check listener results and building from one, two or only long
 * words.
 */
package com.cylerix.evocaflashcard.activity;

import static com.cylerix.evocaflashcard.TestUtil.click;
import static com.cylerix.evocaflashcard.TestUtil.flushRealm;
import static com.cylerix.evocaflashcard.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.StubServer;
import com.cylerix.evocaflashcard.activity.lesson.TestActivity;
import com.cylerix.evocaflashcard.controller.LanguageController;
import com.cylerix.evocaflashcard.database.MainDatabase;
import com.cylerix.evocaflashcard.entry.Language;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.TestListener;
import com.cylerix.evocaflashcard.view.MultipleChoiceTestView;
import com.cylerix.evocaflashcard.view.ResultTestView;
import com.cylerix.evocaflashcard.view.SoundChoiceTestView;
import com.cylerix.evocaflashcard.view.SpellingTestView;
import com.cylerix.evocaflashcard.view.TestTypeSelectLayout;
import com.cylerix.evocaflashcard.view.abs.TestView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class TestActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LessonEntry fruit;
    /**
     * Set by start(); shown() reads the current page from it.
     */
    private ViewGroup container;

    @Before
    public void setUp() throws Exception {
        StubServer.start(app, new File("stubs/server"));
        LanguageController.selected(app, Language.Japanese);
        fruit = new MainDatabase(app).getLessonsByTopic(2).get(0);
    }

    /**
     * getDeclaredField sees only fields declared on that exact class, so the loop climbs to
     * superclasses; when no class has the field, type becomes null and the next call throws
     * NullPointerException.
     */
    private static Object field(Object view, String name) throws Exception {
        Class<?> type = view.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(view);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    private View shown() {
        return container.getChildAt(0);
    }

    /** Taps the key of the letter, or when not right the first key of another letter. */
    private static void key(View spelling, char letter, boolean right) {
        ViewGroup keys = spelling.findViewById(R.id.ln_key_container);
        for (int i = 0; i < keys.getChildCount(); i++) {
            // The comparison picks the first key whose first character matches when right is true,
            // and the first key that does not match when right is false.
            if ((((TextView) keys.getChildAt(i).findViewById(R.id.tv)).getText().charAt(0) == letter) == right) {
                click(keys.getChildAt(i).findViewById(R.id.cdv));
                return;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    /** Answers the shown question through its views, right or wrong. */
    private void answer(TestView view, boolean right) throws Exception {
        VocaEntry correct = (VocaEntry) field(view, "mCorrect");
        if (view instanceof SpellingTestView) {
            // Taps one key for each letter of the correct word, so a wrong answer taps a wrong key
            // every time.
            for (char letter : correct.name.toCharArray()) {
                key(view, letter, right);
            }
        } else if (view instanceof SoundChoiceTestView) {
            // answer holds whether the sound matches; for example same false and right true taps
            // cdv_false.
            boolean same = (boolean) field(view, "answer");
            click(view.findViewById(same == right ? R.id.cdv_true : R.id.cdv_false));
        } else {
            for (String letter : new String[]{"a", "b", "c", "d"}) {
                // Picks the first option among a to d that equals the correct word, or that
                // differs from it for a wrong answer.
                if (correct.equals(field(view, letter)) == right) {
                    for (String card : new String[]{"cdv_kanji_", "cdv_picture_", "cdv_text_"}) {
                        for (String suffix : new String[]{"", "2"}) {
                            // Tries ids such as "cdv_picture_b2" and clicks the first shown one;
                            // unknown names give id 0, which the null check covers, and if none is
                            // shown the next option is tried.
                            View v = view.findViewById(app.getResources().getIdentifier(card + letter + suffix, "id", app.getPackageName()));
                            if (v != null && v.isShown()) {
                                click(v);
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    private TestActivity start() throws Exception {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class,
                new Intent(app, TestActivity.class).putExtra("lesson", fruit)).setup().get();
        container = activity.findViewById(R.id.fl_container);
        // The type-select page is the first view shown in the container.
        waitFor(() -> shown() instanceof TestTypeSelectLayout);
        return activity;
    }

    /** Takes a whole test of 20 questions, all sound and spelling kinds on, the first one wrong. */
    private void takeTest(boolean kindsOn) throws Exception {
        if (kindsOn) {
            click(shown().findViewById(R.id.cb_sound));
            click(shown().findViewById(R.id.cb_spelling));
            click(shown().findViewById(R.id.cb_romaji));
        }
        click(shown().findViewById(R.id.cdv_start));
        for (int i = 0; i < 20; i++) {
            TestView view = (TestView) shown();
            int question = (int) field(view, "mQuestionContentType");
            int answer = (int) field(view, "mAnswerContentType");
            // The type code joins both content types, so question 4 with answer 7 gives 47, the
            // code used to build spelling views below.
            assertEquals(question * 10 + answer, (int) field(view, "mTestType"));
            // Allowed answer kinds; question and answer always differ, and 7 is never a question.
            assertTrue(Arrays.asList(1, 3, 4, 5, 6, 7).contains(answer));
            assertNotEquals(question, answer);
            assertNotEquals(7, question);
            // The view class follows from the answer kind: 7 spelling, 6 sound choice, any other
            // multiple choice.
            Class<?> expected = answer == 7 ? SpellingTestView.class
                    : answer == 6 ? SoundChoiceTestView.class : MultipleChoiceTestView.class;
            assertEquals(expected, view.getClass());
            // Only the first question is answered wrong, so 19 of 20 are right.
            answer(view, i != 0);
            // Waits past the pause after an answer; the next page must be a new view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            assertTrue(shown() != view);
        }
    }

    @Test
    public void wholeTestShowsAndStoresThePercent() throws Exception {
        start();
        takeTest(true);
        assertTrue(shown() instanceof ResultTestView);
        // 19 right out of 20 gives 95%.
        assertEquals("95%", ((TextView) shown().findViewById(R.id.tv_percent)).getText().toString());
        flushRealm();
        // A fresh topic screen shows the stored percent on the lesson's row.
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                new Intent(app, TopicDetailActivity.class).putExtra("topic", new MainDatabase(app).getTopics().get(1))).setup().get();
        final RecyclerView lessons = topic.findViewById(R.id.rcv);
        waitFor(() -> lessons.getChildCount() == 2);
        flushRealm();
        assertEquals("Test: 95%", ((TextView) lessons.getChildAt(0).findViewById(R.id.tv_test_percent)).getText().toString());

        click(shown().findViewById(R.id.tv_test_result));
        // The result link swaps the page for the list of answers.
        RecyclerView answers = (RecyclerView) shown();
        shadowOf(Looper.getMainLooper()).idle();
        int right = 0, wrong = 0;
        // Counts the right and wrong marks over every laid-out answer row, which on this tall
        // screen is all 20.
        for (int i = 0; i < answers.getChildCount(); i++) {
            ViewGroup marks = answers.getChildAt(i).findViewById(R.id.fl_result);
            for (int j = 0; j < marks.getChildCount(); j++) {
                int mark = shadowOf(((android.widget.ImageView) marks.getChildAt(j)).getDrawable()).getCreatedFromResId();
                if (mark == R.drawable.ic_correct) right++;
                if (mark == R.drawable.ic_incorrect) wrong++;
            }
        }
        assertEquals(19, right);
        assertEquals(1, wrong);
    }

    @Test
    public void retestStartsOverWithTheAnswersCleared() throws Exception {
        start();
        takeTest(false);
        click(shown().findViewById(R.id.tv_retest));
        assertTrue(shown() instanceof TestTypeSelectLayout);
        takeTest(false);
        // A second run also ends at 95%, so no answers from the first run carry over.
        assertEquals("95%", ((TextView) shown().findViewById(R.id.tv_percent)).getText().toString());
    }

    @Test
    public void spellingReportsRightAndWrong() throws Exception {
        TestActivity activity = start();
        final List<Boolean> results = new ArrayList<>();
        // Records each reported result in order; sound playback is ignored.
        TestListener listener = new TestListener() {
            @Override
            public void answer(VocaEntry voca, boolean isCorrect) {
                results.add(isCorrect);
            }

            @Override
            public void playSound(VocaEntry voca) {
            }

            @Override
            public void playSound(String link) {
            }
        };
        List<VocaEntry> words = new MainDatabase(app).getVocabularies(fruit.id);
        for (boolean right : new boolean[]{true, false}) {
            // Type 47 asks for spelling; adding the view to the container attaches it to the
            // activity before it is answered.
            SpellingTestView view = new SpellingTestView(activity, 47, fruit, words, Arrays.asList(1, 4, 7), listener);
            container.removeAllViews();
            container.addView(view);
            answer(view, right);
        }
        // One right and then one wrong answer are reported in that order.
        assertEquals(Arrays.asList(true, false), results);
    }

    /** Builds a question on a thread of its own, failing if that takes more than ten seconds. */
    private static <T> T built(Callable<T> question) throws Exception {
        // Each call makes its own executor, so each thread is new and Looper.prepare, which throws
        // on a thread that already has a Looper, runs once per thread.
        return Executors.newSingleThreadExecutor().submit(() -> {
            Looper.prepare();
            return question.call();
        }).get(10, TimeUnit.SECONDS);
    }

    @Test
    public void fewOrLongWordsStillMakeTheirQuestions() throws Exception {
        TestActivity activity = start();
        MainDatabase database = new MainDatabase(app);
        List<VocaEntry> longWords = new ArrayList<>();
        for (int lesson = 1; lesson <= 6; lesson++) {
            for (VocaEntry word : database.getVocabularies(lesson)) {
                // Only words longer than six characters are kept.
                if (word.name.length() > 6) longWords.add(word);
            }
        }
        SpellingTestView spelling = built(() -> new SpellingTestView(activity, 47, fruit, longWords, Arrays.asList(1, 4, 7), activity));
        assertTrue(longWords.contains(field(spelling, "mCorrect")));

        // With only two words, all four options must still come from those two.
        List<VocaEntry> two = database.getVocabularies(fruit.id).subList(0, 2);
        MultipleChoiceTestView choice = built(() -> new MultipleChoiceTestView(activity, 41, fruit, two, Arrays.asList(1, 4), activity));
        for (String option : new String[]{"a", "b", "c", "d"}) {
            assertTrue(two.contains(field(choice, option)));
        }

        List<VocaEntry> one = two.subList(0, 1);
        // With a single word, the sound always matches, which is checked over ten builds.
        for (int i = 0; i < 10; i++) {
            SoundChoiceTestView sound = built(() -> new SoundChoiceTestView(activity, 46, fruit, one, Arrays.asList(4, 6), activity));
            assertTrue((boolean) field(sound, "answer"));
        }
    }
}
