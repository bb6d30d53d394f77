package com.cylerix.evocaflashcard.listener;

import com.cylerix.evocaflashcard.entry.VocaEntry;

/**
 * Callback that asks for the sound of a given VocaEntry.
 */
public interface VocabularyHandler {
    void sound(VocaEntry entry);
}
