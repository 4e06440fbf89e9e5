package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.R;

import java.text.DecimalFormat;

/**
 * Percentage discount calculations.
 */
public class PercentDiscountCalc implements IPercentCalc {

    @Override
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3) {
        lbl1.setText(R.string.label_amount);
        unit1.setText("");
        lbl2.setText(R.string.label_discount);
        unit2.setText("%");
        lbl3.setText(R.string.label_result);        
    }

    @Override
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError) {
        boolean ret = false;

        String value = C.helpers.parse(val1.getText().toString());
        String discount = C.helpers.parse(val2.getText().toString());
        String result = C.helpers.parse(val3.getText().toString());

        // 2 decimal places only
        DecimalFormat format = new DecimalFormat("#.##");

        // The amount and discount pair is checked first, so with all three fields filled the
        // result is recomputed.
        if (value.length() > 0 && discount.length() > 0) {
            // EditText3 is the answer if it has 
            // numeric values in EditText1 and EditText2
            double dValue = Double.parseDouble(value);
            double dDiscount = Double.parseDouble(discount);
            // An amount of 200 with 15% off gives 200 - (200 * 0.01 * 15) = 170.
            double dResult = dValue - (dValue * 0.01 * dDiscount);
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
                // This is the share of the amount that remains. For example, 100 * 170 / 200 = 85,
                // so 100 - 85 = 15 is shown as the discount.
                double discount_result = 100 * dResult / dValue;
                val2.setText(format.format(100 - discount_result));
                ret = true;
            }
        }
        else if (discount.length() > 0 && result.length() > 0) {
            // EditText1 is the answer if it has 
            // numeric values in EditText2 and EditText3
            double dDiscount = Double.parseDouble(discount) / 100;
            double dResult = Double.parseDouble(result);

            // Divide by zero is not allowed: 100% off leaves nothing to scale the result back by.
            if (dDiscount == 1) {
                val2.setText("");
                if (throwError)
                    C.app.showErrorAlert(val2.getContext(), "Division by zero not allowed!", val2);
            } else {
                // A result of 170 at 15% off gives 170 * (1 / 0.85) = 200.
                double start_value = dResult * (1 / (1 - dDiscount));

                val1.setText(format.format(start_value));
                ret = true;
            }
        }
        return ret;
    }

}
