package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

/**
 * An interface that computes percentage-based math.
 */
public interface IPercentCalc {

    /**
     * Computes the missing value from the two other values
     * entered in the three EditText controls.
     * 
     * @param val1, val2, val3 The three EditText controls from view.
     * @param throwError Show an error alert instead of a toast message.
     * 
     * @return true If the missing value was computed successfully.
     */
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError);

    /**
     * Initializes the look of controls.
     * 
     * @param lbl1, unit1, lbl2, unit2, lbl3 Label and unit values for each of the controls.
     */
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3);

}
