/*
 * Shows lesson rows in a RecyclerView and starts the lesson screens from them. onBindViewHolder
 * loads the cover image, fills the text fields and hides the favorite, completed and progress
 * widgets. It then asks LessonRealmEntry.updateInfo for the lesson's stored progress; a Handler
 * callback fills those widgets later through setupInfo, but only if the holder still shows that
 * lesson. The ViewHolder handles taps: it opens one of four activities with the lesson as an
 * extra, or toggles the favorite flag. When a RecycleViewListener is given, the list shows only
 * favorites, so un-favoriting removes the row and reports an empty list. A four-step tutorial
 * overlay is started once, from the first row bound.
 */
package com.cylerix.evocaflashcard.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.lesson.ChallengeActivity;
import com.cylerix.evocaflashcard.activity.lesson.FlashCardActivity;
import com.cylerix.evocaflashcard.activity.lesson.TestActivity;
import com.cylerix.evocaflashcard.activity.lesson.WordListActivity;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.listener.RecycleViewListener;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.jporolibs.GlideApp;
import com.cylerix.jporolibs.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class LessonAdapter extends RecyclerView.Adapter<LessonAdapter.ViewHolder> {
    /**
     * Static, so it is shared by every LessonAdapter instance; it is private and set only to true
     * here, so the tutorial starts at most once per process, from whichever row is bound first.
     */
    private static boolean isShowCased = false;
    /**
     * Non-null only for the favorites-only list; ivFavorite tests it both to ignore stale taps and
     * to remove rows.
     */
    private final RecycleViewListener listener;

    /**
     * The list passed to the constructor is used directly, not copied, so update and row removals
     * also change the caller's list.
     */
    private List<LessonEntry> lessons;
    private Context context;

    public LessonAdapter(Context context, List<LessonEntry> lessons, RecycleViewListener listener) {
        this.context = context;
        this.lessons = lessons;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_lesson, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Recording the lesson on the holder lets the async callback below and the click handlers
        // know which lesson the row shows now.
        final LessonEntry lesson = lessons.get(position);
        holder.lesson = lesson;
        // The spinner stays visible until either Glide callback hides it.
        holder.pb.setVisibility(View.VISIBLE);
        // The cover URL comes from the lesson id; for id 12 the file name is lesson_12.png. On
        // failure the no-connection drawable is shown.
        GlideApp.with(context)
                .load(Config.getImageUrl(context, "lesson_" + lesson.id + ".png"))
                .error(R.drawable.ic_no_connection)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.pb.setVisibility(View.GONE);
                        // Returning false lets Glide go on to put the error or loaded drawable
                        // into ivCover itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.pb.setVisibility(View.GONE);
                        return false;
                    }
                })
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.ivCover);


        holder.tvMean.setText(lesson.mean);
        holder.tvTopic.setText(lesson.title);
        // API 24 and later use the fromHtml overload that takes a mode; older versions only have
        // the one-argument form. Both render the same formatted string, built from the word count
        // and the meaning in upper case.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvDescription.setText(Html.fromHtml(context.getString(R.string.text_lesson_description, lesson.count, lesson.mean.toUpperCase()), Html.FROM_HTML_MODE_COMPACT));
        } else {
            holder.tvDescription.setText(Html.fromHtml(context.getString(R.string.text_lesson_description, lesson.count, lesson.mean.toUpperCase())));
        }

        // Hiding these first keeps a recycled holder from showing the previous lesson's favorite,
        // completion or progress until setupInfo fills them for this lesson.
        holder.ivFavorite.setVisibility(View.INVISIBLE);
        holder.ivChallengeCompleted.setVisibility(View.INVISIBLE);
        holder.progressBar.setVisibility(View.INVISIBLE);
        // The handler's callback runs setupInfo once updateInfo signals, unless the holder has
        // been rebound to another lesson by then.
        LessonRealmEntry.updateInfo(context,
                                    lesson,
                                    new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            // An identity check: if the holder was recycled for
                                            // another lesson before the message arrived, the stale
                                            // result is dropped.
                                            if (holder.lesson == lesson) {
                                                setupInfo(lesson, holder);
                                            }
                                            return false;
                                        }
                                    }));

        // The flag is set before showcase runs, so a failure inside showcase does not make later
        // binds retry it.
        if (!isShowCased) {
            isShowCased = true;
            // The four target views are looked up in this first bound row, so the tutorial points
            // at that row's buttons.
            showcase(holder.itemView.findViewById(R.id.tv_list),
                     holder.itemView.findViewById(R.id.iv_card),
                     holder.itemView.findViewById(R.id.iv_test),
                     holder.itemView.findViewById(R.id.iv_challenge));
        }
    }

    private void setupInfo(LessonEntry lesson, ViewHolder holder) {
        setupFavorite(lesson.isFavorite, holder.ivFavorite);
        setupChallengeCompleted(lesson.isChallengeComplete, holder.ivChallengeCompleted);
        // Percent of words remembered, rounded; for example 7 of 20 gives round(35.0) = 35. The
        // float division means a count of 0 with remembered 0 gives NaN, which Math.round turns
        // into 0.
        int progressValue = Math.round(lesson.remembered * 100f / lesson.count);
        setupProgress(progressValue, holder.progressBar);
        holder.tvTestPercent.setText(context.getString(R.string.text_test_percent, lesson.testPercent));
    }

    private void setupProgress(int progressValue, final RoundCornerProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(progressValue);
    }

    private void setupChallengeCompleted(boolean isCompleted, final ImageView ivChallengeCompleted) {
        ivChallengeCompleted.setVisibility(isCompleted ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Both icons show the favorite button; the flag only picks which one, so the view is made
     * visible in both cases.
     */
    private void setupFavorite(final boolean isFavorite, final ImageView ivFavorite) {
        ivFavorite.setVisibility(View.VISIBLE);
        ivFavorite.setImageResource(isFavorite ? R.drawable.ic_favorite_active : R.drawable.ic_favorite);

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return lessons != null ? lessons.size() : 0;
    }

    /**
     * Replaces the contents in place rather than swapping the reference, then refreshes every row;
     * a null list is first replaced by a new empty one.
     */
    public void update(List<LessonEntry> result) {
        if (lessons == null) {
            lessons = new ArrayList<>();
        }
        lessons.clear();
        lessons.addAll(result);
        notifyDataSetChanged();
    }

    private void showcase(View tvList, View ivCard, View ivTest, View ivChallenge) {
        try {
            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(0);
            // The cast needs an Activity context; if it fails, or the library throws, the catch
            // below only logs it and the rows stay usable.
            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) context, "SHOWCASE_1");
            sequence.setConfig(config);
            sequence.setOnItemDismissedListener(new MaterialShowcaseSequence.OnSequenceItemDismissedListener() {
                @Override
                public void onDismiss(MaterialShowcaseView itemView, int position) {
                    // Four items are added below; the preference flag is saved only when the
                    // dismissed item's position is 3.
                    if (position == 3) {
                        PrefUtil.Companion.save(context, "PORO_J_VOCA_FLASHCARD_________PREF_ISSHOWCASE__", true);
                    }
                }
            });
            sequence.addSequenceItem(tvList, context.getString(R.string.text_tutorial_1), context.getString(R.string.text_got_it));
            sequence.addSequenceItem(ivCard, context.getString(R.string.text_tutorial_2), context.getString(R.string.text_got_it));
            sequence.addSequenceItem(ivTest, context.getString(R.string.text_tutorial_3), context.getString(R.string.text_got_it));
            sequence.addSequenceItem(ivChallenge, context.getString(R.string.text_tutorial_4), context.getString(R.string.text_got_it));

            // Items are shown in the order added: word list, flash card, test, challenge.
            sequence.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner (non-static) class, so its handlers use the adapter's context, lessons and listener
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_mean) TextView tvMean;
        @BindView(R.id.tv_topic) TextView tvTopic;
        @BindView(R.id.tv_description) TextView tvDescription;
        @BindView(R.id.iv_cover) ImageView ivCover;
        @BindView(R.id.pb) View pb;
        @BindView(R.id.iv_favorite) ImageView ivFavorite;
        @BindView(R.id.iv_challenge_completed) ImageView ivChallengeCompleted;
        @BindView(R.id.progress) RoundCornerProgressBar progressBar;
        @BindView(R.id.tv_test_percent) TextView tvTestPercent;

        /**
         * Set on every bind and compared by identity in the updateInfo callback; the click
         * handlers act on it.
         */
        LessonEntry lesson;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and attaches the @OnClick and @OnTouch handlers declared
            // below.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("ClickableViewAccessibility")
        @OnTouch({R.id.tv_list})
        boolean clickTextviewEffect(View v, MotionEvent event) {
            // Press turns the text to the primary color; release or cancel turns it back to white,
            // so a drag off the view also restores it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    TextView view = (TextView) v;
                    view.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    view.invalidate();
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    TextView view = (TextView) v;
                    view.setTextColor(ContextCompat.getColor(context, R.color.md_white_1000));
                    view.invalidate();
                    break;
                }
            }

            // Returning false leaves the event unconsumed, so the normal click still happens and
            // buttonClicked runs.
            return false;
        }

        @SuppressLint("ClickableViewAccessibility")
        @OnTouch({R.id.iv_card, R.id.iv_test, R.id.iv_challenge})
        boolean clickImageEffect(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ImageView view = (ImageView) v;
                    // The filter is applied to the drawable itself to darken the pressed icon;
                    // ACTION_UP or ACTION_CANCEL clears it again.
                    view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                    view.invalidate();
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    ImageView view = (ImageView) v;
                    view.getDrawable().clearColorFilter();
                    view.invalidate();
                    break;
                }
            }

            return false;
        }

        @OnClick({R.id.tv_list, R.id.iv_card, R.id.iv_test, R.id.iv_challenge})
        void buttonClicked(View view) {
            Intent intent;
            // Picks the target activity from the view id; any other id falls back to the word
            // list, as the default branch shows.
            switch (view.getId()) {
                case R.id.tv_list: {
                    intent = new Intent(context, WordListActivity.class);
                    break;
                }
                case R.id.iv_card: {
                    intent = new Intent(context, FlashCardActivity.class);
                    break;
                }
                case R.id.iv_test: {
                    intent = new Intent(context, TestActivity.class);
                    break;
                }
                case R.id.iv_challenge: {
                    intent = new Intent(context, ChallengeActivity.class);
                    break;
                }
                default: {
                    intent = new Intent(context, WordListActivity.class);
                }
            }

            // Every target screen gets the same lesson under the "lesson" key.
            intent.putExtra("lesson", lesson);
            context.startActivity(intent);
        }

        @OnClick(R.id.iv_favorite)
        void ivFavorite() {
            // A row still leaving the favorites-only list ignores the tap.
            if (listener != null && !lessons.contains(lesson)) {
                return;
            }
            lesson.isFavorite = !lesson.isFavorite;
            setupFavorite(lesson.isFavorite, ivFavorite);
            LessonRealmEntry.favorited(context, lesson.id, lesson.topic, lesson.isFavorite);
            // A non-null listener marks the favorites-only list, where toggling drops the row.
            if (listener != null) {
                // The guard above ensured the lesson is in the list, so the index is valid; for
                // example, tapping the middle row of three removes index 1 and leaves two rows.
                int index = lessons.indexOf(lesson);
                lessons.remove(index);
                notifyItemRemoved(index);
                // Only the removal of the last remaining row reports empty to the listener.
                if (lessons.isEmpty()) {
                    listener.empty();
                }
            }
        }
    }
}
