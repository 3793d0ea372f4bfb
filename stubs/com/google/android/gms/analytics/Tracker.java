// Stand-in for Google Play services' analytics Tracker (not served here): tracks nothing and sends
// nothing anywhere.
package com.google.android.gms.analytics;

public class Tracker {
    public void enableAutoActivityTracking(boolean enabled) {
    }
}
