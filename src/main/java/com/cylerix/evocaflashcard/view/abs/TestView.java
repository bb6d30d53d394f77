package com.cylerix.evocaflashcard.view.abs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cylerix.evocaflashcard.entry.LessonEntry;
import com.cylerix.evocaflashcard.entry.VocaEntry;
import com.cylerix.evocaflashcard.listener.TestListener;
import com.cylerix.evocaflashcard.util.RandomUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of one test question: picks a correct entry and four options, distinct where the list
 * allows, from the vocabulary list, then lets the subclass lay itself out.
 */
public abstract class TestView extends LinearLayout{
    protected View view;
    protected Context mContext;

    protected TestListener mListener;
    protected List<VocaEntry> mVocabularies;
    protected LessonEntry mLesson;
    protected int mTestType;
    protected int mQuestionContentType;
    protected int mAnswerContentType;
    protected VocaEntry mCorrect;
    protected VocaEntry a,b,c,d;

    public TestView(Context context, int testType, LessonEntry lesson, List<VocaEntry> vocabularies, List<Integer> types, TestListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        mVocabularies = vocabularies;
        mLesson = lesson;
        mTestType = testType;
        // The test type packs two digits: for example 47 gives question content 4 and answer
        // content 7.
        mQuestionContentType = mTestType/10;
        mAnswerContentType = mTestType % 10;

        // The correct entry is picked at random, so the list must not be empty.
        mCorrect = vocabularies.get(RandomUtils.randInt(0, vocabularies.size() - 1));

        // Spelling answers (type 7) only use words of at most 6 characters, when the list has one
        boolean hasShortWord = false;
        for (VocaEntry voca : vocabularies) {
            hasShortWord |= voca.name.length() <= 6;
        }
        while(mAnswerContentType == 7 && hasShortWord && mCorrect.name.length()>6){
            mCorrect = vocabularies.get(RandomUtils.randInt(0, vocabularies.size() - 1));
        }

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        this.setLayoutParams(params);

        // init and setup run from the constructor, before a subclass's own field initializers have
        // run.
        init();
        setup();
    }

    private void init() {
        view = LayoutInflater.from(mContext).inflate(getLayout(), this);
        ButterKnife.bind(this, view);

        List<VocaEntry> option = new ArrayList<>();
        // Options always include the correct entry and are filled to four; a list of fewer than
        // four distinct entries repeats some.
        option.add(mCorrect);

        while (option.size() < 4){
            VocaEntry voca = mVocabularies.get(RandomUtils.randInt(0, mVocabularies.size() - 1));
            // indexOf uses equals, so entries that compare equal count as one option.
            while (option.indexOf(voca) >= 0 && !option.containsAll(mVocabularies)){
                voca = mVocabularies.get(RandomUtils.randInt(0, mVocabularies.size() - 1));
            }
            option.add(voca);
        }

        // Shuffling puts the correct entry in a random one of the four slots.
        Collections.shuffle(option);
        a = option.get(0);
        b = option.get(1);
        c = option.get(2);
        d = option.get(3);
    }

    abstract protected int getLayout();
    abstract protected void setup();
}
