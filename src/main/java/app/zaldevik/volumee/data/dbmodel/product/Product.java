package app.zaldevik.volumee.data.dbmodel.product;

/**
 * Row of the products table: a Play product with its purchase state and the details last read
 * from the store.
 */
public final class Product {
    private final String id;
    private final ProductState state;
    private final String title;
    private final String description;
    private final ProductType type;
    private final String price;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;
    private final String jsonSkuDetails;

    public Product(String id, ProductState state, String title, String description, ProductType type,
            String price, String subscriptionPeriod, String freeTrialPeriod, String jsonSkuDetails) {
        this.id = id;
        this.state = state;
        this.title = title;
        this.description = description;
        this.type = type;
        this.price = price;
        this.subscriptionPeriod = subscriptionPeriod;
        this.freeTrialPeriod = freeTrialPeriod;
        this.jsonSkuDetails = jsonSkuDetails;
    }

    public final String getId() {
        return id;
    }

    public final ProductState getState() {
        return state;
    }

    public final String getTitle() {
        return title;
    }

    public final String getDescription() {
        return description;
    }

    public final ProductType getType() {
        return type;
    }

    public final String getPrice() {
        return price;
    }

    public final String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public final String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }

    public final String getJsonSkuDetails() {
        return jsonSkuDetails;
    }
}
