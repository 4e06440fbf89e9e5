/*
 * Fills in whichever of three fields is missing for a percentage change, with the start value, the
 * end value and the change in percent. init puts the labels into the three rows, and compute reads
 * the fields through C.helpers.parse and treats an empty result as "not entered". compute then
 * writes the missing one with at most two decimals and returns true only when it wrote a value.
 */
package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.R;

import java.text.DecimalFormat;

/**
 * Percentage change calculations.
 */
public class PercentChangeCalc implements IPercentCalc {

    @Override
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3) {
        lbl1.setText(R.string.label_fromvalue);
        unit1.setText("");
        lbl2.setText(R.string.label_tovalue);
        unit2.setText("");
        lbl3.setText(R.string.label_perc_change);     
    }

    @Override
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError) {
        boolean ret = false;
        String start = C.helpers.parse(val1.getText().toString());
        String end = C.helpers.parse(val2.getText().toString());
        String change = C.helpers.parse(val3.getText().toString());

        // 2 decimal places only
        DecimalFormat format = new DecimalFormat("#.##");

        // The pairs are checked in a fixed order, so if all three fields are filled, the change
        // field is recalculated and overwritten.
        if (start.length() > 0 && end.length() > 0) {
            // EditText3 is the answer
            double dStart = Double.parseDouble(start);
            double dEnd = Double.parseDouble(end);

            // Divide by zero is not allowed
            if (dStart == 0) {
                // The start field is cleared and false is returned; with throwError false, no
                // message is shown at all.
                val1.setText("");
                if (throwError)
                    C.app.showErrorAlert(val1.getContext(), "Division by zero not allowed!", val1);
            } else {
                // Example: from 50 to 75 gives (75 / 50) * 100 - 100 = 50, and from 80 to 60 gives
                // -25.
                double result = ((dEnd / dStart) * 100) - 100;
                val3.setText(format.format(result));
                ret = true;
            }
        } else if (start.length() > 0 && change.length() > 0) {
            // EditText2 is the answer
            double dStart = Double.parseDouble(start);
            double dChange = Double.parseDouble(change); 

            // Example: a start of 80 with a change of 25 gives (125 * 80) / 100 = 100.
            double result = ((100 + dChange) * dStart) / 100;
            val2.setText(format.format(result));
            ret = true;
        } else if (end.length() > 0 && change.length() > 0) {
            // EditText1 is the answer
            double dEnd = Double.parseDouble(end);
            double dChange = Double.parseDouble(change);

            // Example: an end of 100 with a change of 25 gives 10000 / 125 = 80.
            double result = (100 * dEnd) / (100 + dChange);
            val1.setText(format.format(result));
            ret = true;
        }
        return ret;
    }
}
