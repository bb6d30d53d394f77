/*
 * Runs a spelling question. setup shows the prompt for the correct word as kanji, text, picture or
 * sound. It lays out one answer slot per character of the word's name and a shuffled row of keys
 * made from those characters plus extra ones taken from the other words. Each key press in onKey
 * fills a slot, then active moves the highlight to the next unfilled slot, wrapping around the
 * end. When no slot is left, checkAnswer marks every slot done, grades them with
 * SpellingAnswerCharacter.isCorrect, reports to the listener, reveals the word and plays its
 * sound; isAnswered then blocks further input.
 */
package com.cylerix.evocaflashcard.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.SpellingAnswerCharacterListener;
import com.cylerix.evocaflashcard.listener.SpellingKeyCharacterListener;
import com.cylerix.evocaflashcard.listener.TestListener;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.evocaflashcard.view.abs.SpellingAnswerCharacter;
import com.cylerix.evocaflashcard.view.abs.SpellingKeyCharacter;
import com.cylerix.evocaflashcard.view.abs.TestView;
import com.cylerix.jporolibs.GlideApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class SpellingTestView extends TestView implements SpellingKeyCharacterListener, SpellingAnswerCharacterListener {
    @BindView(R.id.iv_question) ImageView ivQuestionPicture;
    @BindView(R.id.tv_question_kanji) TextView tvQuestionKanji;
    @BindView(R.id.tv_question_text) TextView tvQuestionText;
    @BindView(R.id.ln_character_container) LinearLayout lnCharacterContainer;
    @BindView(R.id.ln_key_container) LinearLayout lnKeyContainer;
    @BindView(R.id.tv_answer) TextView tvAnswer;
    @BindView(R.id.ln_picture) View lnPicture;
    @BindView(R.id.ln_speaker) LinearLayout lnQuestionSound;

    /**
     * Answer slots in the order of the correct word's characters; the slot at index 0 is
     * highlighted first.
     */
    private List<SpellingAnswerCharacter> mCharacters;

    private VocaEntry mQuestion;
    /**
     * Set by checkAnswer; after that, onKey stops filling slots and active and checkAnswer do
     * nothing.
     */
    boolean isAnswered = false;
    boolean isShowcase = false;

    public SpellingTestView(Context context, int testType, LessonEntry lesson, List<VocaEntry> vocabularies, List<Integer> types, TestListener listener) {
        super(context, testType, lesson, vocabularies, types, listener);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_spelling_test;
    }

    @Override
    protected void setup() {
        mQuestion = mCorrect;

        switch (mQuestionContentType) {
            case 1:
                tvQuestionKanji.setVisibility(View.VISIBLE);
                tvQuestionKanji.setText(getContentText(mQuestion, mQuestionContentType));
                break;

            case 3:
            case 4:
                tvQuestionText.setVisibility(View.VISIBLE);
                tvQuestionText.setText(getContentText(mQuestion, mQuestionContentType));
                break;
            case 5:
                lnPicture.setVisibility(View.VISIBLE);
                showImage(mQuestion, ivQuestionPicture);
                break;
            case 6:
                lnQuestionSound.setVisibility(View.VISIBLE);
                // Plays the sound right away; for this type, checkAnswer does not play it again
                // after grading.
                mListener.playSound(mCorrect);
                break;
        }

        mCharacters = new ArrayList<>();
        List<Character> keyCharacters = new ArrayList<>();

        // Every character becomes a key, duplicates included, so a name with a repeated letter
        // gets that key twice.
        for (char c : mCorrect.name.toCharArray()) {
            SpellingAnswerCharacter character = new SpellingAnswerCharacter(mContext, c, this);
            mCharacters.add(character);
            lnCharacterContainer.addView(character);

            keyCharacters.add(c);
        }

        // Adds characters not yet among the keys, word by word, and stops once there are six or
        // more keys. The size check comes after the add, so a six-letter correct word can still
        // gain one key: the first character of the first word is checked before the loop stops,
        // which gives seven keys.
        for (VocaEntry vocabulary : mVocabularies) {
            for (char c : vocabulary.name.toCharArray()) {
                boolean isExist = false;
                for (Character character : keyCharacters){
                    // Compares by value, because the Character is unboxed to char.
                    if(character == c){
                        isExist = true;
                        break;
                    }
                }

                if (!isExist) {
                    keyCharacters.add(c);
                }

                if (keyCharacters.size() >= 6) {
                    break;
                }
            }

            if (keyCharacters.size() >= 6) {
                break;
            }
        }

        // Shuffled so that the keys do not follow the word's character order.
        Collections.shuffle(keyCharacters);
        for (char c : keyCharacters) {
            lnKeyContainer.addView(new SpellingKeyCharacter(mContext, c, this));
        }

        // Highlights the first slot; the name must have at least one character, or get(0) throws.
        mCharacters.get(0).setStatus(true);
        // Filled now but shown only by checkAnswer.
        tvAnswer.setText(mCorrect.name);
    }

    /**
     * Maps type 1 to name, 3 to phonetic and 4 to mean; any other type gives an empty string.
     */
    private String getContentText(VocaEntry entry, int contentType) {
        String content = "";
        switch (contentType) {
            case 1:
                content = entry.name;
                break;

            case 3:
                content = entry.phonetic;
                break;

            case 4:
                content = entry.mean;
                break;
        }
        return content;
    }

    /**
     * Loads the local image file when it exists, otherwise id + ".png" from the configured URL,
     * with loading and no-connection drawables.
     */
    private void showImage(VocaEntry entry, ImageView imageView) {
        if (!FileUtils.getImageFile(mContext, entry.id).exists()) {
            GlideApp.with(mContext)
                    .load(Config.getImageUrl(mContext, entry.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .placeholder(R.drawable.ic_loading)
                    .into(imageView);
        } else {
            GlideApp.with(mContext)
                    .load(Uri.fromFile(FileUtils.getImageFile(mContext, entry.id)))
                    .error(R.drawable.ic_no_connection)
                    .placeholder(R.drawable.ic_loading)
                    .into(imageView);
        }
    }

    @Override
    public void onKey(char key) {
        // The click sound plays before the isAnswered check, so keys still click after grading.
        mListener.playSound("click.mp3");

        if (isAnswered) {
            return;
        }

        SpellingAnswerCharacter next = null;
        for (int i = 0; i < mCharacters.size(); i++) {
            SpellingAnswerCharacter character = mCharacters.get(i);

            // Fills the active slot first.
            if (character.getStatus() == SpellingAnswerCharacter.STATUS_ACTIVE) {
                next = character;
                break;
            }
        }
        // Fallback for when no slot is highlighted.
        if(next == null){
            for (int i = 0; i < mCharacters.size(); i++) {
                SpellingAnswerCharacter character = mCharacters.get(i);

                // With no active slot, takes the first inactive or not yet answered slot.
                if (character.getStatus() == SpellingAnswerCharacter.STATUS_DEACTIVE || !character.isAnswer()) {
                    next = character;
                    break;
                }
            }
        }

        // No slot can take the key, so the slots are graded as they stand.
        if(next == null){
            checkAnswer();
            return;
        }

        next.answer(key);
        // Shows the tutorial on the filled slot when the word has more than one character.
        if (!isAnswered && mCharacters.size() > 1) {
            isShowcase = true;
            showcase(next);
        }

        SpellingAnswerCharacter nextCharacter = null;

        // Searches from the filled slot onward, wrapping with the modulo. With four slots and next
        // at index 2, n runs 2, 3, 4, 5 and checks slots 2, 3, 0, 1.
        for (int i = 0; i < mCharacters.size(); i++) {
            int n = mCharacters.indexOf(next) + i;
            if (!mCharacters.get(n % mCharacters.size()).isAnswer()) {
                nextCharacter = mCharacters.get(n % mCharacters.size());
                break;
            }
        }

        // Every slot holds a character, so the word is graded.
        if (nextCharacter == null) {
            checkAnswer();
            return;
        }
        active(nextCharacter);
    }

    private void checkAnswer() {
        if (isAnswered) {
            return;
        }

        // Marks all slots done before the grading below.
        for (SpellingAnswerCharacter character : mCharacters) {
            character.done();
        }

        isAnswered = true;
        boolean result = SpellingAnswerCharacter.isCorrect(mCharacters);
        mListener.answer(mCorrect, result);
        tvAnswer.setVisibility(View.VISIBLE);

        // Plays the correct word 500 ms after grading, unless the prompt was already its sound
        // (type 6).
        if (mQuestionContentType != 6) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sound();
                }
            }, 500);
        }
    }

    /**
     * Moves the highlight to one slot by turning every slot off and then the chosen one on;
     * ignored once the word is graded.
     */
    @Override
    public void active(SpellingAnswerCharacter character) {
        if (isAnswered) {
            return;
        }

        for (SpellingAnswerCharacter answerCharacter : mCharacters) {
            answerCharacter.setStatus(false);
        }

        character.setStatus(true);
    }

    @OnClick(R.id.iv_speaker)
    void sound(){
        mListener.playSound(mCorrect);
    }

    /**
     * Applies a color filter to the speaker icon on press and clears it on release or cancel. It
     * returns false, so the click handler still plays the sound.
     */
    @OnTouch(R.id.iv_speaker)
    boolean soundEffect(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ImageView view = (ImageView) v;
                view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                view.invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL: {
                ImageView view = (ImageView) v;
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
        }

        return false;
    }

    /**
     * Shows one tutorial step pointing at v, using a fixed sequence id that lets the library show
     * it only once. mContext must be an Activity. A failed cast or any other exception is caught
     * and printed, so the test goes on without the tutorial.
     */
    private void showcase(View v) {
        try {
            ShowcaseConfig config = new ShowcaseConfig();
            config.setDelay(0);

            MaterialShowcaseSequence sequence = new MaterialShowcaseSequence((Activity) mContext, "SHOWCASE_5X");
            sequence.setConfig(config);

            sequence.addSequenceItem(v, mContext.getString(R.string.text_tutorial_7), mContext.getString(R.string.text_got_it));

            sequence.start();
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
