/*
 * Solves the relation text1 = text2 × text3 / 100 from whichever two of the three fields hold
 * numbers, writing the third. The Calculate button runs compute and, on success, records the
 * fields in the history and notifies the listener.
 */
package com.miradex.android.percentcalc;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.percentcalc.data.HistoryItem;

import java.text.DecimalFormat;

public class PercentageCalcView extends PercentCalcViewBase {

	public PercentageCalcView(Context context, History history) {
		super(context, history);
		 Button btnCalculate = (Button) findViewById(R.id.calculate);
	        btnCalculate.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	hideKeyBoard(v);
	            	
	            	if (compute(true)){
	            		HistoryItem item = HistoryItem.create(mCalcId, text1, text2, text3);
	            		mHistory.add(item);
	                    mListener.onCalculate(v);
	            	}
	            	
	            }
	        });
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.percentage;
	}

	private boolean compute(boolean throwError)
	{
		String t1 = C.helpers.parse(text1.getText().toString());
		String t2 = C.helpers.parse(text2.getText().toString());
		String t3 = C.helpers.parse(text3.getText().toString());
		
		// Results keep at most two decimals, e.g. 1 / 3 × 100 prints as 33.33.
		DecimalFormat df = new DecimalFormat("#.##");
		
		
		// Branches are tried in order, so with all three fields filled the first wins and text3 is
		// overwritten. Example: text1 = 25, text2 = 200 gives text3 = 12.5.
		if (t1.length() > 0 && t2.length() > 0)
        {
        	// A zero divisor clears that field, shows an error whose Close button refocuses it
        	// when throwError is set, and fails.
        	if (Double.parseDouble(t2) == 0){
        		text2.setText("");
        		if (throwError){
        			C.app.showErrorAlert(text1.getContext(), "Division by zero not allowed!", text2);
        		}
        		return false;
        	}
        	
        	double d = Double.parseDouble(t1) / Double.parseDouble(t2) * 100; 
            text3.setText(df.format(d));
            return true;
        }
        else if (t1.length() > 0 && t3.length() > 0)
        {
        	if (Double.parseDouble(t3) == 0){
        		text3.setText("");
        		if (throwError){
        			C.app.showErrorAlert(text1.getContext(), "Division by zero not allowed!", text3);
        		}
        		return false;
        	}
        	
        	double d = Double.parseDouble(t1) / Double.parseDouble(t3) * 100; 
            text2.setText(df.format(d));
            return true;
        }
        else if (t2.length() > 0 && t3.length() > 0)
        {
        	
        	// This branch multiplies, so zero needs no check: 200 and 12.5 give text1 = 25.
        	double d = Double.parseDouble(t2) * Double.parseDouble(t3) / 100; 
            text1.setText(df.format(d));
            return true;
        }
        
        // Fewer than two filled fields compute nothing and nothing is recorded.
        return false;
	}

}
