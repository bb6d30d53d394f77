/*
 * Shows favourite lessons and favourite words as two tabs over one container. Both fragments are
 * added once, and a tab tap shows one and hides the other. Hidden fragments are never removed, so
 * each keeps its state between switches. The two tab labels swap colours to mark which one is
 * selected.
 */
package com.cylerix.evocaflashcard.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.fragment.FavoriteLessonFragment;
import com.cylerix.evocaflashcard.fragment.FavoriteVocabularyFragment;

/**
 * Favourite lessons and favourite words, one tab each.
 */
public class FavoriteActivity extends AbsActivity {
    @BindView(R.id.tv_tab_lesson)
    TextView tvTabLesson;
    @BindView(R.id.tv_tab_word)
    TextView tvTabWord;

    /**
     * Created with the activity and kept for its life, so show and hide always act on the same two
     * instances.
     */
    private final Fragment lessons = new FavoriteLessonFragment();
    private final Fragment words = new FavoriteVocabularyFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ButterKnife.bind(this);
        setTitle(R.string.title_favorite);
        // Both fragments share fl_container; commitNow makes them attached before showLessons
        // hides one of them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, lessons)
                .add(R.id.fl_container, words)
                .commitNow();
        // The lessons tab is the one selected when the screen opens.
        showLessons();
    }

    @OnClick(R.id.tv_tab_lesson)
    void showLessons() {
        select(lessons, words, tvTabLesson, tvTabWord);
    }

    @OnClick(R.id.tv_tab_word)
    void showWords() {
        select(words, lessons, tvTabWord, tvTabLesson);
    }

    /**
     * Shows one fragment and hides the other, synchronously. The chosen tab gets the
     * primary-colour background with white text, and the other tab gets the reverse. Calling it
     * for the tab already selected changes nothing visible.
     */
    private void select(Fragment shown, Fragment hidden, TextView tab, TextView otherTab) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
        tab.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        tab.setTextColor(ContextCompat.getColor(this, R.color.md_white_1000));
        otherTab.setBackgroundColor(ContextCompat.getColor(this, R.color.md_white_1000));
        otherTab.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
    }
}
