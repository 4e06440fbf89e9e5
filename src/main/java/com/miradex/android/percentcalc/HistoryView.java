/*
 * Lists saved calculation history entries and lets the user delete one entry through a context
 * menu or every entry through a confirmation dialog; it also offers an about box and mailing the
 * history as HTML. The History object passed in is the single source: the adapter takes its list
 * once from getAll(), and each delete goes to the History before the adapter is told the data
 * changed. The menu and dialog methods are plain public methods, so the hosting activity must
 * forward its menu, context-menu and dialog callbacks to them.
 */
package com.miradex.android.percentcalc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.miradex.android.percentcalc.data.History;
import com.miradex.android.percentcalc.data.HistoryItem;
import com.miradex.android.ui.IndexView;

import java.util.List;

public class HistoryView extends IndexView 
{
	/**
	 * Menu.NONE is 0, so these ids are 2, 1 and 1; DELETE_ENTRY shares the value of
	 * MENU_DELETE_ALL without clashing because context-menu and options-menu items are dispatched
	 * by different methods.
	 */
	private static final int MENU_ABOUT = Menu.NONE + 2;
	private static final int MENU_DELETE_ALL = Menu.NONE + 1;
	private static final int DELETE_ENTRY = Menu.NONE + 1;
    private static final int DIALOG_DELETE_ALL = 3;

	private History mHistory;
	private List<HistoryItem> mListItems;
	private HistoryAdapter mHistoryAdapter;
	
	public HistoryView(Context context, History history) {
		super(context, null);
		// The history is stored before init() so it is already in place if init() builds the
		// adapter through createAdapter().
		mHistory = history;
		init();
	}

	@Override
	protected ListAdapter createAdapter() {
		mListItems = mHistory.getAll();
		mHistoryAdapter = new HistoryAdapter(mListItems);
		return mHistoryAdapter;
	}
	
	
	public void createContextMenu(ContextMenu menu, ContextMenu.ContextMenuInfo menuInfo)
	{	
		menu.add(Menu.NONE, DELETE_ENTRY, Menu.NONE + 1, R.string.delete_entry);
	}
	
	
	public boolean contextItemSelected(MenuItem item)
	{
		// info.position is the tapped row's index in the adapter's list and is used directly as
		// the History index.
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		HistoryAdapter adapter = (HistoryAdapter)getListView().getAdapter();
		boolean result = false;
		switch (item.getItemId()) 
		{
			case DELETE_ENTRY:
			{	
				mHistory.delete(info.position);
				// The deletion is saved at once, then the adapter redraws; any other item id
				// leaves result false so the caller can handle it.
				mHistory.save();
				adapter.notifyDataSetChanged();
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	
	public void createOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_DELETE_ALL, Menu.NONE, R.string.delete_all).setIcon(android.R.drawable.ic_menu_delete);
		menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, R.string.menu_about).setIcon(android.R.drawable.ic_menu_info_details);
	}
	
	public boolean optionsItemSelected(Activity activity, MenuItem item) {
		boolean result = false;
		
		switch (item.getItemId()){
			case MENU_ABOUT:
				result = showDialog(activity, R.string.app_name, R.string.desc_about);
				break;
			case MENU_DELETE_ALL:
				// Activity.showDialog makes the activity build the dialog for this id, which
				// createDialog returns, so the activity's dialog callback must route to it.
				activity.showDialog(DIALOG_DELETE_ALL);
				result = true;
				break;
		}
		return result;
	}
	
	private boolean showDialog(Activity activity, int title, int message)
	{
		final Dialog about = new AlertDialog.Builder(activity)
			.setTitle(title)
			.setPositiveButton(R.string.close, null)
			.setMessage(message)
			.create();
		about.show();
		return true;
	}
	
	public Dialog createDialog(int id)
	{
		switch (id) {
			case DIALOG_DELETE_ALL:
				// Confirming clears every entry, refreshes the list and reports it with a toast;
				// cancelling only shows a toast and changes nothing.
				return new AlertDialog.Builder(getContext())
	        		.setIcon(android.R.drawable.ic_dialog_alert)
	        		.setTitle(R.string.confirmation_title)
	        		.setMessage(R.string.confirmation_msg)
	        		.setPositiveButton(R.string.boom, new DialogInterface.OnClickListener() {
	            		public void onClick(DialogInterface dialog, int whichButton) {
	            			mHistory.deleteAll();
	            			mHistoryAdapter.notifyDataSetChanged();
	            			Toast.makeText(getContext(), R.string.database_deleted, Toast.LENGTH_SHORT).show();
	            		}
	        		})
	        		.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            		public void onClick(DialogInterface dialog, int whichButton) {
	    					   Toast.makeText(getContext(), R.string.database_rescued, Toast.LENGTH_SHORT).show();
	            		}
	        		})
	        		.create();
			}
        
			// Any other id has no dialog here and yields null.
			return null;
    }
	
	public void emailData(Activity activity){
		// The history goes in the body as HTML from toHtml() and the app's plural name as subject;
		// any exception from building or starting the intent is printed and swallowed, so a
		// failure leaves the view unchanged.
		try{
			Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
			sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name_plural));
			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT, mHistory.toHtml());
			sendIntent.setType("vnd.android.cursor.dir/email");
			activity.startActivity(Intent.createChooser(sendIntent, "Email:"));
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	
	class HistoryAdapter extends ListAdapter {
	    
		private final LayoutInflater mInflater;
	    private final List<HistoryItem> mItems;

	    public HistoryAdapter(List<HistoryItem> items) {
	    	mItems = items;
	    	mInflater = (LayoutInflater)getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	    }

	    
	    public int getCount() {
	        return mItems.size();
	    }

	    public Object getItem(int position) {
	        return mItems.get(position);
	    }

	    /**
	     * Ids equal positions, so they shift after a delete.
	     */
	    public long getItemId(int position) {
	        return position;
	    }

	    public View getView(int position, View view, ViewGroup parent) {
	    	
	    	TextView tv;
	    	// Reuses the recycled row when given one, else inflates the platform's one-line item;
	    	// each row shows its entry's HTML rendered as styled text.
	    	if (view == null){
	    		tv = (TextView) mInflater.inflate(android.R.layout.simple_list_item_1, parent, false);
	    		
	    	} else{
	    		tv = (TextView) view;
	    	}

	    	HistoryItem item = mItems.get(position);
	    	tv.setText(Html.fromHtml(item.toHtml()));
	    	
	        return tv;
	    }
	}
	
}
