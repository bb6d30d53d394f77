/*
 * Lists topics with a remote cover image, an icon, the mean and title, and a bar showing completed
 * challenges, and opens TopicDetailActivity when the cover is tapped. onBindViewHolder stores the
 * bound TopicEntry in the holder and starts two Glide image loads. It also asks LessonRealmEntry
 * for a completed count, which arrives later as a Message on a Handler. Both click() and that
 * callback read holder.topic, so they act on the topic most recently bound to the holder, not on
 * one captured earlier.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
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
import com.cylerix.evocaflashcard.activity.TopicDetailActivity;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.realm.LessonRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.jporolibs.GlideApp;

import java.util.List;

public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_mean)
        TextView tvMean;
        @BindView(R.id.tv_topic)
        TextView tvTopic;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.pb)
        View pb;
        @BindView(R.id.progress)
        RoundCornerProgressBar progressBar;
        /**
         * Set on each bind. click() sends it, and the progress callback compares its id to tell
         * whether the holder still shows the same topic.
         */
        TopicEntry topic;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_cover)
        void click() {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            intent.putExtra("topic", topic);
            context.startActivity(intent);
        }

        @OnTouch(R.id.iv_cover)
        boolean clickImageEffect(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ImageView view = (ImageView) v;
                    if (view.getDrawable() != null) {
                        // A semi-transparent black filter is applied with SRC_ATOP, so only the
                        // image's own pixels are tinted. invalidate() makes the change visible at
                        // once.
                        view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                        view.invalidate();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    ImageView view = (ImageView) v;
                    if (view.getDrawable() != null) {
                        view.getDrawable().clearColorFilter();
                        view.invalidate();
                    }
                    break;
                }
            }
            // Returning false leaves the event unconsumed, so the view's normal handling continues
            // and the click listener still receives the tap.
            return false;
        }
    }

    private Context context;
    private List<TopicEntry> topics;

    public TopicAdapter(Context context, List<TopicEntry> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TopicEntry topic = topics.get(position);

        holder.topic = topic;

        // The spinner is shown and the old image cleared first, because a recycled holder may
        // still show the previous topic's cover.
        holder.pb.setVisibility(View.VISIBLE);
        holder.ivCover.setImageDrawable(null);

        // The image name is built from the id, e.g. id 5 gives topic_5.png. Both callbacks hide
        // the spinner and return false, so Glide still places the result on the view.
        GlideApp.with(context).load(Config.getImageUrl(context, "topic_" + topic.id + ".png")).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.pb.setVisibility(View.GONE);
                return false;
            }
        }).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivCover);

        // The icon follows the same naming, e.g. ic_5.png, and shows ic_no_connection when the
        // load fails.
        GlideApp.with(context).load(Config.getImageUrl(context, "ic_" + topic.id + ".png")).error(R.drawable.ic_no_connection).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivIcon);
        holder.tvMean.setText(topic.mean);
        holder.tvTopic.setText(topic.title);

        // Hidden until the count arrives, so a recycled row never shows the previous topic's
        // progress.
        holder.progressBar.setVisibility(View.INVISIBLE);
        LessonRealmEntry.challengeCompletedCount(context, topic.id, new Handler(new Handler.Callback() {

            // Skip results that arrive after the holder was rebound to another topic
            int cur = topic.id;

            @Override
            public boolean handleMessage(Message msg) {
                // cur holds the id of the topic this bind started for. If the holder was bound
                // again in the meantime, the ids differ and the message is ignored.
                if (holder.topic.id == cur) {
                    Long res = (Long) msg.obj;
                    // The count as a rounded percentage of the topic's count, e.g. 3 completed of
                    // 12 gives 3 * 100 / 12 = 25, and 2 of 3 gives 66.67, which rounds to 67.
                    holder.progressBar.setProgress(Math.round(res * 100.0f / holder.topic.count));
                    holder.progressBar.setVisibility(View.VISIBLE);
                    return false;
                } else return false;
            }
        }));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return topics != null ? topics.size() : 0;
    }
}
