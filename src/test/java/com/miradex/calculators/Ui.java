/*
 * Test helpers that drive the screens through their widgets. home launches HomeActivity and
 * accepts the licence. calculatorScreen goes through home and taps a list row. next builds the
 * activity that was started. click, select and type reach views and menu entries by their visible
 * text, using find's depth-first search. Dialog presses run the main looper, so their effects are
 * visible when the call returns.
 */
package com.miradex.calculators;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drives the app's screens in tests as a user would. */
final class Ui {
    /** Launches HomeActivity with the intent (null: as the launcher) and accepts the EULA if asked. */
    static HomeActivity home(Intent intent) {
        // Clearing the recorded dialogs makes the next lookup refer only to this launch, so a
        // dialog from an earlier launch is never pressed again.
        ShadowAlertDialog.reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        if (eula != null && eula.isShowing()) {
            press(eula, AlertDialog.BUTTON_POSITIVE);
        }
        return home;
    }

    /** Presses a dialog button; the dialog handles it on the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // idle runs the queued click handling, such as storing the acceptance or finishing the
        // activity, before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity that the given one started last (the newest comes first). */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // The first intent returned is the newest start. The loop drains the older ones, so later
        // calls on the same activity see only starts that happen afterwards.
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (shadowOf(from).getNextStartedActivity() != null) {
        }
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    /** Opens calculator id from the home list, behind the EULA (via Home if the app skips the list). */
    static ActivityController<PercentCalcActivity> calculatorScreen(int id) {
        HomeActivity home = home(null);
        // A remembered calculator makes a plain launch redirect and finish. Relaunching with
        // createIntent keeps the list on screen.
        if (home.isFinishing()) {
            home = home(HomeActivity.createIntent(home));
        }
        ListView list = list(home);
        // The adapter builds the row view, and both the position and the row id are set to id.
        list.performItemClick(list.getAdapter().getView(id, null, list), id, id);
        return next(home, PercentCalcActivity.class);
    }

    static PercentCalcActivity calculator(int id) {
        return calculatorScreen(id).get();
    }

    static ListView list(Activity activity) {
        // The first ListView found depth-first inside R.id.panel.
        return find(activity.findViewById(R.id.panel), ListView.class);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, String text1, String text2, String text3) {
        ((TextView) activity.findViewById(R.id.text1)).setText(text1);
        ((TextView) activity.findViewById(R.id.text2)).setText(text2);
        ((TextView) activity.findViewById(R.id.text3)).setText(text3);
    }

    /** Types the three fields, presses Calculate and returns the three fields. */
    static String calculate(Activity calc, String text1, String text2, String text3) {
        type(calc, text1, text2, text3);
        // Buttons are matched by their text, ignoring case.
        click(calc, "Calculate");
        return fields(calc);
    }

    static String fields(Activity calc) {
        return text(calc, R.id.text1) + " " + text(calc, R.id.text2) + " " + text(calc, R.id.text3);
    }

    static void click(Activity activity, String text) {
        find(activity.getWindow().getDecorView(), Button.class, text).performClick();
    }

    /** Picks an options-menu entry, or one of a submenu, by its title. */
    static void select(Activity activity, String title) {
        // A new RoboMenu is filled by the activity's own onCreateOptionsMenu on every call. Only
        // one submenu level is searched. A title that matches nothing fails the test with an
        // AssertionError.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.hasSubMenu()) {
                for (int j = 0; j < item.getSubMenu().size(); j++) {
                    if (item.getSubMenu().getItem(j).getTitle().equals(title)) {
                        activity.onOptionsItemSelected(item.getSubMenu().getItem(j));
                        return;
                    }
                }
            } else if (item.getTitle().equals(title)) {
                activity.onOptionsItemSelected(item);
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    static <T> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    static <T> T find(View view, Class<T> type, String text) {
        // Pre-order, depth-first search in which the first match wins and null means no match.
        // When text is given, the matching view is read as a TextView, as Button is for click.
        if (type.isInstance(view)
                && (text == null || ((TextView) view).getText().toString().equalsIgnoreCase(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
