/*
 * A text view that maps the style of its current typeface to one of three Montserrat fonts: bold
 * italic to black, bold to bold, and anything else to regular. The fonts are loaded from assets
 * only once, into static fields shared across instances.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewCustomFont extends AppCompatTextView {

    public static Typeface font;
    public static Typeface bFont;
    public static Typeface bbFont;

    public TextViewCustomFont(Context context, AttributeSet attrs, int defStyle) {
        // defStyle is not passed on; this delegates to the two-argument constructor, which uses
        // the default style.
        this(context, attrs);
    }

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (font == null) {
            font = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
        }
        if (bFont == null) {
            bFont = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Bold.ttf");
        }
        if (bbFont == null) {
            bbFont = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Black.ttf");
        }

        try {
            if (getTypeface() != null && getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
                setTypeface(bbFont);
            } else if (getTypeface() != null && getTypeface().getStyle() == Typeface.BOLD) {
                setTypeface(bFont);
            } else {
                setTypeface(font);
            }
        } catch (Exception e) {

        }
    }
}
