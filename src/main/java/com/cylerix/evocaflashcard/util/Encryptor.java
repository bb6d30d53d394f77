package com.cylerix.evocaflashcard.util;

/**
 * The data file ships plain, so decrypt hands the text back as it is.
 */
public class Encryptor {
    public static String decrypt(String text) {
        // Null comes back as null and any other text unchanged.
        return text;
    }
}
