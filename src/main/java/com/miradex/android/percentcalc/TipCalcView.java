/*
 * Runs a split-bill tip calculation: it reads a total, a head count and a tip percent from the
 * base view's three inputs, writes the tip, the grand total and the per-person share as currency
 * into three answer views, and records each successful run in the shared History. The answers
 * follow the inputs through the same persistence hooks, keyed by mCalcId, in both the
 * instance-state Bundle and the stored settings, so each override calls its base method first.
 */
package com.miradex.android.percentcalc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.percentcalc.data.HistoryItem;

import java.text.NumberFormat;

public class TipCalcView extends PercentCalcViewBase{

    /**
     * Field initializers run after the base constructor returns, so these lookups see the views it
     * has already set up.
     */
    TextView ans1 = (TextView)findViewById(R.id.ans1);    
    TextView ans2 = (TextView)findViewById(R.id.ans2);
    TextView ans3 = (TextView)findViewById(R.id.ans3);
    
    public TipCalcView (Context context,History history) {
        super(context,history);
        
        Button btnCalculate = (Button) findViewById(R.id.calculate);
        btnCalculate.setOnClickListener( new View.OnClickListener() {
            public void onClick(View v1) {
                hideKeyBoard(v1);
                // compute fills the answer views before HistoryItem.create reads them, so the
                // saved entry carries the results; a failed input adds nothing and does not notify
                // the listener.
                if(compute(true)){
                    // on success
                    HistoryItem item = HistoryItem.create(mCalcId, text1, text2, text3,ans1,ans2,ans3);
                    mHistory.add(item);
                    mListener.onCalculate(v1);
                }
            }
        });
    }
    protected int getLayoutId() {
        return R.layout.tipcalc;
    }
    public void saveState(Bundle outState){
        super.saveState(outState);
        // The mCalcId suffix keeps each calculator's answers apart when several share one Bundle
        // or settings store.
        outState.putString("Ans1_"+mCalcId, ans1.getText().toString());
        outState.putString("Ans2_"+mCalcId, ans2.getText().toString());
        outState.putString("Ans3_"+mCalcId, ans3.getText().toString());
    }
    public void restoreState(Bundle inState){
        super.restoreState(inState);
        ans1.setText(inState.getString("Ans1_"+mCalcId));
        ans2.setText(inState.getString("Ans2_"+mCalcId));
        ans3.setText(inState.getString("Ans3_"+mCalcId));
    }
    public void pause(){
        super.pause();
        Context ctx = text1.getContext();
        C.settings.save(ctx,"Ans1_"+mCalcId, ans1.getText().toString());
        C.settings.save(ctx,"Ans2_"+mCalcId, ans2.getText().toString());
        C.settings.save(ctx,"Ans3_"+mCalcId, ans3.getText().toString());
    }
    public void start(){
        super.start();
        Context ctx = text1.getContext();
        ans1.setText(C.settings.get(ctx,"Ans1_"+mCalcId,""));
        ans2.setText(C.settings.get(ctx,"Ans2_"+mCalcId,""));
        ans3.setText(C.settings.get(ctx,"Ans3_"+mCalcId,""));
    }
    private boolean compute(boolean isShowError) {
        String s1 = C.helpers.parse(text1.getText().toString());
        String s2 = C.helpers.parse(text2.getText().toString());
        String s3 = C.helpers.parse(text3.getText().toString());
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        double totalAmount = C.helpers.parseDouble(s1, 0);
        // A total of zero or below stops here with an alert focused on that field, and the answer
        // views keep their previous text.
        if(totalAmount <= 0){
            C.app.showErrorAlert(text1.getContext(), "Enter a valid Total Amount.", text1);
            return false;
        }
        double noOfPeople = C.helpers.parseDouble(s2, 0);
        // Requiring at least one person keeps the later division away from zero.
        if(noOfPeople < 1){
            C.app.showErrorAlert(text1.getContext(), "Specify the No. of People.", text2);
            return false;
        }
        double tipPerc = C.helpers.parseDouble(s3, 0);
        // Example: a total of 50, 2 people and a 15 percent tip give a tip of 7.5, a total of 57.5
        // and 28.75 each, formatted in the device locale's currency.
        double tipAmt = (totalAmount*tipPerc/100);
        double total = totalAmount + tipAmt;
        double perPerson = total/noOfPeople;
        ans1.setText(formatter.format(tipAmt));
        ans2.setText(formatter.format(total));
        ans3.setText(formatter.format(perPerson));
        return true;
    }
    public interface EventsListener{
        void onCalculate(View v);
        void onTextFocus(View v);
    }
	protected boolean clearFields() {
        super.clearFields();
        ans1.setText("");
        ans2.setText("");
        ans3.setText("");
		return true;
	}
}
