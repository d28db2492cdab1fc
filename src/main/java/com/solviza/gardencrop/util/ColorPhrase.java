/*
 * Builds a styled CharSequence in one pass over the pattern, switching between outer and inner
 * colour at each separator and giving every non-empty run its own foreground span.
 */
package com.solviza.gardencrop.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours a phrase: text between the two separator characters (e.g. "{}") takes the inner colour,
 * the rest the outer colour; the separators are dropped. "天气{预警}" shows 预警 in the inner colour.
 */
public class ColorPhrase {

    private final String pattern;
    private char open = '{';
    private char close = '}';
    private int innerColor = 0xFF009688;
    private int outerColor = 0xFF000000;

    private ColorPhrase(String pattern) {
        this.pattern = pattern == null ? "" : pattern;
    }

    public static ColorPhrase from(String pattern) {
        return new ColorPhrase(pattern);
    }

    /**
     * Two characters: the opening and the closing separator.
     */
    public ColorPhrase withSeparator(String separator) {
        // Any other length, or null, leaves the current separators unchanged.
        if (separator != null && separator.length() == 2) {
            open = separator.charAt(0);
            close = separator.charAt(1);
        }
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public ColorPhrase outerColor(int color) {
        outerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean inner = false;
        int start = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // An opening mark counts only outside a run and a closing mark only inside one, so in
            // "a}b" the "}" stays as plain text; equal marks such as "||" also work.
            if ((c == open && !inner) || (c == close && inner)) {
                append(builder, pattern.substring(start, i), inner ? innerColor : outerColor);
                inner = !inner;
                start = i + 1;
            }
        }
        // The remaining text is added too: after an unclosed opening mark, as in "a{b", the tail
        // is inner-coloured.
        append(builder, pattern.substring(start), inner ? innerColor : outerColor);
        return builder;
    }

    private static void append(SpannableStringBuilder builder, String text, int color) {
        // Empty runs, as in "{}", add no text and no zero-length span.
        if (text.isEmpty()) {
            return;
        }
        int from = builder.length();
        builder.append(text);
        builder.setSpan(new ForegroundColorSpan(color), from, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
