/*
 * Shows the result of a test. It inflates the result layout into itself, binds its three text
 * views, then fills them with the percentage and the correct and incorrect counts. Its two buttons
 * forward to the given listener. The constructor stores its arguments before calling init and then
 * setup, because setup reads both the arguments and the bound views.
 */
package com.cylerix.evocaflashcard.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.TestResultListener;

import java.util.List;

public class ResultTestView extends LinearLayout {
    protected Context mContext;
    protected View view;

    public ResultTestView(Context context, int questionCount, List<VocaEntry> data, TestResultListener listener) {
        super(context);
        this.mContext = context;
        this.mQuestionCount = questionCount;
        this.mWords = data;
        this.listener = listener;
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        init();

        setup();
    }

    private int mQuestionCount;
    private List<VocaEntry> mWords;

    private TestResultListener listener;

    @BindView(R.id.tv_percent)
    TextView tvPercent;
    @BindView(R.id.tv_correct_count)
    TextView tvCorrectCount;
    @BindView(R.id.tv_incorrect_count)
    TextView tvIncorrectCount;

    private void setup() {
        // The percentage is correct answers divided by mQuestionCount, not by the list size; for
        // example, 7 of 9 gives 700/9 = 77.78, which rounds to 78. A question count of 0 yields
        // infinity, which Math.round turns into Integer.MAX_VALUE, or NaN when there are also no
        // correct answers, which it turns into 0.
        int percent = Math.round((VocaEntry.correctCount(mWords) * 100f) / mQuestionCount);
        tvPercent.setText(mContext.getString(R.string.text_text_percent, percent));
        tvCorrectCount.setText(mContext.getString(R.string.text_correct_count, VocaEntry.correctCount(mWords)));
        tvIncorrectCount.setText(mContext.getString(R.string.text_incorrect_count, VocaEntry.incorrectCount(mWords)));

    }

    private void init() {
        // Inflating with this as the root attaches the layout and returns this, so bind searches
        // this view's own children.
        view = inflate(mContext, R.layout.layout_test_result, this);
        ButterKnife.bind(this, view);

    }

    @OnClick({R.id.tv_test_result})
    void testResult() {
        listener.result();
    }

    @OnClick({R.id.tv_retest})
    void retest() {
        listener.retest();
    }
}
