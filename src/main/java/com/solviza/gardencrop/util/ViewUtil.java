/*
 * Static view helpers: locking or unlocking an EditText, switching a RatingBar to indicator mode,
 * and reading trimmed EditText text.
 */
package com.solviza.gardencrop.util;

import android.widget.EditText;
import android.widget.RatingBar;

public class ViewUtil {


    public static void setEdit(EditText et, boolean b) {
        et.setFocusable(b);
        et.setEnabled(b);
        if(!b){
            et.setKeyListener(null);
        }

    }

    public static void setRatingBarIsIndicator(RatingBar rb, boolean b) {
        rb.setIsIndicator(b);
    }

    public static String getEditTextString(EditText et) {
        return et.getText().toString().trim();
    }
}
