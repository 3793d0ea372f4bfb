/*
 * Receives the result of the initial inventory query and disables ads when an "ads_free" purchase
 * is owned. It returns early if the activity's billing helper was cleared in the meantime, or if
 * the query failed, in which case the failure is only logged.
 */
package unnamed;

import android.util.Log;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsInventoryListener implements LookupCallback {
	final SearchWordsActivity activity;

	public SearchWordsInventoryListener(SearchWordsActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onInventoryQueried(BillingResult result, Inventory inventory) {
		Log.d("SearchWordsActivity", "Query inventory finished.");
		// Have we been disposed of in the meantime? If so, quit.
		if (SearchWordsActivity.getIapHelper(activity) == null) return;

		// Is it a failure?
		if (result.isFailure()) {
			Log.d("SearchWordsActivity", "Failed to query inventory: " + result);
			return;
		}

		Log.d("SearchWordsActivity", "Query inventory was successful.");

		// Premium means a purchase exists under the "ads_free" SKU; otherwise ads are left as they
		// are.
		boolean isPremium = inventory.getPurchase("ads_free") != null;
		Log.d("SearchWordsActivity", "User is " + (isPremium ? "ADS_FREE" : "NOT ADS_FREE"));

		if (isPremium) {
			SearchWordsActivity.disableAds(activity);
		}

		Log.d("SearchWordsActivity", "Initial inventory query finished; enabling main UI.");
	}
}
