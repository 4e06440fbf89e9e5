/*
 * Shows the home list of calculators, one row per entry of the names string array, each with its
 * description underneath and an icon picked by row position. The adapter reads both arrays once
 * and pairs them by index, so the descriptions array needs at least as many entries as names. Each
 * row's position also serves as the calculator id for the icon lookup.
 */
package com.miradex.android.percentcalc;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.android.ui.IndexView;

public class HomeView extends IndexView {
	
	public HomeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	@Override
	protected ListAdapter createAdapter() {
		Resources res = getResources();
        String[] names = res.getStringArray(R.array.names);
        String[] descriptions = res.getStringArray(R.array.descriptions);
		return new CalculatorAdapter(names, descriptions);
	}

	
	class CalculatorAdapter extends ListAdapter {
	    private final String[] mCalculators;
	    private final String[] mDescriptions;
	    private final LayoutInflater mInflater;

	    public CalculatorAdapter(String[] calculators, String[] descriptions) {
	    	mCalculators = calculators;
	    	mDescriptions = descriptions;
	    	mInflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }

	    public int getCount() {
	        return mCalculators.length;
	    }

	    public Object getItem(int position) {
	        // The item is the boxed position itself, not the name.
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    public View getView(int position, View view, ViewGroup parent) {

			LinearLayout l;
			// A recycled row is reused as is and only rebound; a fresh one gets its fixed text
			// settings once in createView.
			if (view != null) {
				l = (LinearLayout) view;
				 
			} else {
				l = createView(parent);
			}
			bindView(l, position);
			return l;
	    }
	    

	// Create a new view
		private LinearLayout createView(ViewGroup parent) {
			final LinearLayout l = (LinearLayout) mInflater.inflate(R.layout.two_list_item, parent,
					false);
			final TextView t1 = (TextView) l.findViewById(R.id.text1);
			final TextView t2 = (TextView) l.findViewById(R.id.text2);
			// The title stays on one line and a long description is cut with an ellipsis at its
			// end.
			t1.setSingleLine();
			t2.setEllipsize(TextUtils.TruncateAt.END);
			return l;
		}

		// Bind data to item
		private void bindView(LinearLayout l, int position) {
			final TextView t1 = (TextView) l.findViewById(R.id.text1);
			final TextView t2 = (TextView) l.findViewById(R.id.text2);
			t1.setText(mCalculators[position]);
			t2.setText(mDescriptions[position]);
			
			ImageView iv = (ImageView) l.findViewById(R.id.icon);
			iv.setImageResource(ResHelper.getImageResourceId(position));
		}

	}
	
	
	/**
	 * Maps positions 0 through 6 to their list icons; any other value, including negatives, falls
	 * back to the default percentage drawable, which is also the initial value.
	 */
	static class ResHelper{
		public static int getImageResourceId(int calcId){
			int imageId = R.drawable.percentage;
			
			switch (calcId) {
			case 0:
				imageId = R.drawable.ic_list_percent;
				break;
			case 1:
				imageId = R.drawable.ic_list_increase;
				break;
			case 2:
				imageId = R.drawable.ic_list_sale;
				break;
			case 3:
				imageId = R.drawable.ic_list_cash;
				break;
			case 4:
				imageId = R.drawable.ic_list_pie;
				break;
			case 5:
				imageId = R.drawable.ic_list_barchart;
				break;
			case 6:
				imageId = R.drawable.ic_list_percentage;
				break;
			default:
				imageId = R.drawable.percentage;
				break;
			}

			return imageId;
		}
	}

}
