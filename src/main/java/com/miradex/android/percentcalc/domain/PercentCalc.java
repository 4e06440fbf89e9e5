package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.R;

import java.text.DecimalFormat;

/**
 * Standard percentage-based calculations.
 */
public class PercentCalc implements IPercentCalc {

    @Override
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3) {
        lbl1.setText(R.string.label_what_is);
        unit1.setText("%");
        lbl2.setText(R.string.label_of);
        unit2.setText("");
        lbl3.setText("= ");        
    }

    @Override
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError) {
        boolean ret = false;

        String percent = C.helpers.parse(val1.getText().toString());
        String base = C.helpers.parse(val2.getText().toString());
        String ans = C.helpers.parse(val3.getText().toString());

        // 2 decimal places only
        DecimalFormat format = new DecimalFormat("#.##");

        // Branches are tried in this order and the first filled pair wins, so with all three
        // fields filled the answer field is overwritten from percent and base. For example, 20 and
        // 50 give 10.
        if (percent.length() > 0 && base.length() > 0) {
            // EditText3 is the answer if it has 
            // numeric values in EditText1 and EditText2
            double dPercent = Double.parseDouble(percent) * 0.01;
            double dBase = Double.parseDouble(base);
            double result = dPercent * dBase;
            val3.setText(format.format(result));
            ret = true;
        }
        else if (percent.length() > 0 && ans.length() > 0) {
            // EditText2 is the answer if it has 
            // numeric values in EditText1 and EditText3
            double dAns = Double.parseDouble(ans);
            double dPercent = Double.parseDouble(percent);

            // Divide by zero is not allowed
            if (dPercent == 0) {
                // A zero percent is cleared from its field and compute returns false without
                // writing a result.
                val1.setText("");
                if (throwError)
                    C.app.showErrorAlert(val1.getContext(), "Division by zero not allowed!", val1);
                else
                    C.app.showToast(val1.getContext(), "Division by zero not allowed!"); 
            } else {
                // Finds the base. For example, 10 is 20% of (10 / 20) * 100 = 50.
                double result = (dAns / dPercent) * 100;
                val2.setText(format.format(result));
                ret = true;
            }
        }
        else if (base.length() > 0 && ans.length() > 0) {
            // EditText1 is the answer if it has 
            // numeric values in EditText2 and EditText3
            double dAns = Double.parseDouble(ans);
            double dBase = Double.parseDouble(base);

            // Divide by zero is not allowed
            if (dBase == 0) {
                val2.setText("");
                if (throwError)
                    C.app.showErrorAlert(val2.getContext(), "Division by zero not allowed!", val2);
                else
                    C.app.showToast(val2.getContext(), "Division by zero not allowed!");
            } else {
                // Finds the percent. For example, (10 / 50) * 100 = 20.
                double result = (dAns / dBase) * 100;
                val1.setText(format.format(result));
                ret = true;
            }
        }
        return ret;
    }

}
