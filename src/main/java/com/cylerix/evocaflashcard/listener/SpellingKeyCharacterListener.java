package com.cylerix.evocaflashcard.listener;

/**
 * Callback that receives a single character from a key.
 */
public interface SpellingKeyCharacterListener {
    void onKey(char character);
}
