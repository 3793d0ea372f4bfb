// Stand-in for the store's in-app billing service (not rebuilt here). It answers unpaid: setup
// succeeds, the inventory holds no purchase and a purchase flow ends without one. Only a test's own
// call to recordPurchase makes a purchase that the inventory and the purchase flow then report.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class IapHelper {
    private final Map<String, Purchase> purchases = new HashMap<String, Purchase>();

    public IapHelper(Context context, String licenceKey) {
    }

    /**
     * For tests only: the user has bought this product.
     */
    public void recordPurchase(String sku) {
        purchases.put(sku, new Purchase(sku));
    }

    public void startSetup(SetupCallback callback) {
        callback.onSetupFinished(new BillingResult(true, "Setup successful."));
    }

    public void queryInventoryAsync(LookupCallback callback) {
        callback.onInventoryQueried(new BillingResult(true, "Inventory refreshed."), new Inventory(purchases));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseCallback callback, String payload) {
        Purchase purchase = purchases.get(sku);
        if (purchase == null) {
            callback.onPurchaseFinished(new BillingResult(false, "User canceled."), null);
        } else {
            callback.onPurchaseFinished(new BillingResult(true, "Success."), purchase);
        }
    }

    /**
     * The flow above ends at once, so no activity result belongs to it.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
