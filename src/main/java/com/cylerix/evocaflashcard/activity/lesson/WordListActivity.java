/*
 * Lists a lesson's words in a vertical RecyclerView once loadWords delivers them, through a
 * WordAdapter that gets the activity and a null last argument. filter passes the show-all choice
 * on to that adapter. Until the words load, it does nothing and returns false.
 */
package com.cylerix.evocaflashcard.activity.lesson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.FilterActivity;
import com.cylerix.evocaflashcard.adapter.WordAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;

import java.util.List;

/**
 * The words of the lesson given as extra "lesson".
 */
public class WordListActivity extends FilterActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;

    private WordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        final LessonEntry lesson = (LessonEntry) getIntent().getSerializableExtra("lesson");
        setTitle(lesson.title);
        // Set before loading starts, so the list is ready when the callback attaches the adapter.
        rcv.setLayoutManager(new LinearLayoutManager(this));
        loadWords(lesson, new DataListener<VocaEntry>() {
            @Override
            public void loaded(List<VocaEntry> words) {
                adapter = new WordAdapter(WordListActivity.this, lesson, words, WordListActivity.this, null);
                rcv.setAdapter(adapter);
            }
        });
    }

    @Override
    protected boolean filter(boolean showAll) {
        // No adapter yet means the load callback has not run.
        if (adapter == null) {
            return false;
        }
        adapter.filter(showAll);
        return true;
    }
}
