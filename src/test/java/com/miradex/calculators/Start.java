/*
 * Launches whatever activity the manifest marks as the launcher and prints what a user would see,
 * using Ui for list lookup and button presses. NATIVE graphics mode lets the final draw produce
 * real pixels in the saved image.
 */
package com.miradex.calculators;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as its launcher would (mvn test -Dtest=Start): the manifest's
 * launcher activity, with App created from the manifest. Prints the licence dialog, accepts it
 * with its own button, then prints the home screen and draws it to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher class is read from the manifest's launch intent and loaded by name, so this
        // run follows the manifest rather than naming HomeActivity.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so the decor view has a measured size for the bitmap
        // below.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        System.out.println("Application: " + context.getClass().getName() + ", started: " + launcher.getName());

        AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
        // The null and isShowing checks let the run go on if the launcher shows no licence dialog.
        if (eula != null && eula.isShowing()) {
            System.out.println("Dialog: " + ((TextView) eula.findViewById(android.R.id.message)).getText());
            Ui.press(eula, AlertDialog.BUTTON_POSITIVE);
        }

        System.out.println("Title: " + ((TextView) home.findViewById(R.id.title_text)).getText());
        ListView list = Ui.list(home);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            System.out.println("  " + i + " " + ((TextView) row.findViewById(R.id.text1)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.text2)).getText());
        }
        System.out.println("Banner: " + ((TextView) home.findViewById(R.id.adview)).getText());

        View screen = home.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; createBitmap throws if either size is
        // zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the process working directory. try-with-resources closes the
        // file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen drawn to target/home.png");
    }
}
