/*
 * Application subclass that builds the shared History when the process starts, lets activities
 * reach it through a static instance, and saves it when memory runs low or on termination.
 */
package com.miradex.calculators;

import android.app.Application;

import com.miradex.android.percentcalc.data.History;

public class App extends Application
{
    private static App singleton;
    
    private History mHistory;

    public static App getInstance()
    {
        return singleton;
    }


    public History getHistory()
    {
        return mHistory;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();

        mHistory = new History(this);

        // Until this runs, getInstance returns null.
        singleton = this;
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();

        mHistory.save();
    }

    @Override
    public void onTerminate()
    {
        super.onTerminate();

        mHistory.save();
    }
}
