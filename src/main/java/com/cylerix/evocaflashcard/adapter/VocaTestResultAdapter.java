/*
 * Shows test results for a vocabulary list: one row per word that has at least one recorded
 * answer, with its picture, word, phonetic, meaning and a row of correct or incorrect icons. The
 * constructor filters the incoming list into a private copy, and every later call works on that
 * copy. onBindViewHolder loads the picture from a local file when one exists for the word's id,
 * and otherwise from the URL that Config builds. It then rebuilds the icon row by calling
 * getResultIcon once per answer.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.google.android.flexbox.FlexboxLayout;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.GlideApp;

import java.util.ArrayList;
import java.util.List;

public class VocaTestResultAdapter extends RecyclerView.Adapter<VocaTestResultAdapter.ViewHolder> {

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_phonetic)
        TextView tvPhonetic;
        @BindView(R.id.tv_mean)
        TextView tvMean;
        @BindView(R.id.pb)
        View pb;
        VocaEntry voca;
        @BindView(R.id.fl_result)
        FlexboxLayout flResult;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Context context;
    private List<VocaEntry> vocabularies;
    private LessonEntry lesson;

    public VocaTestResultAdapter(Context context, List<VocaEntry> vocabularies, LessonEntry lesson) {
        this.context = context;
        // A new list is built, so filtering leaves the caller's list unchanged. Words whose
        // answerResults is null or empty are dropped, e.g. of three words with 2 answers, 0
        // answers and null, only the first becomes a row.
        this.vocabularies = new ArrayList<>();
        for (VocaEntry voca : vocabularies) {
            if (voca.answerResults != null && voca.answerResults.size() > 0) {
                this.vocabularies.add(voca);
            }
        }
        this.lesson = lesson;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_voca_test_result, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final VocaEntry voca = vocabularies.get(position);
        holder.voca = voca;
        // Shown on every bind because the last load for a recycled row may already have hidden it.
        holder.pb.setVisibility(View.VISIBLE);

        // A local image file for the word's id is used when it exists. Only when it is missing is
        // the remote image named after the id requested, e.g. id 42 gives 42.png.
        if (!FileUtils.getImageFile(context, voca.id).exists()) {
            GlideApp.with(context).load(Config.getImageUrl(context, voca.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
                        // Both callbacks hide the spinner and return false, so Glide still shows
                        // the loaded image or the ic_no_connection error drawable.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.iv);
        } else {
            // The same request, built from the local file's Uri, with the same error drawable and
            // spinner handling as the remote branch.
            GlideApp.with(context).load(Uri.fromFile(FileUtils.getImageFile(context, voca.id)))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                    Target<Drawable> target, boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model,
                                                       Target<Drawable> target, DataSource dataSource,
                                                       boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.iv);
        }

        holder.tvWord.setText(voca.name);
        holder.tvPhonetic.setText(voca.phonetic);
        holder.tvMean.setText(voca.mean);
        // Old icons are removed first because a recycled row still holds those of the word it
        // showed before. Without this step, icons would pile up across binds.
        holder.flResult.removeAllViews();
        if (voca.answerResults != null) {
            // Adds one icon per answer in order, e.g. results true, false, true give correct,
            // incorrect, correct.
            for (Boolean result : voca.answerResults) {
                holder.flResult.addView(getResultIcon(result));
            }
        }
    }

    /**
     * Creates a new ImageView showing ic_correct for true and ic_incorrect for false. It is
     * square, with each side equal to height_icon_main_plus, and has a padding_margin_small margin
     * on every side, ready to be added to the FlexboxLayout.
     */
    private ImageView getResultIcon(boolean result) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(result ? R.drawable.ic_correct : R.drawable.ic_incorrect);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.height_icon_main_plus),
                context.getResources().getDimensionPixelOffset(R.dimen.height_icon_main_plus));
        layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_margin_small),
                context.getResources().getDimensionPixelOffset(R.dimen.padding_margin_small),
                context.getResources().getDimensionPixelOffset(R.dimen.padding_margin_small),
                context.getResources().getDimensionPixelOffset(R.dimen.padding_margin_small));
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    @Override
    public int getItemCount() {
        // Counts only the words kept by the constructor's filter, so it can be smaller than the
        // list the adapter was given.
        return vocabularies != null ? vocabularies.size() : 0;
    }
}
