package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.R;

import java.text.DecimalFormat;

/**
 * Percentage increase calculations.
 */
public class PercentIncreaseCalc implements IPercentCalc {

    @Override
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3) {
        lbl1.setText(R.string.label_amount);
        unit1.setText("");
        lbl2.setText(R.string.label_increase_by);
        unit2.setText("%");
        lbl3.setText(R.string.label_result);           
    }

    @Override
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError) {
        boolean ret = false;

        String value = C.helpers.parse(val1.getText().toString());
        String increase = C.helpers.parse(val2.getText().toString());
        String result = C.helpers.parse(val3.getText().toString());

        // 2 decimal places only
        DecimalFormat format = new DecimalFormat("#.##");

        // The amount and increase pair is checked first, so with all three fields filled the
        // result is recomputed.
        if (value.length() > 0 && increase.length() > 0) {
            // EditText3 is the answer if it has 
            // numeric values in EditText1 and EditText2
            double dValue = Double.parseDouble(value);
            double dIncrease = Double.parseDouble(increase);
            // An amount of 200 increased by 15% gives 200 + (200 * 0.01 * 15) = 230.
            double dResult = dValue + (dValue * 0.01 * dIncrease);
            val3.setText(format.format(dResult));
            ret = true;
        }
        else if (value.length() > 0 && result.length() > 0) {
            // EditText2 is the answer if it has 
            // numeric values in EditText1 and EditText3
            double dValue = Double.parseDouble(value);
            double dResult = Double.parseDouble(result);

            // Divide by zero is not allowed
            if (dValue == 0) {
                // The result field is cleared here, not the zero amount, and false is returned.
                val3.setText("");
                if (throwError)
                    C.app.showErrorAlert(val1.getContext(), "Division by zero not allowed!", val1);
            } else {
                // Going from 200 to 230 gives ((230 - 200) / 200) * 100 = 15, and a smaller result
                // gives a negative value.
                double increase_result = ((dResult - dValue) / dValue) * 100;
                val2.setText(format.format(increase_result));
                ret = true;
            }
        }
        else if (increase.length() > 0 && result.length() > 0) {
            // EditText1 is the answer if it has 
            // numeric values in EditText2 and EditText3
            double dIncrease = Double.parseDouble(increase) / 100;
            double dResult = Double.parseDouble(result);
            // A result of 230 after a 15% increase gives 230 / 1.15 = 200.
            double start_value = dResult * (1 / (1 + dIncrease));

            val1.setText(format.format(start_value));
            ret = true;
        }
        return ret;
    }
}
