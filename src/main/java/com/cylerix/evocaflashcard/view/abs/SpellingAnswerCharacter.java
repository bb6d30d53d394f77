/*
 * One answer slot in a spelling exercise, holding the expected character and any character the
 * user has placed. A tap on the card asks the listener to activate this slot unless done() has
 * been called. setStatus(true) marks the slot active and clears its earlier answer.
 * setStatus(false) redraws it with the placed answer, or as an empty grey slot. isCorrect compares
 * the placed and expected characters and colours the slot green or red.
 */
package com.cylerix.evocaflashcard.view.abs;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.listener.SpellingAnswerCharacterListener;

import java.util.List;

public class SpellingAnswerCharacter extends LinearLayout{
    private View view;
    private Context mContext;
    @BindView(R.id.tv)
    TextView tv;

    @BindView(R.id.cdv)
    CardView card;

    /**
     * Null means no character has been placed, which is what isAnswer reports.
     */
    private Character mAnswer = null;

    private int mStatus;
    private char mCharacter;
    private boolean isDone = false;
    public static final int STATUS_HINT = 4;

    private SpellingAnswerCharacterListener mListener;

    public SpellingAnswerCharacter(Context context,char character, SpellingAnswerCharacterListener listener) {
        super(context);
        mContext = context;
        mCharacter = character;
        // Must be set to a non-hint status before setup runs, or setStatus(false) there would
        // return early and the slot would miss its grey background.
        mStatus = STATUS_DEACTIVE;

        mListener = listener;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);

        init();
        setup();
    }

    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_DEACTIVE = 2;
    private void setup() {
        setStatus(false);
        tv.setText(" ");
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_spelling_answer_character, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Filling a slot raises the card and removes the text background, which sets a filled slot
     * apart from a grey empty one.
     */
    public void answer(char c){
        mAnswer = c;
        tv.setText(c+"");

        card.setCardElevation(3);
        tv.setBackground(null);
    }
    public void setStatus(boolean focus){
        // Once a slot is in STATUS_HINT, focus changes leave both its status and its look
        // unchanged.
        if(mStatus == STATUS_HINT)
            return ;

        mStatus = focus ? STATUS_ACTIVE : STATUS_DEACTIVE;

        if(focus) {
            tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            tv.setText(" ");
            mAnswer = null;
        } else{
            // Calling answer again brings back the filled style that the focus colour replaced.
            if(isAnswer()){
                answer(mAnswer);
            } else{
                tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.md_grey_400));
            }
        }

    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isAnswer(){
        return mAnswer!=null;
    }

    @OnClick(R.id.cdv)
    public void active(){
        if(isDone)
            return;

        mListener.active(this);


    }

    public boolean isCorrect() {

        boolean correct = mAnswer == mCharacter;
        tv.setBackgroundColor(ContextCompat.getColor(mContext, correct ? R.color.md_green_600 : R.color.md_red_900));

        return correct;
    }

    /**
     * Checks every slot without stopping at the first wrong one, so each gets its colour; two
     * right and one wrong gives false, with two green slots and one red.
     */
    public static boolean isCorrect(List<SpellingAnswerCharacter> answerCharacterList) {
        boolean isCorrect = true;
        for(SpellingAnswerCharacter ch: answerCharacterList){
            if(!ch.isCorrect())
                isCorrect = false;
        }

        return isCorrect;
    }

    public void done() {
        isDone = true;
    }

    public static void showHint() {

    }
}
