/*
 * Fills a RecyclerView with vocabulary cards. Each word's image is loaded with Glide, from a local
 * file when one exists and from a URL otherwise, and the card also shows the word, its phonetic
 * spelling, its meaning, and its favorite and remembered state. Row actions go through the
 * ViewHolder: toggling favorite or remembered changes the entry in memory and saves it through
 * VocaRealmEntry, the sound icon is passed to the VocabularyHandler, and a card tap opens
 * FlashCardActivity. filter and update rebuild the visible list in place and redraw every row.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.activity.lesson.FlashCardActivity;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.RecycleViewListener;
import com.cylerix.evocaflashcard.listener.VocabularyHandler;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one lesson's words; vocabularies is the visible list and allVocabularies holds every word
 * the adapter started with, so filter can restore hidden entries.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {
    /**
     * This is the same List object the constructor received, so filter, update and favorite
     * removals also change the caller's list.
     */
    private List<VocaEntry> vocabularies;
    /**
     * Snapshot taken at construction and never changed afterward; it is the source for filter and
     * for the flash card index.
     */
    private List<VocaEntry> allVocabularies;
    private Context context;
    private RecycleViewListener listener;
    private VocabularyHandler handler;
    /**
     * Current filter mode; it starts true because the constructor shows every word.
     */
    private boolean isAll = true;
    private LessonEntry lesson;

    /**
     * The incoming list is kept as it is, while allVocabularies copies its current contents; both
     * lists hold the same entry objects.
     */
    public WordAdapter(Context context, LessonEntry lesson, List<VocaEntry> vocabularies, VocabularyHandler handler, RecycleViewListener listener) {
        this.context = context;
        this.vocabularies = vocabularies;
        allVocabularies = new ArrayList<>();
        allVocabularies.addAll(vocabularies);
        this.listener = listener;
        this.handler = handler;
        this.lesson = lesson;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VocaEntry voca = vocabularies.get(position);
        Log.d("devtag", "word : " + voca.name);
        Log.d("devtag", "tvPhonetic : " + voca.phonetic);
        Log.d("devtag", "----");
        // Set first so that the click handlers act on the entry this row currently shows.
        holder.voca = voca;
        try {
            // The spinner stays visible until Glide reports either success or failure; both
            // listener callbacks hide it.
            holder.pb.setVisibility(View.VISIBLE);
            //check if file not exist
            if (!FileUtils.getImageFile(context, voca.id).exists())
                GlideApp.with(context).load(Config.getImageUrl(context, voca.id + ".png"))
                        .error(R.drawable.ic_no_connection)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                holder.pb.setVisibility(View.GONE);
                                // Returning false lets Glide go on to show the error drawable as
                                // usual.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                holder.pb.setVisibility(View.GONE);
                                // Returning false lets Glide put the image into the view as usual.
                                return false;
                            }
                        })
                        .into(holder.iv);
            else
                GlideApp.with(context).load(Uri.fromFile(FileUtils.getImageFile(context, voca.id)))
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
        } catch (Exception e) {
            // An exception while setting up the image request is only printed, and the text fields
            // below are still filled in.
            e.printStackTrace();
        }

        // Text is cleared and sizes are reset to 20, 12 and 14 sp because a recycled row may still
        // carry another word's values.
        holder.tvWord.setText("");
        holder.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        holder.tvPhonetic.setText("");
        holder.tvPhonetic.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        holder.tvMean.setText("");
        holder.tvMean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        holder.tvWord.setText(voca.name.trim());
        // The phonetic spelling is wrapped in slashes, so "ab" is shown as "/ab/".
        holder.tvPhonetic.setText("/" + voca.phonetic + "/");
        holder.tvMean.setText(voca.mean);
        // Both indicators are hidden first; setupFavorite then shows the star again, and
        // setupRemember either shows the remembered marker or removes it.
        holder.ivFavorite.setVisibility(View.INVISIBLE);
        holder.lnRemembered.setVisibility(View.INVISIBLE);
        setupFavorite(holder.voca.isFavorited, holder.ivFavorite);
        setupRemember(holder.voca.isRemembered, holder.lnRemembered);
    }

    @Override
    public int getItemCount() {
        // Returns 0 when there is no list instead of throwing.
        return vocabularies != null ? vocabularies.size() : 0;
    }

    private void setupFavorite(boolean isFavorite, ImageView ivFavorite) {
        ivFavorite.setVisibility(View.VISIBLE);
        ivFavorite.setImageResource(isFavorite ? R.drawable.ic_favorite_active : R.drawable.ic_favorite);
    }

    private void setupRemember(boolean isRemembered, View viewRemember) {
        // GONE, unlike INVISIBLE, frees the marker's space when the word is not remembered.
        viewRemember.setVisibility(isRemembered ? View.VISIBLE : View.GONE);
    }

    public void filter(boolean isAll) {
        // Asking for the mode that is already active returns without a redraw.
        if (isAll == this.isAll)
            return;
        this.isAll = isAll;
        if (isAll) {
            vocabularies.clear();
            vocabularies.addAll(allVocabularies);
        } else {
            vocabularies.clear();
            // Builds an unremembered-only list from allVocabularies. For example, three words with
            // one remembered leave two rows. Because the entries are shared objects, toggles from
            // long presses are reflected here.
            for (VocaEntry vocaEntry : allVocabularies)
                if (!vocaEntry.isRemembered)
                    vocabularies.add(vocaEntry);
        }
        // The whole list is redrawn because any row's position may have changed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the visible list only; allVocabularies is unchanged, so a later filter call rebuilds
     * from the original words.
     */
    public void update(List<VocaEntry> list) {
        if (vocabularies == null)
            vocabularies = new ArrayList<>();
        // The list is cleared and refilled in place, so the List object stays the same.
        vocabularies.clear();
        vocabularies.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.iv_favorite)
        ImageView ivFavorite;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_phonetic)
        TextView tvPhonetic;
        @BindView(R.id.tv_mean)
        TextView tvMean;
        @BindView(R.id.pb)
        View pb;
        @BindView(R.id.ln_remembered)
        View lnRemembered;

        /**
         * Entry shown by this row, replaced on each bind; the click handlers read and change it.
         */
        VocaEntry voca;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.iv_favorite)
        void ivFavorite() {
            // The flag is flipped and the star redrawn, then the new state is saved under the
            // word's id and lesson.
            voca.isFavorited = !voca.isFavorited;
            setupFavorite(voca.isFavorited, ivFavorite);
            VocaRealmEntry.favorited(context, voca.id, voca.lesson, voca.isFavorited);
            // When a listener is set, the row is removed after either toggle, and empty is called
            // once no rows remain. The entry stays in allVocabularies, so a later filter change
            // brings it back.
            if (listener != null) {
                // The position is looked up in the current visible list rather than taken from the
                // holder, since earlier removals may have shifted rows.
                int idx = vocabularies.indexOf(voca);
                vocabularies.remove(idx);
                notifyItemRemoved(idx);
                if (vocabularies.isEmpty())
                    listener.empty();
            }
        }

        @OnClick(R.id.iv_sound)
        void itemClicked() {
            // Playing the sound is left to the handler, which receives the whole entry.
            handler.sound(voca);
        }

        /**
         * Opens the flash cards, which show every word of the lesson, at this word's index among
         * them; does nothing without a lesson.
         */
        @OnClick(R.id.cdv)
        void detail() {
            if (lesson == null)
                return;
            Intent intent = new Intent(context, FlashCardActivity.class);
            intent.putExtra("lesson", lesson);
            // The index comes from allVocabularies, not the visible list. For example, a word
            // shown in row 0 that is third in the lesson passes 2.
            intent.putExtra("cur", allVocabularies.indexOf(voca));
            context.startActivity(intent);
        }

        @OnLongClick(R.id.cdv)
        boolean itemLongClicked() {
            // The row stays visible even in unremembered-only mode until filter rebuilds the list.
            voca.isRemembered = !voca.isRemembered;
            setupRemember(voca.isRemembered, lnRemembered);
            VocaRealmEntry.remembered(context, voca.id, voca.lesson, voca.isRemembered);
            // Returning true consumes the long press, so the card's plain click does not also
            // fire.
            return true;
        }
    }
}
