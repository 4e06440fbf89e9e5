/*
 * Keeps the list of past calculations in memory, newest first, loaded from a single settings entry
 * on construction and written back only when save is called. Each stored line is one HistoryItem's
 * text form, lines are joined by newlines, and only the newest twenty are written.
 */
package com.miradex.android.percentcalc.data;

import android.content.Context;

import com.miradex.android.percentcalc.C;

import java.util.ArrayList;
import java.util.List;

public class History {
    private static final String KEY_HISTORY = "HISTORY";         
    private static final int HISTORY_MAX = 20;
    private List<HistoryItem> mItems;
    private Context mContext;

    public History(Context ctx){
        mContext = ctx;
        init();
    }
    private void init(){
        String s = C.settings.get(mContext,KEY_HISTORY,null);
        if(s != null && s.length() > 0){
            mItems = History.fromString(s);
        }
        else{
            mItems = new ArrayList<HistoryItem>();
        }
    }
    public void add(HistoryItem item){
        int i,max;
        max = mItems.size()-1;
        // Walks backward so that removing a match does not shift indexes still to be visited; any
        // earlier entry with the same calculator and inputs is dropped before the new one goes to
        // the front.
        for(i=max;i>-1;i--){
            if(mItems.get(i).equals(item)){
                mItems.remove(i);
            }
        }
        mItems.add(0,item);
    }
    /**
     * Returns the live list, so changes made by callers show up in what save writes.
     */
    public List<HistoryItem> getAll(){
        return mItems;
    }
    public void deleteAll(){
        mItems.removeAll(mItems);
    }
    public void delete(int pos){
        mItems.remove(pos);
    }
    public void save(){
        String s = toString(mItems);
        C.settings.save(mContext, KEY_HISTORY, s);
    }
    private static String toString(List<HistoryItem> items){
        int i,len = items.size();
        // The in-memory list can grow past HISTORY_MAX; the cap applies only here, when writing.
        if(len > HISTORY_MAX){
            len = HISTORY_MAX;
        }
        String s = "";
        for(i=0;i<len;i++){
            if(i > 0){
                s += "\n";
            }
            s += items.get(i).toString();
        }
        return s;
    }
    private static List<HistoryItem> fromString(String s){
        List<HistoryItem> lst = new ArrayList<HistoryItem>();
        String[] ar = s.split("\n");
        int i,len = ar.length;
        for(i=0;i<len;i++){
            HistoryItem it = HistoryItem.fromString(ar[i]);
            if(it != null){
                lst.add(it);
            }
        }
        return lst;
    }
    public String toHtml(){
        String html = "";
        for(HistoryItem i : mItems){
            html += i.toHtml() + "\n";
        }
        return html;
    }

}
