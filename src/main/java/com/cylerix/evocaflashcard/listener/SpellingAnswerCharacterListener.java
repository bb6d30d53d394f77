package com.cylerix.evocaflashcard.listener;

import com.cylerix.evocaflashcard.view.abs.SpellingAnswerCharacter;

/**
 * Callback that passes on the SpellingAnswerCharacter that becomes active.
 */
public interface SpellingAnswerCharacterListener {
    void active(SpellingAnswerCharacter character);
}
