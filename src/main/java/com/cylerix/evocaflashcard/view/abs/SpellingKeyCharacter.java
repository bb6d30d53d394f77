/*
 * A tappable key on the spelling exercise's on-screen keyboard. It inflates its card layout into
 * itself, shows the one character it was built with, and on each tap of the card reports that
 * character to the listener.
 */
package com.cylerix.evocaflashcard.view.abs;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.listener.SpellingKeyCharacterListener;

public class SpellingKeyCharacter extends LinearLayout{
    private View view;
    private Context mContext;
    private char mCharacter;
    private SpellingKeyCharacterListener mListener;

    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.cdv)
    CardView card;

    public SpellingKeyCharacter(Context context, char character, SpellingKeyCharacterListener listener) {
        super(context);
        mContext = context;
        mCharacter = character;
        mListener = listener;

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);

        init();
        // setup writes to the bound text view, so it has to follow init, which does the binding.
        setup();
    }

    private void setup() {
        tv.setText(mCharacter+"");
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_spelling_key_character, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.cdv)
    void click(){
        // The key keeps no state, so every tap sends the same character and the listener decides
        // where it goes.
        mListener.onKey(mCharacter);
    }
}
