/*
 * Binds SoundChoiceTestView's fields and handlers to views found under source by id. The
 * constructor assigns the five view fields and gives both answer cards a click listener that calls
 * answer with the view cast to CardView. It also gives the speaker a click listener for sound and
 * a touch listener for soundEffect. unbind undoes each of these and may run only once, because it
 * clears target and throws when target is already null.
 */
package com.cylerix.evocaflashcard.view;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class SoundChoiceTestView_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks it to refuse a second call.
     */
    private SoundChoiceTestView target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    private View cdvTrue;
    private View cdvFalse;
    private View ivSpeaker;

    @UiThread
    public SoundChoiceTestView_ViewBinding(SoundChoiceTestView target) {
        // Uses the view itself as the root that is searched for ids.
        this(target, target);
    }

    /**
     * The lint warning is suppressed because a touch listener is set on the speaker.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public SoundChoiceTestView_ViewBinding(final SoundChoiceTestView target, View source) {
        this.target = target;

        // Each findRequiredView call throws if its id is missing from source; the typed variant
        // also throws when the view is not of the given class.
        target.ivQuestionPicture = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestionPicture'", ImageView.class);
        target.tvQuestionKanji = Utils.findRequiredViewAsType(source, R.id.tv_question_kanji, "field 'tvQuestionKanji'", TextView.class);
        target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.lnPicture = Utils.findRequiredView(source, R.id.ln_picture, "field 'lnPicture'");
        View view;
        view = Utils.findRequiredView(source, R.id.cdv_true, "method 'answer'");
        cdvTrue = view;
        // DebouncingOnClickListener drops clicks that arrive too quickly after one another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam hands answer the clicked view as a CardView, and answer reads its id
                // to tell true from false.
                target.answer(Utils.<CardView>castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.cdv_false, "method 'answer'");
        cdvFalse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.answer(Utils.<CardView>castParam(p0, "doClick", 0, "answer", 0, CardView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speaker, "method 'sound' and method 'soundEffect'");
        ivSpeaker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sound();
            }
        });
        // Both listeners stay on the speaker; soundEffect returns false, so the click still
        // reaches sound.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                return target.soundEffect(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SoundChoiceTestView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated call fails at the check above.
        this.target = null;

        target.ivQuestionPicture = null;
        target.tvQuestionKanji = null;
        target.tvQuestionText = null;
        target.tvAnswer = null;
        target.lnPicture = null;

        cdvTrue.setOnClickListener(null);
        cdvTrue = null;
        cdvFalse.setOnClickListener(null);
        cdvFalse = null;
        ivSpeaker.setOnClickListener(null);
        ivSpeaker.setOnTouchListener(null);
        ivSpeaker = null;
    }
}
