/*
 * Shows a full-screen options panel for a test, where the user picks 20, 50 or 100 questions,
 * ticks content boxes and taps start. init inflates the XML into this layout and binds its child
 * views. The three count labels route to onClick, which stores the count and restyles the labels.
 * The start card routes to start, which turns the ticked boxes into integer type codes and passes
 * them, with the stored count, to the listener given at construction.
 */
package com.cylerix.evocaflashcard.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cylerix.evocaflashcard.R;

import java.util.ArrayList;
import java.util.List;

public class TestTypeSelectLayout extends LinearLayout implements View.OnClickListener {
    private View view;
    private Context mContext;

    @BindView(R.id.cb_mean)
    CheckBox cbMean;

    @BindView(R.id.cb_hiragana)
    CheckBox cbHira;

    @BindView(R.id.cb_picture)
    CheckBox cbPic;

    @BindView(R.id.cb_romaji)
    CheckBox cbRomaji;

    @BindView(R.id.cb_sound)
    CheckBox cbSound;

    @BindView(R.id.tv20)
    TextView tv20;

    @BindView(R.id.tv50)
    TextView tv50;

    @BindView(R.id.tv100)
    TextView tv100;

    @BindView(R.id.cb_spelling)
    CheckBox cbSpelling;

    /**
     * Starts at 20, so tapping start before any count label hands the listener 20; only onClick
     * changes it.
     */
    int questionCount = 20;

    private TestTypeSelectListener mListener;

    /**
     * Receives the ordered type codes and the chosen count, and start calls it only after its size
     * check passes.
     */
    public interface TestTypeSelectListener {
        void start(List<Integer> types, int questionCount);
    }

    public TestTypeSelectLayout(Context context,TestTypeSelectListener listener) {
        super(context);
        mContext = context;
        mListener = listener;

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);

        // init must come first, because the bound views are only assigned by ButterKnife.bind
        // inside it.
        init();
        setup();
    }

    private void setup() {

    }


    private void init() {
        // Passing this as the root attaches the inflated children to this layout, so view is this
        // layout itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_test_option, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.cdv_start)
    void start(){
        // The list keeps the add order below; with sound and spelling ticked, the listener gets
        // [1, 6, 4, 7].
        List<Integer> types = new ArrayList<>();

        // Test type codes; types 1 and 4 are always included, the rest follow the checked boxes
        types.add(1);
        if( cbSound.isChecked())
            types.add(6);

        types.add(4);

        if( cbPic.isChecked())
            types.add(5);


        if(cbRomaji.isChecked())
            types.add(3);

        if(cbSpelling.isChecked())
            types.add(7);

        if(types.size()<=1){
            Toast.makeText(mContext, R.string.alert_select_test_content, Toast.LENGTH_SHORT).show();
            return;
        }

        mListener.start(types,questionCount);
    }

    @OnClick({R.id.tv20,R.id.tv50,R.id.tv100})
    @Override
    public void onClick(View v) {
        // Ids outside the three cases leave the count and the highlight as they were.
        switch (v.getId()){
            case R.id.tv20:
                questionCount = 20;
                selected(v);

                break;

            case R.id.tv50:
                questionCount = 50;
                selected(v);

                break;

            case R.id.tv100:
                questionCount = 100;
                selected(v);
                break;
        }
    }

    /**
     * Resets all three labels to the unselected colour and background, then marks the tapped one,
     * so one label looks selected after each tap.
     */
    private void selected(View v){
        TextView tv = (TextView) v;
        tv20.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        tv20.setBackgroundResource(R.drawable.bg_test_select);

        tv50.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        tv50.setBackgroundResource(R.drawable.bg_test_select);

        tv100.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
        tv100.setBackgroundResource(R.drawable.bg_test_select);

        tv.setTextColor(ContextCompat.getColor(mContext,R.color.md_white_1000));
        tv.setBackgroundResource(R.drawable.bg_test_selected);
    }
}
