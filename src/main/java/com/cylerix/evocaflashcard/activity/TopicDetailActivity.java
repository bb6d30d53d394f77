/*
 * Lists the lessons of one topic, which arrives as the serializable "topic" extra. The lessons
 * load asynchronously by the topic's id into a LessonAdapter. The list is redrawn when the user
 * comes back to this screen.
 */
package com.cylerix.evocaflashcard.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.abs.AbsActivity;
import com.cylerix.evocaflashcard.adapter.LessonAdapter;
import com.cylerix.evocaflashcard.asynctask.DatabaseRequestAsyncTask;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.TopicEntry;

import java.util.List;

/**
 * The lessons of the topic given as extra "topic".
 */
public class TopicDetailActivity extends AbsActivity {
    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * Null until the lessons have loaded, and stays null if the load returned nothing.
     */
    private LessonAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        // The extra must be a TopicEntry; without it, the next line fails on null.
        TopicEntry topic = (TopicEntry) getIntent().getSerializableExtra("topic");
        setTitle(topic.title);
        rcv.setLayoutManager(new LinearLayoutManager(this));
        // The topic's id is the query argument; an empty result shows a toast and leaves the list
        // without an adapter.
        loadData(DatabaseRequestAsyncTask.TASK_INIT_LESSONS_BY_TOPIC, topic.id, new DataListener<LessonEntry>() {
            @Override
            public void loaded(List<LessonEntry> lessons) {
                adapter = new LessonAdapter(TopicDetailActivity.this, lessons, null);
                rcv.setAdapter(adapter);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinding reads each lesson's favourite, progress and challenge state again.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
