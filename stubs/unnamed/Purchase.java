// Stand-in for the store's billing service (not rebuilt here): one bought product.
package unnamed;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    @Override
    public String toString() {
        return "Purchase(" + sku + ")";
    }
}
