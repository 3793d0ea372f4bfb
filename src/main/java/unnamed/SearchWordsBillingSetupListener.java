/*
 * Handles the end of in-app billing setup for SearchWordsActivity. On failure it clears the
 * activity's billing helper. On success it starts an asynchronous inventory query with the
 * activity's lookup callback, unless the helper has already been cleared.
 */
package unnamed;

import android.util.Log;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

public class SearchWordsBillingSetupListener implements SetupCallback {
    final SearchWordsActivity activity;

    public SearchWordsBillingSetupListener(SearchWordsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSetupFinished(BillingResult result) {
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            Log.d("SearchWordsActivity", "Problem setting up In-app Billing: " + result);
            SearchWordsActivity.setIapHelper(activity, null);
        } else {
            if (SearchWordsActivity.getIapHelper(activity) == null) return;
            Log.d("SearchWordsActivity", "Setup successful. Querying inventory.");
            SearchWordsActivity.getIapHelper(activity).queryInventoryAsync(SearchWordsActivity.getLookupCallback(activity));
        }
    }
}
