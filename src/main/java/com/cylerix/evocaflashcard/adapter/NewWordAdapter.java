/*
 * Shows vocabulary entries as rows with an image, word, phonetic spelling and meaning. For each
 * row, onBindViewHolder shows a spinner and then loads the entry's image. A local file from
 * FileUtils is used if one exists for the entry id; otherwise the image is loaded from the URL
 * that Config builds from the id. In both cases the failure image is the no-connection drawable.
 * The text fields are filled as soon as the bind runs, without waiting for the image.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.GlideApp;

import java.util.List;

public class NewWordAdapter extends RecyclerView.Adapter<NewWordAdapter.ViewHolder> {

    /**
     * Used as passed, without a copy; a null list is treated as empty by getItemCount.
     */
    private List<VocaEntry> vocabularies;
    private Context context;

    public NewWordAdapter(Context context, List<VocaEntry> vocabularies) {
        this.context = context;
        this.vocabularies = vocabularies;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.item_new_word, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Records the adapter position at bind time; nothing in this file reads it.
        holder.position = position;
        VocaEntry entry = vocabularies.get(position);
        // Shown again on every bind because a recycled holder may have hidden it for an earlier
        // entry.
        holder.pb.setVisibility(View.VISIBLE);
        // The file is checked on each bind; an entry with a local image never touches the network.
        // An entry without one loads the URL for its id, for example id 42 gives 42.png.
        if (!FileUtils.getImageFile(context, entry.id)
                      .exists()) {

            // Both outcomes hide the spinner.
            GlideApp.with(context)
                    .load(Config.getImageUrl(context, entry.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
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
                    })
                    .into(holder.iv);

        } else {
            // Same listener behavior as the remote branch; only the source differs, a file Uri
            // built from the same path that was checked above.
            GlideApp.with(context)
                    .load(Uri.fromFile(FileUtils.getImageFile(context, entry.id)))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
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
                    })
                    .into(holder.iv);
        }

        // Set right away, so the word is readable while the image is still loading.
        holder.tvWord.setText(entry.name);
        holder.tvPhonetic.setText(entry.phonetic);
        holder.tvMean.setText(entry.mean);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return vocabularies != null ? vocabularies.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_card) ImageView iv;
        @BindView(R.id.vertical) TextView tvWord;
        @BindView(R.id.tv_text_b2) TextView tvPhonetic;
        @BindView(R.id.tv_text_a) TextView tvMean;
        @BindView(R.id.piecePlace_dot_3_4) View pb;
        /**
         * Written on each bind and never read in this file.
         */
        int position;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row layout; a missing id makes the bind throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
