/*
 * Base for the screens that extend it: each creation turns on automatic activity tracking for the
 * application's shared analytics tracker.
 */
package com.zalnerel.dictionary.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.zalnerel.dictionary.DictionaryApplication;

public class BaseActivity extends ActionBarActivity {
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DictionaryApplication.getInstance().getTracker().enableAutoActivityTracking(true);
    }
}
