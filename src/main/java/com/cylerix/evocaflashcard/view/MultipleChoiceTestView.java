/*
 * Renders one multiple-choice vocabulary question and takes a single answer for it. setup() shows
 * the question in the panel for mQuestionContentType and fills one of five answer panels for
 * mAnswerContentType. Tapping a card maps it to a, b, c or d, compares that entry with mCorrect,
 * colours the card, reports the result to mListener and reveals the correct name. The isAnswered
 * flag makes only the first tap count. The correct entry's sound is played 500 ms after setup when
 * the question is audio, otherwise 500 ms after answering.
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
import android.widget.LinearLayout;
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
import com.cylerix.evocaflashcard.view.abs.TestView;
import com.cylerix.jporolibs.GlideApp;

import java.util.List;

public class MultipleChoiceTestView extends TestView {

    @BindView(R.id.iv_question)
    ImageView ivQuestionPicture;
    @BindView(R.id.iv_a)
    ImageView ivA;
    @BindView(R.id.iv_b)
    ImageView ivB;
    @BindView(R.id.iv_c)
    ImageView ivC;
    @BindView(R.id.iv_d)
    ImageView ivD;
    @BindView(R.id.ln_picture)
    View lnPicture;
    @BindView(R.id.ln_answer_picture)
    LinearLayout lnAnswerPicture;
    @BindView(R.id.tv_question_kanji)
    TextView tvQuestionKanji;
    @BindView(R.id.tv_question_text)
    TextView tvQuestionText;
    @BindView(R.id.ln_speaker)
    LinearLayout lnQuestionSound;

    @BindView(R.id.tv_kanji_a)
    TextView tvKanjiA;
    @BindView(R.id.tv_kanji_b)
    TextView tvKanjiB;
    @BindView(R.id.tv_kanji_c)
    TextView tvKanjiC;
    @BindView(R.id.tv_kanji_d)
    TextView tvKanjiD;
    @BindView(R.id.ln_answer_kanji)
    LinearLayout lnAnswerKanji;

    @BindView(R.id.tv_text_a)
    TextView tvTextA;
    @BindView(R.id.tv_text_b)
    TextView tvTextB;
    @BindView(R.id.tv_text_c)
    TextView tvTextC;
    @BindView(R.id.tv_text_d)
    TextView tvTextD;
    @BindView(R.id.ln_answer_text)
    LinearLayout lnAnswerText;

    @BindView(R.id.tv_kanji_a2)
    TextView tvKanjiA2;
    @BindView(R.id.tv_kanji_b2)
    TextView tvKanjiB2;
    @BindView(R.id.tv_kanji_c2)
    TextView tvKanjiC2;
    @BindView(R.id.tv_kanji_d2)
    TextView tvKanjiD2;
    @BindView(R.id.ln_answer_kanji2)
    LinearLayout lnAnswerKanji2;

    @BindView(R.id.tv_text_a2)
    TextView tvTextA2;
    @BindView(R.id.tv_text_b2)
    TextView tvTextB2;
    @BindView(R.id.tv_text_c2)
    TextView tvTextC2;
    @BindView(R.id.tv_text_d2)
    TextView tvTextD2;
    @BindView(R.id.ln_answer_text2)
    LinearLayout lnAnswerText2;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * Only answer() sets this flag and nothing here clears it, so each instance accepts one answer
     * and ignores every later tap.
     */
    boolean isAnswered = false;

    /**
     * Adds nothing to the base constructor; all the m-prefixed fields used below are TestView's.
     */
    public MultipleChoiceTestView(Context context, int testType, LessonEntry lesson, List<VocaEntry> vocabularies, List<Integer> types, TestListener listener) {
        super(context, testType, lesson, vocabularies, types, listener);
    }

    // Content types: 1 = kanji, 3 = phonetic text, 4 = meaning, 5 = picture, 6 = sound
    @Override
    protected void setup() {
        // Question types outside 1 and 3 to 6 match no case, so no question panel is made visible.
        switch (mQuestionContentType) {
            case 1:
                tvQuestionKanji.setVisibility(View.VISIBLE);
                tvQuestionKanji.setText(getContentText(mCorrect, mQuestionContentType));
                break;
            case 3:
            case 4:
                tvQuestionText.setVisibility(View.VISIBLE);
                tvQuestionText.setText(getContentText(mCorrect, mQuestionContentType));
                break;
            case 5:
                lnPicture.setVisibility(View.VISIBLE);
                showImage(mCorrect, ivQuestionPicture);
                break;
            case 6:
                lnQuestionSound.setVisibility(View.VISIBLE);
                break;
        }

        // Only 1, 3, 4 and 5 have answer panels; with answer type 6 no options are shown.
        switch (mAnswerContentType) {
            case 1:
                showAnswerKanji(mAnswerContentType, mQuestionContentType);
                break;
            case 3:
            case 4:
                showAnswerText(mAnswerContentType, mQuestionContentType);
                break;
            case 5:
                showAnswerPicture();
                break;
        }

        // Audio questions play straight away after a half-second delay, and answer() skips its own
        // playback in that case so the sound is not repeated.
        if (mQuestionContentType == 6) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sound();
                }
            }, 500);
        }

        // The correct name is filled in now but stays hidden until answer() decides whether to
        // reveal it.
        tvAnswer.setText(mCorrect.name);
        invalidate();
    }

    private void showAnswerText(int answerContentType, int questionContentType) {
        // A picture question takes the first text layout, and every other question type uses the
        // "2" layout set. For example, question 5 with answer 4 fills tvTextA..D with each entry's
        // mean, while question 3 with answer 4 fills tvTextA2..D2.
        if (questionContentType == 5) {
            lnAnswerText.setVisibility(View.VISIBLE);
            tvTextA.setText(getContentText(a, answerContentType));
            tvTextB.setText(getContentText(b, answerContentType));
            tvTextC.setText(getContentText(c, answerContentType));
            tvTextD.setText(getContentText(d, answerContentType));
        } else {
            lnAnswerText2.setVisibility(View.VISIBLE);
            tvTextA2.setText(getContentText(a, answerContentType));
            tvTextB2.setText(getContentText(b, answerContentType));
            tvTextC2.setText(getContentText(c, answerContentType));
            tvTextD2.setText(getContentText(d, answerContentType));
        }
    }

    private void showAnswerKanji(int answerContentType, int questionContentType) {
        // Same split as showAnswerText: picture questions use the first kanji set, and the rest
        // use the "2" set.
        if (questionContentType == 5) {
            lnAnswerKanji.setVisibility(View.VISIBLE);
            tvKanjiA.setText(getContentText(a, answerContentType));
            tvKanjiB.setText(getContentText(b, answerContentType));
            tvKanjiC.setText(getContentText(c, answerContentType));
            tvKanjiD.setText(getContentText(d, answerContentType));
        } else {
            lnAnswerKanji2.setVisibility(View.VISIBLE);
            tvKanjiA2.setText(getContentText(a, answerContentType));
            tvKanjiB2.setText(getContentText(b, answerContentType));
            tvKanjiC2.setText(getContentText(c, answerContentType));
            tvKanjiD2.setText(getContentText(d, answerContentType));
        }
    }

    private void showAnswerPicture() {
        lnAnswerPicture.setVisibility(View.VISIBLE);
        showImage(a, ivA);
        showImage(b, ivB);
        showImage(c, ivC);
        showImage(d, ivD);
    }

    /**
     * Maps 1 to name, 3 to phonetic and 4 to mean. Types 5 and 6 have no text, so they fall
     * through to an empty string.
     */
    private String getContentText(VocaEntry voca, int type) {
        switch (type) {
            case 1:
                return voca.name;
            case 3:
                return voca.phonetic;
            case 4:
                return voca.mean;
        }
        return "";
    }

    private void showImage(VocaEntry voca, ImageView imageView) {
        // A local image file is preferred. Only when it is missing is the image fetched from the
        // URL Config builds from the id, e.g. id 42 requests "42.png". Both paths show ic_loading
        // while loading and ic_no_connection on failure.
        if (!FileUtils.getImageFile(mContext, voca.id).exists()) {
            GlideApp.with(mContext)
                    .load(Config.getImageUrl(mContext, voca.id + ".png"))
                    .error(R.drawable.ic_no_connection)
                    .placeholder(R.drawable.ic_loading)
                    .into(imageView);
        } else {
            GlideApp.with(mContext)
                    .load(Uri.fromFile(FileUtils.getImageFile(mContext, voca.id)))
                    .error(R.drawable.ic_no_connection)
                    .placeholder(R.drawable.ic_loading)
                    .into(imageView);
        }
    }

    @OnClick({R.id.cdv_kanji_a, R.id.cdv_kanji_b, R.id.cdv_kanji_c, R.id.cdv_kanji_d,
            R.id.cdv_picture_a, R.id.cdv_picture_b, R.id.cdv_picture_c, R.id.cdv_picture_d,
            R.id.cdv_kanji_a2, R.id.cdv_kanji_b2, R.id.cdv_kanji_c2, R.id.cdv_kanji_d2,
            R.id.cdv_text_a, R.id.cdv_text_b, R.id.cdv_text_c, R.id.cdv_text_d,
            R.id.cdv_text_a2, R.id.cdv_text_b2, R.id.cdv_text_c2, R.id.cdv_text_d2})
    void answer(final CardView view) {
        // This check runs before any work, so a second tap on any card, correct or not, changes
        // nothing.
        if (isAnswered) {
            return;
        }
        isAnswered = true;
        VocaEntry answer = null;
        // Each letter has five card ids, one per answer layout; only the visible layout's cards
        // can be tapped. An id not listed leaves answer null, and the equals check then counts the
        // tap as wrong.
        switch (view.getId()) {
            case R.id.cdv_kanji_a:
            case R.id.cdv_picture_a:
            case R.id.cdv_kanji_a2:
            case R.id.cdv_text_a:
            case R.id.cdv_text_a2:
                answer = a;
                break;
            case R.id.cdv_kanji_b:
            case R.id.cdv_picture_b:
            case R.id.cdv_kanji_b2:
            case R.id.cdv_text_b:
            case R.id.cdv_text_b2:
                answer = b;
                break;
            case R.id.cdv_kanji_c:
            case R.id.cdv_picture_c:
            case R.id.cdv_kanji_c2:
            case R.id.cdv_text_c:
            case R.id.cdv_text_c2:
                answer = c;
                break;
            case R.id.cdv_kanji_d:
            case R.id.cdv_picture_d:
            case R.id.cdv_kanji_d2:
            case R.id.cdv_text_d:
            case R.id.cdv_text_d2:
                answer = d;
                break;
        }

        boolean isCorrect = mCorrect.equals(answer);
        // Picture cards are also dimmed to half opacity when they are coloured.
        if (mAnswerContentType == 5) {
            view.setAlpha(0.5f);
        }
        // Only the tapped card is coloured: green if it matched mCorrect, red otherwise. The
        // correct card is not highlighted.
        view.setCardBackgroundColor(ContextCompat.getColor(mContext, isCorrect ? R.color.md_green_500 : R.color.md_red_500));
        // The listener is told which entry was asked and whether it was answered correctly, not
        // which option was picked.
        mListener.answer(mCorrect, isCorrect);
        // tvAnswer holds mCorrect.name, which is the kanji text itself. It is therefore revealed
        // only when neither the question nor the answers already show kanji.
        if (!(mQuestionContentType == 1
                || mAnswerContentType == 1)) {
            tvAnswer.setVisibility(View.VISIBLE);
        }

        // Non-audio questions play the correct entry's sound half a second after the answer; audio
        // questions already played it in setup.
        if (mQuestionContentType != 6) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sound();
                }
            }, 500);
        }
    }

    @OnTouch(R.id.iv_speaker)
    boolean soundEffect(View v, MotionEvent event) {
        // Moves outside these three actions leave the tint as it is. The tint is removed on UP or
        // CANCEL, so a drag that ends elsewhere still clears it.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The cast assumes the view bound to iv_speaker is an ImageView with a drawable set.
                ImageView view = (ImageView) v;
                //clear the overlay
                view.getDrawable().clearColorFilter();
                view.invalidate();
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // SRC_ATOP darkens only the opaque pixels of the speaker icon, not its transparent
                // background.
                ImageView view = (ImageView) v;
                //overlay is black with transparency of 0x77 (119)
                view.getDrawable().setColorFilter(0x77000000, PorterDuff.Mode.SRC_ATOP);
                view.invalidate();
                break;
            }
        }
        // Returning false leaves the touch unconsumed, so the view's click handling still runs and
        // the @OnClick sound() below fires.
        return false;
    }

    /**
     * Used both for speaker taps and for the delayed playback from setup() and answer(); the
     * listener does the actual playback of mCorrect.
     */
    @OnClick(R.id.iv_speaker)
    void sound() {
        mListener.playSound(mCorrect);
    }

    @Override
    protected int getLayout() {
        // Every id bound or listened to above must exist in this layout for the bindings to
        // resolve.
        return R.layout.layout_multiple_choice_test;
    }
}
