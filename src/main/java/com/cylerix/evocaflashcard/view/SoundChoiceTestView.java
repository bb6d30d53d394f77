/*
 * Runs a true-or-false listening question. setup picks a prompt word, which is either the correct
 * word or another word from the list. It shows that word's kanji, text or picture and plays the
 * correct word's sound half a second later. The player taps the true or false card to say whether
 * the prompt and the sound match. setup sets answer and mQuestion; answer() reads them, grades
 * only the first tap, colors the tapped card, reports to the listener and may reveal the word.
 */
package com.cylerix.evocaflashcard.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.TestListener;
import com.cylerix.evocaflashcard.util.Config;
import com.cylerix.evocaflashcard.util.FileUtils;
import com.cylerix.evocaflashcard.util.RandomUtils;
import com.cylerix.evocaflashcard.view.abs.TestView;
import com.cylerix.jporolibs.GlideApp;

import java.util.Collections;
import java.util.List;

public class SoundChoiceTestView extends TestView {
    @BindView(R.id.iv_question) ImageView ivQuestionPicture;
    @BindView(R.id.tv_question_kanji) TextView tvQuestionKanji;
    @BindView(R.id.tv_question_text) TextView tvQuestionText;
    @BindView(R.id.tv_answer) TextView tvAnswer;
    @BindView(R.id.ln_picture) View lnPicture;

    private VocaEntry mQuestion;
    /**
     * Set by the first tap on either card, so answer() ignores every later tap.
     */
    boolean isAnswered = false;
    /**
     * True when the prompt shows the correct word itself; answer() grades the tapped card against
     * this value.
     */
    boolean answer;

    public SoundChoiceTestView(Context context, int testType, LessonEntry lesson, List<VocaEntry> vocabularies, List<Integer> types, TestListener listener) {
        super(context, testType, lesson, vocabularies, types, listener);
    }

    @Override
    protected int getLayout() {
        return R.layout.layout_sound_choice_test;
    }

    @Override
    protected void setup() {
        // A coin flip decides whether the prompt is the correct word (true) or a different word
        // (false); with no different word in the list it is always the correct one.
        answer = RandomUtils.randInt(0, 1) == 0 || Collections.frequency(mVocabularies, mCorrect) == mVocabularies.size();
        mQuestion = mCorrect;
        // When the answer is false, draws until a word different from mCorrect comes up.
        while (!answer && mCorrect.equals(mQuestion)) {
            // This loop runs only when answer is false, which needs at least one entry unequal to
            // mCorrect. An empty list passes the frequency check above (0 equals size 0), so the
            // loop never draws from an empty list.
            mQuestion = mVocabularies.get(RandomUtils.randInt(0, mVocabularies.size() - 1));
        }

        // Content types other than 1, 3, 4 and 5 set no prompt here.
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
        }

        // Plays mCorrect's sound, not mQuestion's, 500 ms later on the thread that ran setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sound();
            }
        }, 500);

        // The text is filled now, but answer() shows it only after a tap and only in some cases.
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
     * Uses the locally saved image when its file exists. Otherwise it loads id + ".png" from the
     * configured URL, showing a loading drawable meanwhile and a no-connection drawable on
     * failure.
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

    @OnClick({R.id.cdv_true, R.id.cdv_false})
    void answer(CardView card) {
        if(isAnswered){
            return;
        }

        isAnswered = true;
        // && binds tighter than ||, so the tap is right when false is tapped on a mismatched
        // prompt or true on a matching one. For example, with answer false and cdv_false tapped,
        // result is true.
        boolean result = card.getId() == R.id.cdv_false && !answer || answer && card.getId() == R.id.cdv_true;
        card.setCardBackgroundColor(ContextCompat.getColor(mContext, result ? R.color.md_green_500 : R.color.md_red_500));
        // Always reports mCorrect, whichever word the prompt showed.
        mListener.answer(mCorrect, result);

        // The correct name is revealed only when neither the question nor the answer content type
        // is 1.
        if(mQuestionContentType != 1 && mAnswerContentType != 1){
            tvAnswer.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_speaker)
    void sound(){
        // Always plays the correct word, whatever the prompt shows.
        mListener.playSound(mCorrect);
    }

    @OnTouch(R.id.iv_speaker)
    boolean soundEffect(View v, MotionEvent event){
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ImageView view = (ImageView) v;
                // Applies a color filter to the speaker icon while it is pressed.
                view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                view.invalidate();
                break;
            }
            // Falls through, so both release and cancel clear the filter set on press.
            case MotionEvent.ACTION_UP:

            case MotionEvent.ACTION_CANCEL: {
                ImageView view = (ImageView) v;
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
        }

        // Returning false leaves the event unconsumed, so the speaker's click handler still runs
        // sound().
        return false;
    }
}
