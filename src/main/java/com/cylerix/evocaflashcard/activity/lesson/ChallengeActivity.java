/*
 * Runs a picture quiz over one lesson's words, which arrive as the "lesson" extra. start shuffles
 * the words into a queue and resets the hearts. ask shows the head of the queue with up to four
 * picture choices. answer removes the word on a right tap or costs a heart on a wrong one. After a
 * right answer, two delayed steps hide the choices and then ask the next word. A won challenge is
 * recorded in Realm, except for the favourite placeholder lesson, and a lost one offers a retry.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.AnswerAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.AnswerListener;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.cylerix.evocaflashcard.widget.HeartContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The challenge of the lesson given as extra "lesson": every word in random order, its picture to
 * be found among four, with three hearts for wrong answers.
 */
public class ChallengeActivity extends AbsActivity implements AnswerListener {
    /**
     * Hearts given at each start and retry; the third wrong answer ends the round.
     */
    private static final int HEARTS = 3;
    /**
     * Milliseconds a right answer stays on screen before the choices are hidden; the hide then
     * gets HIDE_DURATION more, so the next word appears about 800 ms after the tap.
     */
    private static final int NEXT_DELAY = 500;
    private static final int HIDE_DURATION = 300;

    @BindView(R.id.hearts)
    HeartContainer hearts;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_retry)
    View tvRetry;
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private LessonEntry lesson;
    /**
     * words holds the whole lesson and is never changed; queue holds the words still to answer,
     * with the current one at index 0.
     */
    private List<VocaEntry> words;
    private List<VocaEntry> queue;
    private AnswerAdapter adapter;
    private int lives;
    /** Taps are ignored between a right answer and the next word, and once the challenge ends. */
    private boolean isWaiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge);
        ButterKnife.bind(this);
        lesson = (LessonEntry) getIntent().getSerializableExtra("lesson");
        setTitle(lesson.title);
        rcv.setLayoutManager(new GridLayoutManager(this, 2));
        // start() runs only once the words have loaded; listHandler delivers only non-empty lists,
        // so queue.get(0) in ask has a word.
        loadWords(lesson, new DataListener<VocaEntry>() {
            @Override
            public void loaded(List<VocaEntry> data) {
                words = data;
                start();
            }
        });
    }

    @OnClick(R.id.tv_retry)
    void start() {
        // Retry builds a fresh shuffled queue and resets the hearts. Setting adapter to null makes
        // ask create a new adapter rather than reuse the old one.
        queue = new ArrayList<>(words);
        Collections.shuffle(queue);
        lives = HEARTS;
        hearts.setup(HEARTS, lives);
        tvResult.setVisibility(View.GONE);
        tvRetry.setVisibility(View.GONE);
        adapter = null;
        ask();
    }

    /**
     * Shows the next word with its picture first among three other words' pictures.
     */
    private void ask() {
        // Precondition: the queue is non-empty; answer never calls ask after removing the last
        // word.
        VocaEntry word = queue.get(0);
        List<VocaEntry> others = new ArrayList<>(words);
        // Removes the word itself so it cannot also appear as a wrong choice.
        others.remove(word);
        Collections.shuffle(others);
        List<VocaEntry> choices = new ArrayList<>();
        choices.add(word);
        // Up to three other words: with 10 words this gives 4 choices, and with 2 words only 2.
        // The right word is always at index 0 of the list given to the adapter.
        choices.addAll(others.subList(0, Math.min(3, others.size())));

        tvWord.setText(word.name);
        sound(word);
        if (adapter == null) {
            // A quarter of the screen height and the lesson id go to the adapter along with the
            // choices.
            adapter = new AnswerAdapter(this, choices, this, getResources().getDisplayMetrics().heightPixels / 4, lesson.id);
            rcv.setAdapter(adapter);
        } else {
            adapter.setNewData(choices);
        }
        // Taps are accepted again only once the new choices are in place.
        isWaiting = false;
    }

    @Override
    public void answer(boolean isCorrect) {
        if (isWaiting) {
            return;
        }
        // A wrong answer keeps the same word at the head of the queue; only the heart count
        // changes.
        if (!isCorrect) {
            lives--;
            hearts.setup(HEARTS, lives);
            if (lives == 0) {
                // isWaiting stays true after a loss, so taps stay ignored until tv_retry calls
                // start.
                isWaiting = true;
                tvResult.setText(R.string.text_challenge_lost);
                tvResult.setVisibility(View.VISIBLE);
                tvRetry.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Locks taps before the delay, so a second tap cannot remove another word from the queue.
        isWaiting = true;
        queue.remove(0);
        if (queue.isEmpty()) {
            // The favourite placeholder lesson (id -1) is not a stored lesson, so its win is not
            // recorded.
            if (lesson.id != -1) {
                LessonRealmEntry.challengeCompleted(this, lesson.id, lesson.topic);
            }
            tvResult.setText(R.string.text_challenge_won);
            tvResult.setVisibility(View.VISIBLE);
            return;
        }
        // The Handler belongs to the main thread, so hide and ask run on the UI thread.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.hide();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ask();
                    }
                }, HIDE_DURATION);
            }
        }, NEXT_DELAY);
    }
}
