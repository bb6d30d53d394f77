/*
 * Serializable word record that also logs quiz answers in answerResults, one Boolean per attempt
 * in the order given. The per-word counts and the list-wide counts derive from that log. The two
 * transient flags reset to false on deserialization.
 */
package com.cylerix.evocaflashcard.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VocaEntry implements Serializable {
    public int id, lesson;
    public String name, phonetic, mean;
    public List<Boolean> answerResults;
    public transient boolean isRemembered;
    public transient boolean isFavorited;

    /**
     * Creates the list on the first answer, so a word that was never answered keeps a null list.
     */
    public void answerResult(boolean isCorrect) {
        if (answerResults == null) {
            answerResults = new ArrayList<>();
        }
        answerResults.add(isCorrect);
    }

    /**
     * Counts the true entries, so [true, false, true] gives 2; a null log gives 0.
     */
    public int correctCount() {
        int result = 0;
        if (answerResults != null) {
            for (boolean b : answerResults) {
                if (b) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Counts the false entries; the same log gives 1.
     */
    public int incorrectCount() {
        int result = 0;
        if (answerResults != null) {
            for (boolean b : answerResults) {
                if (!b) {
                    result++;
                }
            }
        }
        return result;
    }

    /**
     * Adds each word's correct count; a null list gives 0.
     */
    public static int correctCount(List<VocaEntry> list) {
        int count = 0;
        if (list != null) {
            for (VocaEntry e : list) {
                count += e.correctCount();
            }
        }
        return count;
    }

    public static int incorrectCount(List<VocaEntry> list) {
        int count = 0;
        if (list != null) {
            for (VocaEntry e : list) {
                count += e.incorrectCount();
            }
        }
        return count;
    }


}
