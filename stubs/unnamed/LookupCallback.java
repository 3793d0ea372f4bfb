// Stand-in for the store's billing service (not rebuilt here): told when the inventory query ends.
package unnamed;

public interface LookupCallback {
    void onInventoryQueried(BillingResult result, Inventory inventory);
}
