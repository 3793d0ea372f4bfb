// Stand-in for Google Play services' banner AdView (not served here): a plain, empty view that
// takes its ad request and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Empty here; the real AdView fetches a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
