package com.cylerix.evocaflashcard.listener;

/**
 * Callback signalled through a single method named empty.
 */
public interface RecycleViewListener {
    void empty();
}
