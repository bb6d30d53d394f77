/*
 * Shows a set of vocabulary pictures as answer choices in a RecyclerView and reports whether the
 * tapped one is right. The first entry of the list handed in is taken as the correct answer, and
 * then the list is shuffled so that answer's place varies; setNewData repeats this for the next
 * question. Each bound item loads its picture with Glide, from a local file when one exists or
 * else from a URL, and hides the progress view when loading ends either way. It also plays a scale
 * animation that grows items in, or shrinks them out after hide() has been called. A tap compares
 * the holder's entry id with the correct one and passes the result to the AnswerListener.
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
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.AnswerListener;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.GlideApp;

import java.util.Collections;
import java.util.List;

public class AnswerAdapter extends RecyclerView.Adapter<AnswerAdapter.ViewHolder> {

    private Context mContext;
    private List<VocaEntry> mVocabularies;
    private int mMaxHeight;
    private VocaEntry correct;
    private AnswerListener mAnswerListener;
    private int lessonId;
    /**
     * Chooses the direction of the scale animation in onBindViewHolder; hide() sets it, and the
     * constructor and setNewData clear it.
     */
    boolean isHide = false;

    public AnswerAdapter(Context context, List<VocaEntry> vocabularies, AnswerListener listener,
                         int maxHeight, int lessonId) {
        this.mContext = context;
        this.mMaxHeight = maxHeight;
        // The correct entry must be read before the shuffle below, because the shuffle reorders
        // this same list in place; an empty list throws here.
        this.correct = vocabularies.get(0);
        this.mVocabularies = vocabularies;
        this.mAnswerListener = listener;
        this.lessonId = lessonId;
        Collections.shuffle(mVocabularies);
        isHide = false;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_picture_selector, parent, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final VocaEntry voca = mVocabularies.get(position);
        holder.voca = voca;
        // The progress view is shown at every bind and hidden by whichever listener callback runs,
        // so it is visible only while a load is pending.
        holder.pb.setVisibility(View.VISIBLE);
        // Example: for an entry with id 12, the image file for 12 is used if it is on disk,
        // otherwise the URL built from "12.png".
        if (!FileUtils.getImageFile(mContext, voca.id).exists()) {
            GlideApp.with(mContext)
                    .load(Config.getImageUrl(mContext, voca.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            // Returning false lets Glide go on and put the error drawable into the
                            // ImageView.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            // Returning false lets Glide set the drawable on the ImageView itself.
                            return false;
                        }
                    })
                    .into(holder.iv);
        } else {
            GlideApp.with(mContext)
                    .load(Uri.fromFile(FileUtils.getImageFile(mContext, voca.id)))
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
        // Both marks are reset so a recycled holder does not keep the result of an earlier tap.
        holder.ivCorrect.setVisibility(View.GONE);
        holder.ivIncorrect.setVisibility(View.GONE);
        // With isHide false the scale runs from 0 to 1 on both axes around the item's centre, so
        // items grow in. With isHide true it runs from 1 to 0, so they shrink away, over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(isHide ? 1 : 0,
                isHide ? 0 : 1,
                isHide ? 1 : 0,
                isHide ? 0 : 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        holder.root.setAnimation(animation);
        animation.setDuration(300);
        animation.start();

    }

    @Override
    public int getItemCount() {
        return mVocabularies == null ? 0 : mVocabularies.size();
    }

    /**
     * Rebinding every item makes each one run the shrinking animation.
     */
    public void hide() {
        isHide = true;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_correct)
        ImageView ivCorrect;
        @BindView(R.id.iv_incorrect)
        ImageView ivIncorrect;
        @BindView(R.id.pb)
        View pb;

        VocaEntry voca;
        View root;

        public ViewHolder(View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // The maximum height comes from the value given to the adapter's constructor and is
            // applied once per holder.
            iv.setMaxHeight(mMaxHeight);
            root = rootView;

            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer is right only when the tapped entry's id equals the id of the
                    // correct entry.
                    boolean ans = voca.id == correct.id;
                    mAnswerListener.answer(ans);
                    (ans ? ivCorrect : ivIncorrect).setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Follows the same rule as the constructor: the first element is the answer, the list is
     * shuffled in place, and isHide is cleared so the new round grows in.
     */
    public void setNewData(List<VocaEntry> vocabularies) {
        this.correct = vocabularies.get(0);
        this.mVocabularies = vocabularies;
        Collections.shuffle(mVocabularies);
        isHide = false;
        notifyDataSetChanged();
    }

}
