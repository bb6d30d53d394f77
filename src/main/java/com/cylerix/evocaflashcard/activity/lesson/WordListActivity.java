package com.cylerix.evocaflashcard.activity.lesson;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.WordAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;

import java.util.List;

/**
 * The words of the lesson given as extra "lesson".
 */
public class WordListActivity extends AbsActivity {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter && adapter != null) {
            item.setChecked(!item.isChecked());
            adapter.filter(!item.isChecked());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
