// Stand-in for Google Play services' AdListener (not served here): ad events, none handled.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
