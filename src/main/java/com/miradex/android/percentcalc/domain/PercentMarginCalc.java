package com.miradex.android.percentcalc.domain;

import android.widget.EditText;
import android.widget.TextView;

import com.miradex.android.percentcalc.C;
import com.miradex.android.percentcalc.R;

import java.text.DecimalFormat;

/**
 * Percentage margin calculations.
 */
public class PercentMarginCalc implements IPercentCalc {

    @Override
    public void init(TextView lbl1, TextView unit1, 
            TextView lbl2, TextView unit2, 
            TextView lbl3) {
        lbl1.setText(R.string.label_cost);
        unit1.setText("");
        lbl2.setText(R.string.label_margin);
        unit2.setText("%");
        lbl3.setText(R.string.label_selling);     
    }

    @Override
    public boolean compute(EditText val1, EditText val2, EditText val3, boolean throwError) {
        boolean ret = false;

        String cost = C.helpers.parse(val1.getText().toString());
        String margin = C.helpers.parse(val2.getText().toString());
        String sell = C.helpers.parse(val3.getText().toString());

        // 2 decimal places only
        DecimalFormat format = new DecimalFormat("#.##");

        // The cost and margin pair is checked first, so with all three fields filled the selling
        // price is recomputed.
        if (cost.length() > 0 && margin.length() > 0) {
            // EditText3 is the selling price if it has 
            // numeric values in EditText1 and EditText2
            double dCost = Double.parseDouble(cost);
            // Margin is taken on the selling price, so this is the share of the price that is
            // cost. For example, a 25% margin gives 0.75.
            double dMargin = (100 - Double.parseDouble(margin)) / 100;

            // Divide by zero is not allowed: a 100% margin leaves no share for the cost.
            if (dMargin == 0) {
                val2.setText("");
                if (throwError)
                    C.app.showErrorAlert(val2.getContext(), "Division by zero not allowed!", val2);
            } else {
                // A cost of 75 at a 25% margin gives 75 / 0.75 = 100.
                double dSellingPrice = dCost / dMargin;
                val3.setText(format.format(dSellingPrice));
                ret = true;
            }
        }
        else if (cost.length() > 0 && sell.length() > 0) {
            // EditText2 is the margin in percentage if it has 
            // numeric values in EditText1 and EditText3
            double dCost = Double.parseDouble(cost);
            double dSellingPrice = Double.parseDouble(sell);

            // Divide by zero is not allowed
            if (dSellingPrice == 0) {
                // The selling price field is cleared and the alert is anchored to it, and false is
                // returned.
                val3.setText("");
                if (throwError)
                    C.app.showErrorAlert(val3.getContext(), "Division by zero not allowed!", val3);
            } else {
                // A cost of 75 and a price of 100 give (1 - 0.75) * 100 = 25.
                double dMargin = (1 - (dCost / dSellingPrice)) * 100;
                val2.setText(format.format(dMargin));
                ret = true;
            }
        }
        else if (margin.length() > 0 && sell.length() > 0) {
            // EditText1 the unit cost if it has 
            // numeric values in EditText2 and EditText3
            double dMargin = (100 - Double.parseDouble(margin)) / 100;
            double dSellingPrice = Double.parseDouble(sell);
            // A price of 100 at a 25% margin gives 100 * 0.75 = 75.
            double dCost = dSellingPrice * dMargin;

            val1.setText(format.format(dCost));
            ret = true;
        }
        return ret;        
    }

}
