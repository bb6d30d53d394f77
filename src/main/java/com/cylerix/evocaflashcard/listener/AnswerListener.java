package com.cylerix.evocaflashcard.listener;

/**
 * Callback that receives whether a given answer was correct.
 */
public interface AnswerListener {
    void answer(boolean isCorrect);
}
