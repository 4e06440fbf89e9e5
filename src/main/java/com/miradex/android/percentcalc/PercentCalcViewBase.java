/*
 * Base view for one calculator screen: it inflates a layout with three number fields and a title,
 * and keeps the field text per calculator id. Text is saved to the shared preferences file in
 * pause() and reloaded in start(), which init() runs, and is also carried across recreation
 * through a Bundle in saveState() and restoreState(). Field taps and calculations are reported to
 * an EventsListener, and the options menu offers clearing, feedback, about and disclaimer.
 * Subclasses supply the layout and wire the Calculate button.
 */
package com.miradex.android.percentcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.ui.utils.EditTextUtil;

public class PercentCalcViewBase extends LinearLayout {

	
	/**
	 * Menu.FIRST is 1 and Menu.NONE is 0, so the ids run 1 to 5 without collisions.
	 */
	private static final int MENU_CLEAR = Menu.FIRST;
	
	private static final int MENU_ABOUT = Menu.NONE + 2;
	private static final int MENU_FEEDBACK = Menu.NONE + 3;
	private static final int MENU_DISCLAIMER = Menu.NONE + 4;
	private static final int MENU_INFO = Menu.NONE + 5;
	
	
	protected int mCalcId;
	protected History mHistory;
	protected LayoutInflater mInflater;
	protected LinearLayout mMainView;

	public interface EventsListener{
        void onCalculate(View view);
        void onTextFocus(View view);
    }
	protected EventsListener mListener;
	
	public EventsListener getEventsListener() {
		return mListener;
	}

	public void setEventsListener(EventsListener listener) {
		mListener = listener;
	}
	
	private String getTitle() {
		
		String[] names = getResources().getStringArray(R.array.names);
		// The modulo keeps the index inside the array: with, say, seven names, id 8 shows the
		// title at index 1.
		return names[mCalcId % names.length];
	}
	
	private void setTitle(String s) {
		TextView tv = (TextView) findViewById(R.id.title_text);
		tv.setText(s);
	}
	
	protected EditText text1, text2, text3;

	
	
	public PercentCalcViewBase(Context context, History history) {
		super(context, null);
		mHistory = history;
		mInflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		// getLayoutId() is called here, before any subclass constructor body runs, so an override
		// must return a constant rather than read subclass fields.
		mMainView = (LinearLayout)mInflater.inflate(getLayoutId(), null);
		addView(mMainView);
		
		// The fields are looked up in the inflated layout, so it must contain text1, text2 and
		// text3.
		text1 = initTextBox(R.id.text1);
        text2 = initTextBox(R.id.text2);
        text3 = initTextBox(R.id.text3);
	}
	
	protected int getLayoutId(){
		return R.layout.percentcalc;
	}
	
	public void init(int calcId) {
		mCalcId = calcId;
		String title = getTitle();
		setTitle(title);
		// The saved fields are keyed by the calc id, so they are loaded only once it is set.
		start();
	}
	
	protected EditText initTextBox(int resourceId){
		EditText et = (EditText)findViewById(resourceId);
		// A tap on a field is passed to mListener, so a listener must be set before the user can
		// touch a field.
		et.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				mListener.onTextFocus(v);
			}
		});
		
		EditTextUtil.makeClearable(getContext(), et);
		return et;
	}
	
	protected void hideKeyBoard(View v){
		InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    	// Uses the clicked view's window token with no flags to close the soft keyboard.
    	imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
    
    public void saveState(Bundle savedInstanceState)
    {
    	savedInstanceState.putInt("CALCID", mCalcId);
    	
    	// Keys carry the id, e.g. "Text1_2" for calculator 2, so state from different calculators
    	// never overwrites each other.
    	savedInstanceState.putString("Text1_" + mCalcId, text1.getText().toString());
        savedInstanceState.putString("Text2_" + mCalcId, text2.getText().toString());
        savedInstanceState.putString("Text3_" + mCalcId, text3.getText().toString());
    }
    
    public void restoreState(Bundle savedInstanceState)
    {
    	int calcId = savedInstanceState.getInt("CALCID");
    	// init() first loads the saved preferences through start(); the Bundle values set next
    	// overwrite them. A missing CALCID reads as 0.
    	init(calcId);
    	
    	text1.setText(savedInstanceState.getString("Text1_" + mCalcId));
        text2.setText(savedInstanceState.getString("Text2_" + mCalcId));
        text3.setText(savedInstanceState.getString("Text3_" + mCalcId));
    }
    
    public void start()
    {
    	Context c = text1.getContext();
    	text1.setText(C.settings.get(c, "Text1_" + mCalcId, ""));
    	text2.setText(C.settings.get(c, "Text2_" + mCalcId, ""));
    	text3.setText(C.settings.get(c, "Text3_" + mCalcId, ""));
    }
    
    public void pause()
    {
    	Context c = text1.getContext();
    	// The same per-id keys as the Bundle are written to the shared preferences, where start()
    	// reads them back with an empty default.
    	C.settings.save(c, "Text1_" + mCalcId, text1.getText().toString());
    	C.settings.save(c, "Text2_" + mCalcId, text2.getText().toString());
    	C.settings.save(c, "Text3_" + mCalcId, text3.getText().toString());
    }
    
    public void createOptionsMenu(Menu menu)
    {
    	menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, R.string.menu_clear).setIcon(android.R.drawable.ic_menu_close_clear_cancel);
    	menu.add(Menu.NONE, MENU_FEEDBACK, Menu.NONE, R.string.menu_feedback).setIcon(R.drawable.ic_menu_comment);
    	
    	// The info entry is a submenu holding about and disclaimer; its own id is not handled in
    	// optionsItemSelected, so selecting it returns false.
    	SubMenu infoMenu = menu.addSubMenu(Menu.NONE, MENU_INFO, Menu.NONE, R.string.menu_about).setIcon(android.R.drawable.ic_menu_info_details);
    	infoMenu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.menu_about);
    	infoMenu.add(Menu.NONE, MENU_DISCLAIMER, Menu.NONE, R.string.menu_disclaimer);
    	
    }

    public boolean optionsItemSelected(Activity activity, MenuItem item) {
    	boolean result = false;
    	
    	switch (item.getItemId()){
    		case MENU_CLEAR:
    			result = clearFields();
    			break;
    		case MENU_DISCLAIMER:
    			result = showDialog(activity, R.string.menu_disclaimer, R.string.desc_disclaimer);
    			break;
    		case MENU_ABOUT:
    			result = showDialog(activity, R.string.app_name, R.string.desc_about);
    			break;
    		case MENU_FEEDBACK:
    			// Feedback hands the market_url string to whichever app handles ACTION_VIEW for
    			// it.
    			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.market_url)));
    			activity.startActivity(intent);
    			result = true;
    			break;
    	}
    	
    	return result; 
    }
    
    private boolean showDialog(Activity activity, int title, int message){
    	final Dialog about = new AlertDialog.Builder(activity)
		.setTitle(title)
		.setPositiveButton(R.string.close, null)
		.setMessage(message)
		.create();
    	about.show();
    	return true;
    }
    
    protected boolean clearFields() {
		text1.setText("");
		text2.setText("");
		text3.setText("");
		// Returns true so optionsItemSelected can report the clear as handled.
		return true;
	}
    
	
}
