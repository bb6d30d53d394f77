/*
 * Runs a lesson's vocabulary test inside one FrameLayout and swaps the shown view at each stage:
 * the kind-and-count picker, one view per question, the result, then the answer list. The picker
 * calls start, and each question view calls answer. answer moves on after a one-second delay until
 * questionCount answers are in. Every view shares the words list, which carries each word's answer
 * results; showResult scores them and retest clears them.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.VocaTestResultAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.TestListener;
import com.cylerix.evocaflashcard.listener.TestResultListener;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.cylerix.evocaflashcard.util.RandomUtils;
import com.cylerix.evocaflashcard.view.MultipleChoiceTestView;
import com.cylerix.evocaflashcard.view.ResultTestView;
import com.cylerix.evocaflashcard.view.SoundChoiceTestView;
import com.cylerix.evocaflashcard.view.SpellingTestView;
import com.cylerix.evocaflashcard.view.TestTypeSelectLayout;

import java.io.IOException;
import java.util.List;

/**
 * The test of the lesson given as extra "lesson": a choice of question kinds and count, the
 * questions, then the result and the list of answers.
 */
public class TestActivity extends AbsActivity implements TestTypeSelectLayout.TestTypeSelectListener,
        TestListener, TestResultListener {
    /**
     * Milliseconds that answer waits before showing the next question or the result.
     */
    private static final int NEXT_QUESTION_DELAY = 1000;

    @BindView(R.id.fl_container)
    FrameLayout flContainer;

    private LessonEntry lesson;
    private List<VocaEntry> words;
    /**
     * Question kinds chosen in the picker; nextQuestion draws both kinds from this list.
     */
    private List<Integer> types;
    private int questionCount;
    /**
     * Answers given this round, compared with questionCount to end the round.
     */
    private int answered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        lesson = (LessonEntry) getIntent().getSerializableExtra("lesson");
        setTitle(lesson.title);
        loadWords(lesson, new DataListener<VocaEntry>() {
            @Override
            public void loaded(List<VocaEntry> data) {
                words = data;
                show(new TestTypeSelectLayout(TestActivity.this, TestActivity.this));
            }
        });
    }

    /**
     * Only one stage view is in the container at a time.
     */
    private void show(View view) {
        flContainer.removeAllViews();
        flContainer.addView(view);
    }

    @Override
    public void start(List<Integer> types, int questionCount) {
        this.types = types;
        this.questionCount = questionCount;
        // Reset so that a retest counts from zero again.
        answered = 0;
        nextQuestion();
    }

    /**
     * Draws an answer kind from the chosen ones and a different question kind that is not
     * spelling; the view follows the answer kind.
     */
    private void nextQuestion() {
        // randInt includes both ends, so 0 to size - 1 covers every chosen kind.
        int answer = types.get(RandomUtils.randInt(0, types.size() - 1));
        int question;
        // Draws again until the question kind differs from the answer kind and is not 7, the kind
        // that makes SpellingTestView the answer view.
        do {
            question = types.get(RandomUtils.randInt(0, types.size() - 1));
        } while (question == answer || question == 7);
        // Packs both kinds into one number with the question in the tens place: question 3 with
        // answer 6 gives 36.
        int type = question * 10 + answer;
        if (answer == 7) {
            show(new SpellingTestView(this, type, lesson, words, types, this));
        } else if (answer == 6) {
            show(new SoundChoiceTestView(this, type, lesson, words, types, this));
        } else {
            show(new MultipleChoiceTestView(this, type, lesson, words, types, this));
        }
    }

    @Override
    public void answer(VocaEntry voca, boolean isCorrect) {
        // Records the outcome on the word before the answer is counted.
        voca.answerResult(isCorrect);
        answered++;
        // Posted on the current thread's looper. After the delay, the next question replaces the
        // view, or the result once answered reaches questionCount: with 5 questions, the fifth
        // answer leads to showResult.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (answered < questionCount) {
                    nextQuestion();
                } else {
                    showResult();
                }
            }
        }, NEXT_QUESTION_DELAY);
    }

    private void showResult() {
        show(new ResultTestView(this, questionCount, words, this));
        // A lesson id of -1 is not saved; any other id stores the score.
        if (lesson.id != -1) {
            // Float division, then rounding: 4 right out of 6 gives 66.67, which is stored as 67.
            int percent = Math.round((VocaEntry.correctCount(words) * 100f) / questionCount);
            LessonRealmEntry.setTestPercent(this, lesson.id, lesson.topic, percent);
        }
    }

    @Override
    public void playSound(VocaEntry voca) {
        sound(voca);
    }

    /**
     * Plays one of the app's own sound assets, such as the key click.
     */
    @Override
    public void playSound(String link) {
        // The descriptor is closed when the block ends. The offset and length make the player read
        // only this asset's bytes.
        try (AssetFileDescriptor fd = getAssets().openFd(link)) {
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            // Each player releases itself when its playback ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void result() {
        // The answer list is built fresh on each call and replaces the result view in the
        // container.
        RecyclerView rcv = new RecyclerView(this);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        rcv.setAdapter(new VocaTestResultAdapter(this, words, lesson));
        show(rcv);
    }

    @Override
    public void retest() {
        for (VocaEntry word : words) {
            // Clearing the stored results makes the next round score only its own answers.
            word.answerResults = null;
        }
        show(new TestTypeSelectLayout(this, this));
    }
}
