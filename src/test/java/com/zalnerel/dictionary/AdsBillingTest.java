/*
 * Robolectric tests that start the search screen through Screens and check the banner, the
 * interstitial counted by searches, the remove-ads menu with and without a billing helper, the
 * ad-free flag in AdSettings, and the application's analytics tracker. Private fields such as
 * interstitialAd, adCounter and tracker are read and written by reflection through Screens.get and
 * Screens.set.
 */
package com.zalnerel.dictionary;

import static com.zalnerel.dictionary.Screens.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.Tracker;
import com.zalnerel.dictionary.activity.FavHistoryListActivity;
import com.zalnerel.dictionary.activity.SearchWordsActivity;
import com.zalnerel.dictionary.fr_fr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AdSettings;
import unnamed.IapHelper;
import unnamed.SearchWordsBillingSetupListener;

/** Jobs 11 to 13: ads, the ad-removal purchase behind the licence check, and screen tracking. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own screen, started after
     * Screens.start resets the stores and the ad counter.
     */
    private SearchWordsActivity activity = Screens.start().get();

    private boolean bannerShown() {
        return activity.findViewById(R.id.adView).getVisibility() == View.VISIBLE;
    }

    private static String alert() {
        // Reads the message of the most recent dialog, which is the one the menu action just
        // opened.
        return shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** A billing helper set by the test, as the app would set up with a licence key. */
    private IapHelper billing(boolean bought) {
        // When bought is true, the "ads_free" product is recorded before the helper is installed
        // on the activity; callers start setup on the returned value.
        IapHelper helper = new IapHelper(activity, "test");
        if (bought) {
            helper.recordPurchase("ads_free");
        }
        return SearchWordsActivity.setIapHelper(activity, helper);
    }

    @Test
    public void bannerAndAnInterstitialOnEverySixthSearch() {
        assertTrue(bannerShown());
        InterstitialAd interstitial = Screens.get(activity, "interstitialAd");
        for (int i = 1; i <= 5; i++) {
            search(activity, "main");
        }
        // After five searches the interstitial is expected to be loaded; the sixth search uses it,
        // so it is no longer loaded.
        assertTrue(interstitial.isLoaded());
        search(activity, "main");
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void removeAdsWithoutBillingSaysItCannotBeReached() {
        // No helper is installed, so the menu action should report that billing cannot be reached,
        // and the banner stays.
        assertNull(SearchWordsActivity.getIapHelper(activity));
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertEquals(activity.getString(R.string.dialog_cannot_reach_iap), alert());
        assertTrue(bannerShown());
    }

    @Test
    public void anUnpaidPurchaseLeavesTheAds() {
        // Setup runs with no recorded purchase, so the menu action must change neither the flag
        // nor the banner.
        billing(false).startSetup(new SearchWordsBillingSetupListener(activity));
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertTrue(bannerShown());
        assertFalse(AdSettings.getInstance().isAdsFree());
    }

    @Test
    public void aBoughtPurchaseHidesTheAdsForThisAndLaterStarts() {
        billing(true);
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertEquals("Thank you for upgrading to premium!", alert());
        assertFalse(bannerShown());

        // Screens.start resets adCounter and the stores, but not the preferences AdSettings wrote,
        // so the new screen starts ad-free: no interstitial is made, and six searches leave the
        // counter at 0.
        activity = Screens.start().get();
        assertFalse(bannerShown());
        assertNull(Screens.get(activity, "interstitialAd"));
        for (int i = 1; i <= 6; i++) {
            search(activity, "main");
        }
        assertEquals(0, (int) Screens.get(activity, "adCounter"));
    }

    @Test
    public void theInventoryCheckAtSetupFindsAPurchaseAndHidesTheAds() {
        // No menu tap here: the check at setup is expected to find the purchase and set the flag
        // on its own.
        billing(true).startSetup(new SearchWordsBillingSetupListener(activity));
        assertFalse(bannerShown());
        assertTrue(AdSettings.getInstance().isAdsFree());
    }

    @Test
    public void theTrackerIsMadeOnceAndTracksEveryScreen() {
        DictionaryApplication app = DictionaryApplication.getInstance();
        Tracker tracker = Screens.get(app, "tracker");
        assertNotNull(tracker); // made by the search screen
        assertSame(tracker, app.getTracker());
        // Clearing the field by reflection shows that the list screen also creates the tracker
        // when none exists.
        Screens.set(app, "tracker", null);
        Robolectric.buildActivity(FavHistoryListActivity.class).setup();
        assertNotNull(Screens.get(app, "tracker")); // and by the list screen
    }
}
