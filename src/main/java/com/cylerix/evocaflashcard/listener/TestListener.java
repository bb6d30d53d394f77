package com.cylerix.evocaflashcard.listener;

import com.cylerix.evocaflashcard.entry.VocaEntry;

/**
 * Callbacks for a test: report an answer for a VocaEntry, and play a sound either by entry or by
 * link.
 */
public interface TestListener {
    void answer(VocaEntry voca, boolean isCorrect);
    void playSound(VocaEntry voca);
    void playSound(String link);
}
