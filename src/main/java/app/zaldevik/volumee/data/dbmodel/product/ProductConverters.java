/*
 * Room converters that store the product state and product type enums as their description strings
 * and read them back through each type's forDesc lookup.
 */
package app.zaldevik.volumee.data.dbmodel.product;

public final class ProductConverters {
    public static final int $stable = 0;

    public final String fromProductState(ProductState value) {
        return value.getDesc();
    }

    public final ProductState toProductState(String value) {
        return ProductState.Companion.forDesc(value);
    }

    public final String fromProductType(ProductType value) {
        return value.getDesc();
    }

    public final ProductType toProductType(String value) {
        return ProductType.Companion.forDesc(value);
    }
}
