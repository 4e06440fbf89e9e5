/*
 * Builds a list screen inside a LinearLayout: the view holds a nested LinearLayout, which holds a
 * ListView. The constructors build nothing, so a subclass must call init itself once it can supply
 * an adapter. The adapter from createAdapter is both the data source and the click handler, and
 * ListAdapter passes each click on to the EventsListener set on the view.
 */
package com.miradex.android.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * A {@link LinearLayout} that shows a {@link ListView} filled by the adapter
 * that subclasses create, and reports item clicks to an {@link EventsListener}.
 */
public abstract class IndexView extends LinearLayout {
    private ListView mList;
    private LinearLayout mMainView;
    private EventsListener mListener;

    public IndexView(Context context) {
        super(context);
    }

    public IndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected void init() {

        // Create main list
        mMainView = new LinearLayout(this.getContext());
        this.addView(mMainView);
        mList = new ListView(this.getContext());
        mMainView.addView(mList);

        // Set list adapter
        ListAdapter list = createAdapter();
        // A null adapter leaves the list empty and with no click handling.
        if (list != null) {
            mList.setAdapter(list);
            mList.setOnItemClickListener(list);
        }

        // Register for context menu
        Activity activity = (Activity) getContext();
        // The cast throws ClassCastException if the view's context is not an Activity.
        if (activity != null) {
            activity.registerForContextMenu(mList);
        }
    }

    public EventsListener getEventsListener() {
        return mListener;
    }
    
    /**
     * Returns this so the call can be chained; the listener is read at click time, so it may be
     * set before or after init.
     */
    public IndexView setEventsListener(EventsListener listener) {
        this.mListener = listener;
        return this;
    }
    
    protected ListView getListView() {
        return mList;
    }

    protected abstract ListAdapter createAdapter();

    public interface EventsListener {
        void onItemSelected(View v, int relativePosition);
    }
    
    /**
     * Being an inner class, each adapter is tied to one IndexView and reads that view's mListener.
     */
    public abstract class ListAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int relativePosition, long id) {
            // Clicks made while no listener is set are dropped.
            if (mListener != null)
                mListener.onItemSelected(v, relativePosition);
        }
    }
}
