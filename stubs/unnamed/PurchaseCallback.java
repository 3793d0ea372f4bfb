// Stand-in for the store's billing service (not rebuilt here): told when a purchase flow ends.
package unnamed;

public interface PurchaseCallback {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
