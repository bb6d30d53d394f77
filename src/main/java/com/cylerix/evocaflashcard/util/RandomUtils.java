package com.cylerix.evocaflashcard.util;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * A random number from min to max, both included.
     */
    public static int randInt(int min, int max) {
        // Throws when max is less than min; max equal to min returns min.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
