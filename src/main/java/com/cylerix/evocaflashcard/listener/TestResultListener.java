package com.cylerix.evocaflashcard.listener;

/**
 * A pair of callbacks for a test result: result, and retest.
 */
public interface TestResultListener {
    void result();
    void retest();
}
