/*
 * Shows a lesson's words as flash cards in a DiscreteScrollView once loadWords delivers them, then
 * jumps to the starting card. The item-changed listener remembers the centred card's holder, so
 * that card can be turned back when another one takes the centre. filter passes the show-all
 * choice on to the adapter, and does nothing while the words are still loading.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.FilterActivity;
import com.cylerix.evocaflashcard.adapter.FlashcardAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

/**
 * Flash cards of the lesson given as extra "lesson", starting at the card "cur".
 */
public class FlashCardActivity extends FilterActivity {
    @BindView(R.id.rcv)
    DiscreteScrollView rcv;

    private FlashcardAdapter adapter;
    /**
     * Holder of the card last reported as centred; it is null until the scroller first reports
     * one.
     */
    private FlashcardAdapter.ViewHolder shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        ButterKnife.bind(this);
        // The lesson extra is required, because its title is read right away.
        final LessonEntry lesson = (LessonEntry) getIntent().getSerializableExtra("lesson");
        setTitle(lesson.title);
        rcv.addOnItemChangedListener(new DiscreteScrollView.OnItemChangedListener<FlashcardAdapter.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(FlashcardAdapter.ViewHolder holder, int position) {
                // The card left behind turns back to its front.
                if (shown != null && shown != holder) {
                    shown.flipToRight();
                }
                shown = holder;
            }
        });
        loadWords(lesson, new DataListener<VocaEntry>() {
            @Override
            public void loaded(List<VocaEntry> words) {
                adapter = new FlashcardAdapter(FlashCardActivity.this, words, lesson, FlashCardActivity.this);
                rcv.setAdapter(adapter);
                // Scrolls to the extra "cur", or to the first card when that extra is absent. This
                // runs after setAdapter, so the position exists in the list.
                rcv.scrollToPosition(getIntent().getIntExtra("cur", 0));
            }
        });
    }

    @Override
    protected boolean filter(boolean showAll) {
        // The adapter exists only after the load callback has run. Until then false is returned,
        // and true once the filter has been passed on.
        if (adapter == null) {
            return false;
        }
        adapter.filter(showAll);
        return true;
    }
}
