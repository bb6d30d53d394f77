/*
 * Shows a list of TopicEntry items as RecyclerView rows, each with a cover image, a capitalized
 * mean text and a title, and opens TopicDetailActivity for a tapped row. onBindViewHolder records
 * the adapter position in the holder. The holder's click() later uses that position to take the
 * topic from the shared topics list and pass it as the "topic" extra.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.TopicDetailActivity;
import com.cylerix.evocaflashcard.entry.TopicEntry;
import com.cylerix.evocaflashcard.util.StringUtils;

import java.util.List;

public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_progress_icon)
        ImageView ivCover;
        @BindView(R.id.tv_text_a)
        TextView tvMean;
        @BindView(R.id.v_back)
        TextView tvTopic;
        @OnClick(R.id.cdv)
        void click() {
            Intent intent = new Intent(context, TopicDetailActivity.class);
            // This reads the position saved at the last bind, so the topic sent is whichever item
            // is at that index of topics when the tap happens.
            intent.putExtra("topic", topics.get(position));
            context.startActivity(intent);
        }
        int position;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<TopicEntry> topics;

    public PurchaseAdapter(Context context, List<TopicEntry> topics) {
        this.context = context;
        this.topics = topics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_answer_kanji, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Refreshed on every bind because a recycled holder shows a different row, and click()
        // depends on this value.
        holder.position = position;

        TopicEntry topic = topics.get(position);

        // The drawable is found by name at run time, e.g. mean "food" looks for a drawable named
        // food_cover in this package. getIdentifier returns 0 when no such resource exists.
        holder.ivCover.setImageResource(context.getResources().getIdentifier(topic.mean + "_cover",
                "drawable", context.getPackageName()));
        holder.tvMean.setText(StringUtils.capitalize(topic.mean));
        holder.tvTopic.setText(topic.title);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return topics != null ? topics.size() : 0;
    }
}
