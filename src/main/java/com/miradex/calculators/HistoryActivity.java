/*
 * Shows the shared History in a HistoryView added to the layout's panel, with an ad below. Share
 * clicks and context menu, options menu and dialog callbacks are all handed to that view, so the
 * list's menu logic lives there. The home button opens the home screen and closes this one.
 */
package com.miradex.calculators;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miradex.android.percentcalc.HistoryView;
import com.miradex.android.percentcalc.data.History;

public class HistoryActivity extends Activity
{
    private HistoryView mHistoryView;

    public static Intent createIntent(Context context)
    {
        Intent i = new Intent(context, HistoryActivity.class);
        // CLEAR_TOP reuses an existing HistoryActivity in the task by clearing activities above
        // it, instead of stacking another copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        return i;
    }

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);

        // App.onCreate runs before any activity is created, so the instance and its History are
        // already set here.
        History h = App.getInstance().getHistory();

        mHistoryView = new HistoryView(this, h);

        LinearLayout main = (LinearLayout) findViewById(R.id.panel);
        main.addView(mHistoryView);

        TextView text = (TextView) findViewById(R.id.title_text);
        text.setText(R.string.title_recent);

        // Must follow setContentView, since Ads looks up the ad view in this layout.
        Ads.setUp(this);
    }

    public void onHomeClick(View v)
    {
        Intent intent = HomeActivity.createIntent(this);
        startActivity(intent);
        // Finishing keeps this screen from staying on the back stack under the home screen.
        finish();
    }

    public void onShareClick(View v)
    {
        mHistoryView.emailData(this);
    }
    
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
            ContextMenu.ContextMenuInfo menuInfo) {
        mHistoryView.createContextMenu(menu, menuInfo);
        // The view adds its items before the base call.
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return mHistoryView.contextItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        mHistoryView.createOptionsMenu(menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return mHistoryView.optionsItemSelected(this, item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return mHistoryView.createDialog(id);
    }
    
}
