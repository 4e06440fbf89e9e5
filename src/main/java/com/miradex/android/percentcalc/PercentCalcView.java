/*
 * Runs the calculators that delegate to an IPercentCalc strategy chosen by calculator id,
 * recording each successful result in the history. init(calcId) must be called before the
 * Calculate button is pressed, because it is what creates mCalculator and hands it the label and
 * unit views.
 */
package com.miradex.android.percentcalc;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.percentcalc.data.HistoryItem;
import com.miradex.android.percentcalc.domain.IPercentCalc;
import com.miradex.android.percentcalc.domain.PercentCalc;
import com.miradex.android.percentcalc.domain.PercentChangeCalc;
import com.miradex.android.percentcalc.domain.PercentDiscountCalc;
import com.miradex.android.percentcalc.domain.PercentIncreaseCalc;
import com.miradex.android.percentcalc.domain.PercentMarginCalc;

public class PercentCalcView extends PercentCalcViewBase {

	private IPercentCalc mCalculator;
	
	@Override
	public void init(int calcId) {
		super.init(calcId);
		initCalculator();
	}

	public PercentCalcView(Context context, History history) {
		super(context, history);
		
        Button btnCalculate = (Button) findViewById(R.id.calculate);
        btnCalculate.setOnClickListener(new View.OnClickListener() {
            // Only a successful compute adds the three field values to the history under the
            // current id and notifies the listener, which must be set by then.
            public void onClick(View v) {
            	hideKeyBoard(v);
            	
            	if (mCalculator.compute(text1, text2, text3, true)){
            		HistoryItem item = HistoryItem.create(mCalcId, text1, text2, text3);
            		mHistory.add(item);
                    mListener.onCalculate(v);
            	}
            	
            }
        });
	}
	
	private void initCalculator(){
		IPercentCalc calc = null;
		
		// Ids index the same names array as the home list and title, e.g. 4 gives
		// PercentMarginCalc and 5 gives PercentChangeCalc.
		switch (mCalcId) {
		case 0:
			calc = new PercentCalc();
			break;
		case 1:
			calc = new PercentIncreaseCalc();
			break;
		case 2:
			calc = new PercentDiscountCalc();
			break;
		case 4:
			calc = new PercentMarginCalc();
			break;
		case 5:
			calc = new PercentChangeCalc();
			break;
		default:
			break;
		}
		
		TextView label1 = (TextView) findViewById(R.id.label1);
		TextView label2 = (TextView) findViewById(R.id.label2);
        TextView label3 = (TextView) findViewById(R.id.label3);
        TextView unit1 = (TextView)  findViewById(R.id.unit1);
        TextView unit2 = (TextView) findViewById(R.id.unit2);
        // The strategy gets the three labels and two unit views before it is stored, so it is set
        // up before any compute call.
        calc.init(label1, unit1, label2, unit2, label3);
        
        
        mCalculator = calc;
	}

}
