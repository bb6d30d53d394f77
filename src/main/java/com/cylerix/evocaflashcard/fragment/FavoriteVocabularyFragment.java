/*
 * Shows favorite words in a vertical RecyclerView with a floating panel of three practice buttons.
 * As in the lesson list, the view is built and VocaRealmEntry.getFavoriteWords is started only on
 * the first onCreateView. The reply either fills the adapter, or shows the empty text and hides
 * the panel, or shows an alert and finishes the activity. The fragment is the adapter's
 * VocabularyHandler and plays sounds through FavoriteActivity. Scrolling fades the panel out and
 * idle fades it back, with isFabShowed linking the two steps. The buttons start a practice
 * activity with the favorites pseudo-lesson.
 */
package com.cylerix.evocaflashcard.fragment;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.FavoriteActivity;
import com.cylerix.evocaflashcard.activity.lesson.ChallengeActivity;
import com.cylerix.evocaflashcard.activity.lesson.FlashCardActivity;
import com.cylerix.evocaflashcard.activity.lesson.TestActivity;
import com.cylerix.evocaflashcard.adapter.WordAdapter;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.fragment.abs.AbsFragment;
import com.cylerix.evocaflashcard.listener.RecycleViewListener;
import com.cylerix.evocaflashcard.listener.VocabularyHandler;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;

import java.io.File;
import java.util.List;

public class FavoriteVocabularyFragment extends AbsFragment implements VocabularyHandler {

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.pb)
    View pb;
    /**
     * Container of the practice buttons. It is faded by animation, and its visibility is set to
     * GONE only when there are no words.
     */
    @BindView(R.id.cdv_container)
    View fab;

    private View rootView;
    private List<VocaEntry> words;

    private WordAdapter favoriteWordAdapter;
    /**
     * True while the panel should be visible. onScrolled clears it once per scroll burst, and
     * onScrollStateChanged sets it again at idle.
     */
    private boolean isFabShowed = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_favorite_vocabulary, container, false);
            init();
            setup();
            return rootView;
        } else
            return rootView;
    }


    private void setup() {
        VocaRealmEntry.getFavoriteWords(getContext(), new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if (message != null && message.obj != null) {
                    pb.setVisibility(View.GONE);
                    words = (List<VocaEntry>) message.obj;
                    if (words.size() > 0) {
                        showListVoca();
                    } else {
                        tvEmpty.setVisibility(View.VISIBLE);
                        // With no words there is nothing to practise, so the panel is hidden along
                        // with showing the empty text.
                        fab.setVisibility(View.GONE);
                    }
                } else {
                    if (isAdded()) {
                        Toast.makeText(getActivity(), R.string.alert_cant_init_data, Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                    }
                }
                return false;
            }
        }));
    }

    private void init() {
        ButterKnife.bind(this, rootView);
    }

    private void showListVoca() {
        // Passing this as the VocabularyHandler routes the adapter's sound requests to sound().
        favoriteWordAdapter = new WordAdapter(getContext(), null, words, this, new RecycleViewListener() {
            @Override
            public void empty() {
                tvEmpty.setVisibility(View.VISIBLE);
                // Hides the panel when the adapter reports empty, just as for an empty first load.
                fab.setVisibility(View.GONE);
            }
        });
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        rcv.setAdapter(favoriteWordAdapter);


        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A downward scroll, or an upward scroll while the panel is shown, starts one
                // fade-out. Clearing isFabShowed makes the later onScrolled calls of the same
                // burst skip until idle.
                if ((dy > 0 || (dy < 0 && fab.isShown())) && isFabShowed) {
                    isFabShowed = false;
                    // Posted with zero delay, so the fade starts after the current scroll callback
                    // returns.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fabChangeStatus(false);
                        }
                    }, 0);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only a panel that was faded out is faded back in, and only 500 ms after
                // scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isFabShowed) {
                    isFabShowed = true;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Skipped when scrolling started again in the meantime.
                            if (isFabShowed) {
                                fabChangeStatus(true);
                            }
                        }
                    }, 500);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    @Override
    public void sound(VocaEntry voca) {
        // Plays the local file if it exists, otherwise the sound URL for "<id>.mp3", so id 12
        // gives "12.mp3". The cast requires the host activity to be FavoriteActivity.
        File sound = FileUtils.getSoundFile(getContext(), voca.id);
        if (!sound.exists()) {
            ((FavoriteActivity) getActivity()).playURLSound(Config.getSoundUrl(getContext(), voca.id + ".mp3"));
        } else {
            ((FavoriteActivity) getActivity()).playURLSound(FileUtils.getSoundFile(getContext(), voca.id).getPath());
        }
    }

    @OnClick({R.id.iv_card, R.id.iv_test, R.id.iv_challenge})
    void buttonClicked(View view) {
        // Needs an adapter with at least 5 items, so 4 favorites show the alert and start nothing.
        if (favoriteWordAdapter == null || favoriteWordAdapter.getItemCount() < 5) {
            Toast.makeText(getActivity(), R.string.alert_practice_favorite, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_card:
                intent = new Intent(getActivity(), FlashCardActivity.class);
                break;
            case R.id.iv_test:
                intent = new Intent(getActivity(), TestActivity.class);
                break;
            case R.id.iv_challenge:
                intent = new Intent(getActivity(), ChallengeActivity.class);
                break;
            default:
                intent = new Intent(getActivity(), FlashCardActivity.class);
                break;
        }
        // Each practice activity gets the favorites pseudo-lesson as the Serializable extra
        // "lesson".
        intent.putExtra("lesson", LessonEntry.favorite(getContext()));
        startActivity(intent);
    }

    @OnTouch({R.id.iv_card, R.id.iv_test, R.id.iv_challenge})
    boolean clickImageEffect(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ImageView imageView = (ImageView) view;
                imageView.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                imageView.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ImageView imageView = (ImageView) view;
                imageView.getDrawable().clearColorFilter();
                imageView.invalidate();
                break;
            }
        }
        return false;
    }

    private void fabChangeStatus(boolean visible) {
        // Fade-in runs for 1000 ms and fade-out for 300 ms. fillAfter keeps the final alpha, but
        // the view's visibility is not changed.
        AlphaAnimation animation = new AlphaAnimation(visible ? 0 : 1, visible ? 1 : 0);
        animation.setDuration(visible ? 1000 : 300);
        animation.setFillAfter(true);
        fab.startAnimation(animation);
    }
}
