/*
 * Lists selectable languages in a RecyclerView and reports a tapped row to a LanguageHandler. Each
 * bind stores the Language on its holder, so a tap on the row container passes that language
 * object to the handler. The list passed in is used as given, and a null list counts as empty.
 */
package com.cylerix.evocaflashcard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.cylerix.evocaflashcard.entry.Language;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {
    private Context context;
    private List<Language> languages;
    private LanguageHandler languageHandler;

    public LanguageAdapter(Context context, List<Language> languages, LanguageHandler languageHandler) {
        this.context = context;
        this.languages = languages;
        this.languageHandler = languageHandler;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Language language = languages.get(position);
        // The holder keeps the bound Language, so a recycled row reports its current language when
        // tapped.
        holder.language = language;
        holder.tvLanguage.setText(language.language);
        // icon is used as a drawable resource id.
        holder.ivIcon.setImageResource(language.icon);
    }

    @Override
    public int getItemCount() {
        return languages != null ? languages.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvLanguage)
        TextView tvLanguage;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        Language language;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.lnContainer)
        void selected() {
            // Forwards the whole Language object, not a position, so the callback does not depend
            // on where the row is in the list.
            languageHandler.selected(language);
        }
    }

    /**
     * Callback that receives the Language whose row the user tapped.
     */
    public interface LanguageHandler {
        void selected(Language language);
    }
}
