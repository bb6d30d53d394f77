/*
 * Shows the favorite lessons in a DiscreteScrollView. The view is inflated, bound and the load
 * started only on the first onCreateView; later calls return the cached rootView, so the load runs
 * once per fragment instance. LessonRealmEntry.getFavoriteLesson replies through a Handler. A
 * non-null list hides the spinner and then builds the adapter or shows the empty text. A missing
 * reply shows an alert and finishes the activity if the fragment is still attached.
 */
package com.cylerix.evocaflashcard.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.adapter.LessonAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.fragment.abs.AbsFragment;
import com.cylerix.evocaflashcard.listener.RecycleViewListener;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import java.util.List;

import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class FavoriteLessonFragment extends AbsFragment {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rcv)
    DiscreteScrollView rcv;
    @BindView(R.id.pb)
    View pb;

    /**
     * Null until the handler reply arrives.
     */
    private List<LessonEntry> lessons;
    /**
     * Cached root view, which keeps inflation and binding to one time per instance.
     */
    private View rootView;

    private LessonAdapter favoriteLessonAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favorite_lesson, container, false);
            init();
            setup();
            return rootView;
        } else
            return rootView;
    }


    private void init() {
        // Must run before setup, because the handler callback touches the bound views pb and
        // tvEmpty.
        ButterKnife.bind(this, rootView);
    }


    private void setup() {
        // new Handler(Callback) binds to the looper of the thread running onCreateView, so
        // handleMessage runs on that thread.
        LessonRealmEntry.getFavoriteLesson(getContext(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message != null && message.obj != null) {
                    pb.setVisibility(View.GONE);
                    // Unchecked cast: the reply object must be a List<LessonEntry>.
                    lessons = (List<LessonEntry>) message.obj;
                    if (lessons.size() > 0) {
                        showListLesson();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The isAdded check skips getActivity() when the reply arrives after the
                    // fragment has detached.
                    if (isAdded()) {
                        Toast.makeText(getActivity(), R.string.alert_cant_init_data, Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        }));
    }

    private void showListLesson() {
        // The adapter's empty callback shows the empty text when the adapter reports that no items
        // are left.
        favoriteLessonAdapter = new LessonAdapter(getContext(), lessons, new RecycleViewListener() {
            @Override
            public void empty() {
                tvEmpty.setVisibility(View.VISIBLE);
            }
        });
        // Wraps the adapter so items slide in from the bottom.
        SlideInBottomAnimationAdapter viewAdapter = new SlideInBottomAnimationAdapter(favoriteLessonAdapter);
        rcv.setAdapter(viewAdapter);
    }
}
