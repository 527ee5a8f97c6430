/*
 * Converts between product kind constants and their stored strings: getDesc yields "subs" or
 * "inapp", and forDesc, reachable from the companion or the static shortcut, resolves a string
 * back to a constant.
 */
package app.zaldevik.volumee.data.dbmodel.product;

import kotlin.jvm.internal.Intrinsics;

public enum ProductType {

    SUBS("subs"),
    INAPP("inapp");

    /**
     * Stored form of the constant, set once in the constructor.
     */
    private final String desc;

    ProductType(String desc) {
        this.desc = desc;
    }

    final public String getDesc() {
        return desc;
    }

    public static final Companion Companion = new Companion();

    /** Companion.forDesc for Kotlin callers, which can't reach the Java companion field's methods. */
    public static ProductType forDesc(String desc) {
        return Companion.forDesc(desc);
    }

    public static final class Companion {

        // Unknown descriptions fall back to an in-app product.
        public final ProductType forDesc(String desc) {
            ProductType conversionResult = null;
            ProductType[] values = ProductType.values();
            int length = values.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                ProductType productType = values[i];
                // Case-sensitive scan over both constants; "SUBS" or null match nothing and end as
                // INAPP, while "subs" gives SUBS.
                if (Intrinsics.areEqual(productType.getDesc(), desc)) {
                    conversionResult = productType;
                    break;
                }
                i++;
            }
            if (conversionResult == null) {
                conversionResult = ProductType.INAPP;
            }
            return conversionResult;
        }

        private Companion() {
        }
    }
}
