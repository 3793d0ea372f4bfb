// Stand-in for the store's billing service (not rebuilt here): how a billing call ended.
package unnamed;

public class BillingResult {
    private final boolean success;
    private final String message;

    BillingResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }

    @Override
    public String toString() {
        return message;
    }
}
