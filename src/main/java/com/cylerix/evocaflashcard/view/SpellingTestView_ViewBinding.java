/*
 * Binds SpellingTestView's eight view fields to views found under source by id and attaches the
 * speaker's click and touch handlers. Each lookup throws if its id is missing, and the typed
 * lookups also throw when the class does not match. unbind nulls the fields, removes both speaker
 * listeners and clears target, so a second call throws.
 */
package com.cylerix.evocaflashcard.view;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cylerix.evocaflashcard.R;

public class SpellingTestView_ViewBinding implements Unbinder {
    /**
     * Null after unbind; checked to reject a repeated unbind.
     */
    private SpellingTestView target;

    /**
     * The speaker is the only view with handlers here, so it is the only view kept for unbind to
     * detach.
     */
    private View ivSpeaker;

    @UiThread
    public SpellingTestView_ViewBinding(SpellingTestView target) {
        // The view itself is the root that is searched for ids.
        this(target, target);
    }

    /**
     * Suppressed because a touch listener is set on the speaker.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public SpellingTestView_ViewBinding(final SpellingTestView target, View source) {
        this.target = target;

        target.ivQuestionPicture = Utils.findRequiredViewAsType(source, R.id.iv_question, "field 'ivQuestionPicture'", ImageView.class);
        target.tvQuestionKanji = Utils.findRequiredViewAsType(source, R.id.tv_question_kanji, "field 'tvQuestionKanji'", TextView.class);
        target.tvQuestionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'tvQuestionText'", TextView.class);
        target.lnCharacterContainer = Utils.findRequiredViewAsType(source, R.id.ln_character_container, "field 'lnCharacterContainer'", LinearLayout.class);
        target.lnKeyContainer = Utils.findRequiredViewAsType(source, R.id.ln_key_container, "field 'lnKeyContainer'", LinearLayout.class);
        target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
        target.lnQuestionSound = Utils.findRequiredViewAsType(source, R.id.ln_speaker, "field 'lnQuestionSound'", LinearLayout.class);
        target.lnPicture = Utils.findRequiredView(source, R.id.ln_picture, "field 'lnPicture'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_speaker, "method 'sound' and method 'soundEffect'");
        ivSpeaker = view;
        // The debouncing listener drops clicks that follow each other too closely, then calls
        // sound().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sound();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // soundEffect returns false, so the touch does not block the click.
                return target.soundEffect(p0, p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpellingTestView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the null check.
        this.target = null;

        target.ivQuestionPicture = null;
        target.tvQuestionKanji = null;
        target.tvQuestionText = null;
        target.lnCharacterContainer = null;
        target.lnKeyContainer = null;
        target.tvAnswer = null;
        target.lnQuestionSound = null;
        target.lnPicture = null;

        ivSpeaker.setOnClickListener(null);
        ivSpeaker.setOnTouchListener(null);
        ivSpeaker = null;
    }
}
