/*
 * Looks up the child views the multiple-choice test screen uses and assigns them into the target's
 * package-visible fields. It also wires the answer cards and the speaker icon to the target's
 * handlers, and unbind later reverses all of it. The constructor does the typed lookups first,
 * then goes card by card, keeping each clickable view in a private field so unbind can detach its
 * listener, because the anonymous listeners capture the target. All twenty answer cards route to
 * the single target method answer, which receives the tapped card as a CardView. Calls pair up:
 * one constructor, then at most one unbind, after which the target's bound fields are null.
 */
package com.cylerix.evocaflashcard.view;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class MultipleChoiceTestView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here marks the bindings as already
     * cleared.
     */
    private MultipleChoiceTestView target;

    /**
     * Views that received listeners are kept here only so unbind can detach them; the target has
     * no field for these cards.
     */
    private View cdvPictureAView;
    private View cdvPictureBView;
    private View cdvPictureCView;
    private View cdvPictureDView;
    private View cdvTextAView;
    private View cdvTextBView;
    private View cdvTextCView;
    private View cdvTextDView;
    private View cdvTextA2View;
    private View cdvTextB2View;
    private View cdvTextC2View;
    private View cdvTextD2View;
    private View cdvKanjiAView;
    private View cdvKanjiBView;
    private View cdvKanjiCView;
    private View cdvKanjiDView;
    private View cdvKanjiA2View;
    private View cdvKanjiB2View;
    private View cdvKanjiC2View;
    private View cdvKanjiD2View;
    /**
     * The speaker icon carries both a click and a touch listener, so unbind must clear both.
     */
    private View ivSpeakerView;

    /**
     * Uses the target itself as the root to search, which works because MultipleChoiceTestView is
     * a View; every id below must lie inside the layout it holds.
     */
    @UiThread
    public MultipleChoiceTestView_ViewBinding(MultipleChoiceTestView target) {
        this(target, target);
    }

    /**
     * The lint check silenced here flags views that get an OnTouchListener, as the speaker icon
     * does at the end of this constructor.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public MultipleChoiceTestView_ViewBinding(final MultipleChoiceTestView target, View source) {
        // Stored first so that unbind can later tell a first call from a repeated one.
        this.target = target;

        // Reused for each clickable view; each result is copied into its private field before the
        // next lookup overwrites it.
        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is absent
        // from source, and the typed form also throws when the view is not of the given class, so
        // a layout missing any of these ids stops construction here.
        target.ivQuestionPicture = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestionPicture'", ImageView.class);
        target.lnQuestionSound = Utils.findRequiredViewAsType(source, R.id.ln_speaker, "field 'lnQuestionSound'", LinearLayout.class);
        target.tvQuestionKanji = Utils.findRequiredViewAsType(source, R.id.tv_question_kanji, "field 'tvQuestionKanji'", TextView.class);
        target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        target.tvTextA = Utils.findRequiredViewAsType(source, R.id.tv_text_a, "field 'tvTextA'", TextView.class);
        target.tvTextB = Utils.findRequiredViewAsType(source, R.id.tv_text_b, "field 'tvTextB'", TextView.class);
        target.tvTextC = Utils.findRequiredViewAsType(source, R.id.tv_text_c, "field 'tvTextC'", TextView.class);
        target.tvTextD = Utils.findRequiredViewAsType(source, R.id.tv_text_d, "field 'tvTextD'", TextView.class);
        target.tvTextA2 = Utils.findRequiredViewAsType(source, R.id.tv_text_a2, "field 'tvTextA2'", TextView.class);
        target.tvTextB2 = Utils.findRequiredViewAsType(source, R.id.tv_text_b2, "field 'tvTextB2'", TextView.class);
        target.tvTextC2 = Utils.findRequiredViewAsType(source, R.id.tv_text_c2, "field 'tvTextC2'", TextView.class);
        target.tvTextD2 = Utils.findRequiredViewAsType(source, R.id.tv_text_d2, "field 'tvTextD2'", TextView.class);
        target.tvKanjiA = Utils.findRequiredViewAsType(source, R.id.tv_kanji_a, "field 'tvKanjiA'", TextView.class);
        target.tvKanjiB = Utils.findRequiredViewAsType(source, R.id.tv_kanji_b, "field 'tvKanjiB'", TextView.class);
        target.tvKanjiC = Utils.findRequiredViewAsType(source, R.id.tv_kanji_c, "field 'tvKanjiC'", TextView.class);
        target.tvKanjiD = Utils.findRequiredViewAsType(source, R.id.tv_kanji_d, "field 'tvKanjiD'", TextView.class);
        target.tvKanjiA2 = Utils.findRequiredViewAsType(source, R.id.tv_kanji_a2, "field 'tvKanjiA2'", TextView.class);
        target.tvKanjiB2 = Utils.findRequiredViewAsType(source, R.id.tv_kanji_b2, "field 'tvKanjiB2'", TextView.class);
        target.tvKanjiC2 = Utils.findRequiredViewAsType(source, R.id.tv_kanji_c2, "field 'tvKanjiC2'", TextView.class);
        target.tvKanjiD2 = Utils.findRequiredViewAsType(source, R.id.tv_kanji_d2, "field 'tvKanjiD2'", TextView.class);
        target.ivA = Utils.findRequiredViewAsType(source, R.id.iv_a, "field 'ivA'", ImageView.class);
        target.ivB = Utils.findRequiredViewAsType(source, R.id.iv_b, "field 'ivB'", ImageView.class);
        target.ivC = Utils.findRequiredViewAsType(source, R.id.iv_c, "field 'ivC'", ImageView.class);
        target.ivD = Utils.findRequiredViewAsType(source, R.id.iv_d, "field 'ivD'", ImageView.class);
        target.lnAnswerPicture = Utils.findRequiredViewAsType(source, R.id.ln_answer_picture, "field 'lnAnswerPicture'", LinearLayout.class);
        target.lnAnswerText = Utils.findRequiredViewAsType(source, R.id.ln_answer_text, "field 'lnAnswerText'", LinearLayout.class);
        target.lnAnswerText2 = Utils.findRequiredViewAsType(source, R.id.ln_answer_text2, "field 'lnAnswerText2'", LinearLayout.class);
        target.lnAnswerKanji = Utils.findRequiredViewAsType(source, R.id.ln_answer_kanji, "field 'lnAnswerKanji'", LinearLayout.class);
        target.lnAnswerKanji2 = Utils.findRequiredViewAsType(source, R.id.ln_answer_kanji2, "field 'lnAnswerKanji2'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        // Looked up without a type check, so a view of any class satisfies this id.
        target.lnPicture = Utils.findRequiredView(source, R.id.ln_picture, "field 'lnPicture'");
        // Answer cards follow in five groups of four (picture, text, second text, kanji, second
        // kanji); each card is fetched, remembered for unbind, and given a debouncing click
        // listener that drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.cdv_picture_a, "method 'answer'");
        cdvPictureAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is cast to CardView only at click time, because the lookup
                // above is untyped; an id bound to a view of another class would throw
                // IllegalStateException on the first tap rather than during construction.
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // Same pattern for card B; answer tells the cards apart only by the CardView it receives,
        // so adding a card needs another block like this, a matching private field, and matching
        // unbind lines.
        view = Utils.findRequiredView(source, R.id.cdv_picture_b, "method 'answer'");
        cdvPictureBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_picture_c, "method 'answer'");
        cdvPictureCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_picture_d, "method 'answer'");
        cdvPictureDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // Text cards A to D get the same listener body as the picture cards, so a tap on any of
        // them reaches the same answer method.
        view = Utils.findRequiredView(source, R.id.cdv_text_a, "method 'answer'");
        cdvTextAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_b, "method 'answer'");
        cdvTextBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_c, "method 'answer'");
        cdvTextCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_d, "method 'answer'");
        cdvTextDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // Second set of text cards, ids ending in 2; each id must still be present in the layout
        // or construction fails.
        view = Utils.findRequiredView(source, R.id.cdv_text_a2, "method 'answer'");
        cdvTextA2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_b2, "method 'answer'");
        cdvTextB2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_c2, "method 'answer'");
        cdvTextC2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_text_d2, "method 'answer'");
        cdvTextD2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // Kanji cards A to D, also routed to answer with the tapped card.
        view = Utils.findRequiredView(source, R.id.cdv_kanji_a, "method 'answer'");
        cdvKanjiAView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_b, "method 'answer'");
        cdvKanjiBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_c, "method 'answer'");
        cdvKanjiCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_d, "method 'answer'");
        cdvKanjiDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // Second kanji cards, the last four of the twenty answer cards.
        view = Utils.findRequiredView(source, R.id.cdv_kanji_a2, "method 'answer'");
        cdvKanjiA2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_b2, "method 'answer'");
        cdvKanjiB2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_c2, "method 'answer'");
        cdvKanjiC2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_kanji_d2, "method 'answer'");
        cdvKanjiD2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        // The description names both methods so that a missing speaker id reports both handlers in
        // one error.
        view = Utils.findRequiredView(source, R.id.iv_speaker, "method 'sound' and method 'soundEffect'");
        ivSpeakerView = view;
        // A completed tap on the speaker calls target.sound, subject to the touch listener set
        // just below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sound();
            }
        });
        // Android runs the touch listener before the view's own touch handling; when soundEffect
        // returns true the event is consumed, the view's click processing is skipped, and sound
        // does not run for that gesture, while returning false lets the tap reach sound.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.soundEffect(p0, p1);
            }
        });
    }

    /**
     * Clears everything the constructor set, in the same order: the target's fields first, then
     * each listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        MultipleChoiceTestView target = this.target;
        // A second call throws here instead of failing later on the already-null view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest so that any later unbind call hits the check above.
        this.target = null;

        // Nulling these releases the target's references to its child views; reading them
        // afterwards gives null.
        target.ivQuestionPicture = null;
        target.lnQuestionSound = null;
        target.tvQuestionKanji = null;
        target.tvQuestionText = null;
        target.tvTextA = null;
        target.tvTextB = null;
        target.tvTextC = null;
        target.tvTextD = null;
        target.tvTextA2 = null;
        target.tvTextB2 = null;
        target.tvTextC2 = null;
        target.tvTextD2 = null;
        target.tvKanjiA = null;
        target.tvKanjiB = null;
        target.tvKanjiC = null;
        target.tvKanjiD = null;
        target.tvKanjiA2 = null;
        target.tvKanjiB2 = null;
        target.tvKanjiC2 = null;
        target.tvKanjiD2 = null;
        target.ivA = null;
        target.ivB = null;
        target.ivC = null;
        target.ivD = null;
        target.lnAnswerPicture = null;
        target.lnAnswerText = null;
        target.lnAnswerText2 = null;
        target.lnAnswerKanji = null;
        target.lnAnswerKanji2 = null;
        target.tvAnswer = null;
        target.lnPicture = null;

        // Each listener is detached before its reference is dropped because the anonymous
        // listeners hold the target; a view outliving this binding would otherwise keep the target
        // reachable and still call answer.
        cdvPictureAView.setOnClickListener(null);
        cdvPictureAView = null;
        cdvPictureBView.setOnClickListener(null);
        cdvPictureBView = null;
        cdvPictureCView.setOnClickListener(null);
        cdvPictureCView = null;
        cdvPictureDView.setOnClickListener(null);
        cdvPictureDView = null;
        cdvTextAView.setOnClickListener(null);
        cdvTextAView = null;
        cdvTextBView.setOnClickListener(null);
        cdvTextBView = null;
        cdvTextCView.setOnClickListener(null);
        cdvTextCView = null;
        cdvTextDView.setOnClickListener(null);
        cdvTextDView = null;
        cdvTextA2View.setOnClickListener(null);
        cdvTextA2View = null;
        cdvTextB2View.setOnClickListener(null);
        cdvTextB2View = null;
        cdvTextC2View.setOnClickListener(null);
        cdvTextC2View = null;
        cdvTextD2View.setOnClickListener(null);
        cdvTextD2View = null;
        cdvKanjiAView.setOnClickListener(null);
        cdvKanjiAView = null;
        cdvKanjiBView.setOnClickListener(null);
        cdvKanjiBView = null;
        cdvKanjiCView.setOnClickListener(null);
        cdvKanjiCView = null;
        cdvKanjiDView.setOnClickListener(null);
        cdvKanjiDView = null;
        cdvKanjiA2View.setOnClickListener(null);
        cdvKanjiA2View = null;
        cdvKanjiB2View.setOnClickListener(null);
        cdvKanjiB2View = null;
        cdvKanjiC2View.setOnClickListener(null);
        cdvKanjiC2View = null;
        cdvKanjiD2View.setOnClickListener(null);
        cdvKanjiD2View = null;
        // Both speaker listeners are removed; leaving the touch listener in place would still
        // invoke soundEffect on the unbound target.
        ivSpeakerView.setOnClickListener(null);
        ivSpeakerView.setOnTouchListener(null);
        ivSpeakerView = null;
    }
}
