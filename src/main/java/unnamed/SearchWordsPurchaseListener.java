/*
 * Completes a purchase for SearchWordsActivity: when the helper is still set and the result
 * succeeded, an "ads_free" purchase shows a thank-you alert and disables ads.
 */
package unnamed;

import android.util.Log;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsPurchaseListener implements PurchaseCallback {
	final SearchWordsActivity activity;

	public SearchWordsPurchaseListener(SearchWordsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onPurchaseFinished(BillingResult result, Purchase purchase) {
		Log.d("SearchWordsActivity", "Purchase finished: " + result + ", purchase: " + purchase);

		// if we were disposed of in the meantime, quit.
		if (SearchWordsActivity.getIapHelper(activity) == null) return;

		if (result.isFailure()) {
			// Failures go through the activity's logError, unlike the debug logs used elsewhere
			// here.
			activity.logError("Error purchasing: " + result);
			return;
		}


		Log.d("SearchWordsActivity", "Purchase successful.");

		// Other SKUs are logged as successful but change nothing.
		if (purchase.getSku().equals("ads_free")) {
			// bought the premium upgrade!
			Log.d("SearchWordsActivity", "Purchase is premium upgrade. Congratulating user.");
			activity.showAlert("Thank you for upgrading to premium!");
			SearchWordsActivity.disableAds(activity);
		}

	}
}
