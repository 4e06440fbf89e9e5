/*
 * Shows the licence agreement once per install: if the private "eula" preferences lack the
 * accepted flag, it builds a non-cancelable dialog whose message is the text of the EULA asset.
 * Accepting writes the flag, so later calls return at once. Refusing finishes the calling activity
 * and leaves the flag unset.
 */
package com.miradex.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Shows the licence agreement (assets/EULA) until the user accepts it. Refusing closes the
 * activity; the acceptance is remembered in private preferences.
 */
public class Eula {
    private static final String ASSET_EULA = "EULA";
    private static final String PREFERENCES_EULA = "eula";
    private static final String PREFERENCE_EULA_ACCEPTED = "eula.accepted";

    public static void show(final Activity activity) {
        final SharedPreferences preferences = activity.getSharedPreferences(PREFERENCES_EULA,
                Activity.MODE_PRIVATE);
        // A missing flag reads as false, so a first launch always builds the dialog.
        if (preferences.getBoolean(PREFERENCE_EULA_ACCEPTED, false)) {
            return;
        }

        // setCancelable(false) stops the back key or an outside touch from dismissing it, so the
        // user must press one of the two buttons.
        new AlertDialog.Builder(activity)
            .setTitle(R.string.eula_title)
            .setCancelable(false)
            .setPositiveButton(R.string.eula_accept, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // commit writes synchronously, so the flag is stored before any later launch
                    // checks it.
                    preferences.edit().putBoolean(PREFERENCE_EULA_ACCEPTED, true).commit();
                }
            })
            .setNegativeButton(R.string.eula_refuse, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // The flag stays unset, so the dialog comes back on the next call to show.
                    activity.finish();
                }
            })
            .setMessage(readEula(activity))
            .show();
    }

    /**
     * Every line, the last included, gets '\n' appended, so a two-line asset "a", "b" gives
     * "a\nb\n". If opening or reading fails, the stack trace is printed and whatever was read so
     * far, possibly nothing, is returned, so the dialog still appears.
     */
    private static CharSequence readEula(Activity activity) {
        StringBuilder buffer = new StringBuilder();
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    activity.getAssets().open(ASSET_EULA)));
            try {
                String line;
                while ((line = in.readLine()) != null) {
                    buffer.append(line).append('\n');
                }
            } finally {
                // Closing in finally releases the asset stream even when readLine throws; an
                // IOException from close is caught by the outer handler.
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer;
    }
}
