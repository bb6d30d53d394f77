/*
 * Shows vocabulary flashcards in a RecyclerView. Each row holds an image, a flip card with the
 * word, phonetic and meaning, and favorite, remembered and sound buttons. Binding loads the image
 * from a local file when one exists and otherwise from a remote URL through Glide, and a progress
 * view stays visible until the load succeeds or fails. Taps toggle flags on the bound VocaEntry,
 * refresh the icon and save the change through VocaRealmEntry, while the sound tap goes to the
 * VocabularyHandler. filter rebuilds the shown list in place from a snapshot taken in the
 * constructor.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.VocabularyHandler;
import com.cylerix.evocaflashcard.realm.VocaRealmEntry;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.jporolibs.GlideApp;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import java.util.ArrayList;
import java.util.List;

public class FlashcardAdapter extends RecyclerView.Adapter<FlashcardAdapter.ViewHolder> {
    private VocabularyHandler handler;
    private Context context;
    /**
     * The caller's own list, which is the one displayed. filter clears and refills it in place, so
     * the caller's list changes too.
     */
    private List<VocaEntry> vocabularies;
    /**
     * Separate list that holds the same VocaEntry objects, so flag toggles show in both lists.
     * Entries added to the caller's list after construction are not in it, and filter(true)
     * replaces the shown list with this snapshot.
     */
    private List<VocaEntry> allVocabularies;
    private LessonEntry lesson;
    /**
     * Starts true because the constructor shows the full list unfiltered.
     */
    private boolean isAll = true;

    public FlashcardAdapter(Context context, List<VocaEntry> vocabularies, LessonEntry lesson, VocabularyHandler handler) {
       this.context = context;
        this.vocabularies = vocabularies;
        this.lesson = lesson;
        this.allVocabularies = new ArrayList<>();
        this.allVocabularies.addAll(vocabularies);
        this.handler = handler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_flashcard, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Holders are reused across positions, so voca is replaced on each bind and the click
        // handlers act on the entry now shown.
        final VocaEntry entry = vocabularies.get(position);
        holder.voca = entry;
        // A recycled holder may still show the back face from its last card, so it is turned to
        // the front before new data goes in.
        holder.flipToRight();
        holder.pb.setVisibility(View.VISIBLE);
        // Image files are keyed by entry id. When no local file exists, the remote name is the id
        // plus ".png", for example id 12 gives "12.png".
        if (!FileUtils.getImageFile(context, entry.id).exists()) {
            GlideApp.with(context)
                    .load(Config.getImageUrl(context, entry.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.pb.setVisibility(View.GONE);
                            // Returning false lets Glide go on to show the error drawable in iv.
                            // The listener only hides the progress view.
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

            // Local copy found, so it loads from a file URI instead of the network. The error and
            // progress handling match the remote branch.
            Uri uri = Uri.fromFile(FileUtils.getImageFile(context, entry.id));
            GlideApp.with(context)
                    .load(uri)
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

        holder.tvWord.setText("");
        // Word size is set to 32sp on every bind, so each card starts at the same size.
        holder.tvWord.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
        holder.tvWord.setText(entry.name);
        // Phonetic is wrapped in slashes, for example "kæt" is shown as "/kæt/".
        holder.tvPhonetic.setText("/" + entry.phonetic + "/");
        holder.tvMean.setText(entry.mean);
        setupFavorite(entry.isFavorited, holder.ivFavorite);
        setupRemember(entry.isRemembered, holder.ivRemembered);

    }

    /**
     * Both setup helpers make the icon visible and choose the active or inactive drawable from the
     * flag. The click handlers reuse them after each toggle.
     */
    private void setupFavorite(boolean isFavorited, ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(isFavorited ? R.drawable.ic_favorite_active : R.drawable.ic_favorite);
    }

    private void setupRemember(boolean isRemembered, ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(isRemembered ? R.drawable.ic_remembered_active : R.drawable.ic_remembered);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return vocabularies != null ? vocabularies.size() : 0;
    }

    /**
     * isAll true shows every entry, false hides remembered ones. Passing the current mode does
     * nothing, so toggling a remembered flag does not drop that card until the mode changes.
     */
    public void filter(boolean isAll) {
        if (isAll != this.isAll) {
            this.isAll = isAll;
            if (isAll) {
                // Clearing and refilling keeps the same list object, which the caller also holds.
                vocabularies.clear();
                vocabularies.addAll(allVocabularies);
            } else {
                vocabularies.clear();
                // Snapshot order is kept, and the remembered flag is read at the moment of
                // filtering.
                for (VocaEntry entry : allVocabularies) {
                    if (!entry.isRemembered) vocabularies.add(entry);
                }
            }
            // The whole list may change, so the adapter does a full refresh and no item-level
            // notifications.
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_favorited)
        ImageView ivFavorite;
        @BindView(R.id.iv_remembered)
        ImageView ivRemembered;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_word)
        TextView tvWord;
        @BindView(R.id.tv_phonetic)
        TextView tvPhonetic;
        @BindView(R.id.tv_mean)
        TextView tvMean;
        @BindView(R.id.flipcard)
        EasyFlipView flipView;
        @BindView(R.id.pb)
        View pb;
        VocaEntry voca;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Turning flip-on-touch off means the card only turns through flip(), which is called
            // by taps on the front and back views.
            flipView.setFlipOnTouch(false);
        }

        @OnClick({R.id.v_front, R.id.v_back})
        public void flip() {
            flipView.flipTheView();
        }

        @OnClick(R.id.iv_favorited)
        void favorited() {
            // Toggles the shared entry, so the snapshot sees the change too. It then saves the new
            // value, keyed by id and lesson.
            voca.isFavorited = !voca.isFavorited;
            setupFavorite(voca.isFavorited, ivFavorite);
            VocaRealmEntry.favorited(context, voca.id, voca.lesson, voca.isFavorited);
        }

        @OnClick(R.id.iv_sound)
        void sound() {
            handler.sound(voca);
        }

        @OnClick(R.id.iv_remembered)
        void remembered() {
            // Same toggle, redraw and save sequence as favorited, for the remembered flag. filter
            // reads this flag the next time the mode changes.
            voca.isRemembered = !voca.isRemembered;
            setupRemember(voca.isRemembered, ivRemembered);
            VocaRealmEntry.remembered(context, voca.id, voca.lesson, voca.isRemembered);
        }

        public void flipToRight() {
            // Turns only when the back is showing, so a card already on its front stays as it is.
            if (flipView.getCurrentFlipState() == EasyFlipView.FlipState.BACK_SIDE) {
                flipView.flipTheView();
            }
        }
    }
}
