/*
 * Holds one calculation: a calculator id, its three input strings and, when captured, its three
 * answer strings. Items round-trip through a tab-separated line for History's storage, compare
 * equal on id and inputs alone, and render as a short readable sentence chosen by calcId.
 */
package com.miradex.android.percentcalc.data;

import android.widget.EditText;
import android.widget.TextView;

public class HistoryItem {
    public int calcId;
    public String text1; 
    public String text2; 
    public String text3; 
    public String ans1;
    public String ans2;
    public String ans3;
    public static HistoryItem create(int calcId,EditText t1,EditText t2,EditText t3){
        HistoryItem item = new HistoryItem();
        item.calcId = calcId; 
        item.text1 = t1.getText().toString();
        item.text2 = t2.getText().toString();
        item.text3 = t3.getText().toString();
        
        return item;
    }
    public static HistoryItem create(int calcId,EditText t1
            ,EditText t2
            ,EditText t3
            ,TextView a1
            ,TextView a2
            ,TextView a3){
        
        HistoryItem item = HistoryItem.create(calcId,t1,t2,t3);
        item.ans1 = a1.getText().toString();
        item.ans2 = a2.getText().toString();
        item.ans3 = a3.getText().toString();
        
        return item;
    }
    /**
     * Answers are ignored, so the same inputs with different results count as one entry in
     * History.add; this overload takes a HistoryItem and is the one that call resolves to.
     */
    public boolean equals(HistoryItem item){
        return (this.calcId == item.calcId
                &&  this.text1.equals(item.text1)
                &&  this.text2.equals(item.text2)
                &&  this.text3.equals(item.text3));
    }
    public String toString(){
        // Example: id 3 with inputs 50, 2 and 15 and answers $7.50, $57.50 and $28.75 gives seven
        // tab-separated fields; without answers, only the first four are written.
        String s = calcId+ "\t" +text1+ "\t" +text2+ "\t" +text3;
        if(ans1 == null)
            return s;
        return s+ "\t" +ans1+ "\t" +ans2+ "\t" +ans3;
    }
    public static HistoryItem fromString(String s){
        HistoryItem item = new HistoryItem();
        String[] ar = s.split("\t");
        item.calcId = Integer.parseInt(ar[0]);
        item.text1 = ar[1];
        item.text2 = ar[2];
        item.text3 = ar[3];
        // Only a seven-field line restores answers; any other count leaves them null, and toString
        // then treats the item as one without answers.
        if(ar.length == 7){
            item.ans1 = ar[4];
            item.ans2 = ar[5];
            item.ans3 = ar[6];
        }
        return item;
    }
    public String toHtml(){
        String s = null;
        switch (calcId) {
            case 0:
                s = text1 +"% of "+text2+" = "+text3;
                break;
            case 1:
                s = text1 +" + "+text2+"% = "+text3;
                break;
            case 2:
                s = text1 +" - "+text2+"% = "+text3;
                break;
            case 3:
                // Unlike the other cases, this one shows ans3 as the result, e.g. 50 by 2 at 15% =
                // $28.75 ea.; an id outside 0 to 6 returns null.
                s = text1 +" by "+text2+" at "+text3+"% = "+ans3+" ea.";
                break;
            case 4:
                s = text1 +" at "+text2+"% = "+text3;
                break;
            case 5:
                s = text1 +" to "+text2+" = "+text3+"%";
                break;
            case 6:
                s = text1 +" of "+text2+" = "+text3+"%";
                break;
        }
        return s;
    }
}
