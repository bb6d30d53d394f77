/*
 * Serializable lesson record. The transient progress and favorite fields are left out of
 * serialization, so a deserialized copy has 0 and false in them.
 */
package com.cylerix.evocaflashcard.entry;

import android.content.Context;

import com.cylerix.evocaflashcard.R;

import java.io.Serializable;

public class LessonEntry implements Serializable {
    public int id, topic, order, count;
    public String title, mean, token;

    //transient
    public transient int remembered;
    public transient int testPercent;
    public transient boolean isChallengeComplete;
    public transient boolean isFavorite;

    public LessonEntry(int id, int topicId, String title, String mean, String token, int count, int order) {
        this.id = id;
        this.topic = topicId;
        this.title = title;
        // A null mean is turned into an empty string, while title and token are stored as given.
        this.mean = mean == null ? "" : mean;
        this.token = token;
        this.count = count;
        this.order = order;
    }

    /**
     * Pseudo-lesson for the favorites list, with id -1, zero topic, count and order, and an empty
     * mean and token.
     */
    public static LessonEntry favorite(Context context) {
        return new LessonEntry(-1, 0, context.getString(R.string.title_favorite), "", "", 0, 0);
    }
}
