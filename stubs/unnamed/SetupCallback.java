// Stand-in for the store's billing service (not rebuilt here): told when setup ends.
package unnamed;

public interface SetupCallback {
    void onSetupFinished(BillingResult result);
}
