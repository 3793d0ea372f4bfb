/*
 * Holds process-wide services: a static handle to the running application, Volley request queues
 * made at startup, a lazily opened SQLite database and a lazily built analytics tracker.
 * getInstance returns null until onCreate has run, and the database and tracker are built on first
 * request and then reused.
 */
package com.zalnerel.dictionary;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.zalnerel.dictionary.fr_fr.R;

import java.io.IOException;

import unnamed.DictionaryDatabaseHelper;

public class DictionaryApplication extends Application {
    private static DictionaryApplication sInstance;

    private RequestQueue requestQueue;
    private RequestQueue secondaryRequestQueue;

    private SQLiteDatabase database;
    private DictionaryDatabaseHelper databaseHelper;

    private Tracker tracker;

    public static DictionaryApplication getInstance() {
        return sInstance;
    }

    @Override public void onCreate() {
        super.onCreate();
        sInstance = this;

        requestQueue = Volley.newRequestQueue(this);
        secondaryRequestQueue = Volley.newRequestQueue(this);
    }

    public SQLiteDatabase getDatabase() {
        if (database == null) {
            initDatabase();
        }
        return database;
    }
    
    /**
     * Lets the helper create the database first; an IOException there is only printed, and the
     * writable database is still opened afterwards.
     */
    private void initDatabase() {
        databaseHelper = new DictionaryDatabaseHelper(this);
        try {
            databaseHelper.createDatabase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        database = databaseHelper.getWritableDatabase();
    }

    public RequestQueue getRequestQueue() { return requestQueue; }

    /**
     * Synchronized so concurrent first calls build one tracker; automatic activity reports are
     * switched on once, along with that first tracker.
     */
    synchronized public Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker(R.xml.analytics);
            analytics.enableAutoActivityReports(this);
        }
        return tracker;
    }
}
