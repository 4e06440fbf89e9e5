/*
 * Gives an input field a half-size clear icon as its right compound drawable, and a touch listener
 * that empties the field when a finger lifts over the right compound padding, where that icon
 * sits.
 */
package com.miradex.android.ui.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Helpers for input fields.
 */
public class EditTextUtil {

    /**
     * Puts a clear control at the field's right end; touching it empties the field.
     */
    public static void makeClearable(Context context, final EditText editText) {
        Drawable clear = context.getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // setCompoundDrawables uses these bounds as given, so a 48×48 icon is drawn at 24×24.
        clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        editText.setCompoundDrawables(null, null, clear, null);
        // setOnTouchListener replaces any touch listener the field already had.
        editText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only a lift inside the right padding clears the field and consumes the event.
                // Every other touch returns false, so cursor placement and focus work as usual.
                if (event.getAction() == MotionEvent.ACTION_UP
                        && event.getX() >= editText.getWidth() - editText.getCompoundPaddingRight()) {
                    editText.setText("");
                    return true;
                }
                return false;
            }
        });
    }
}
