/*
 * A text view that loads its typefaces from assets into static fields once, shares them with every
 * later instance, and picks the bold one when the view's current typeface is bold and the regular
 * one otherwise. Each constructor calls setFont after super, so a typeface set from XML attributes
 * is already in place when that choice is made.
 */
package com.cylerix.evocaflashcard.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class KanjiTextView extends AppCompatTextView {

    public static Typeface font;
    public static Typeface bFont;
    public static Typeface bbFont;

    public KanjiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    public KanjiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public KanjiTextView(Context context) {
        super(context, null);
        setFont();
    }

    public void setFont() {
        if (font == null) {
            font = Typeface.createFromAsset(getContext().getAssets(), "fonts/FSAhkioRegular.otf");
        }
        if (bFont == null) {
            bFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/LucidaGrandeBold.ttf");
        }
        if (bbFont == null) {
            bbFont = Typeface.createFromAsset(getContext().getAssets(), "fonts/LucidaGrandeBold.ttf");
        }
        try {
            if (getTypeface() != null) {
                // Only plain BOLD matches; BOLD_ITALIC and ITALIC fall through to the regular
                // font.
                if (getTypeface().getStyle() == Typeface.BOLD) {
                    setTypeface(bFont);
                } else {
                    setTypeface(font);
                }
            } else {
                setTypeface(font);
            }
        } catch (Exception e) {
        }
    }
}
