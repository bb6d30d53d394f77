/*
 * Serializable topic record; getData returns a new empty list on each call.
 */
package com.cylerix.evocaflashcard.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TopicEntry implements Serializable {
    /**
     * Holds -2 until a percentage is assigned.
     */
    public int downloadedPercent = -2;
    public int id, count;
    public int order;
    public String title, mean;

    public TopicEntry(int id, String title, String mean, int count, int order) {
        this.title = title;
        this.id = id;
        this.mean = mean;
        this.count = count;
        this.order = order;
    }

    public static List<TopicEntry> getData() {
        List<TopicEntry> topics = new ArrayList<>();

        return topics;
    }

}
