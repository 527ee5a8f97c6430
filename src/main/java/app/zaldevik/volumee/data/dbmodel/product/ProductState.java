package app.zaldevik.volumee.data.dbmodel.product;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * Purchase state of a product as stored in the database.
 * Each state holds the string used to store it in the database.
 */
public enum ProductState {
    /**
     * These strings are what gets stored. Changing one makes existing rows read back as
     * STATE_UNPURCHASED through forDesc.
     */
    STATE_UNPURCHASED("unpurchased"),
    STATE_PENDING("pending"),
    STATE_PURCHASED("purchased"),
    STATE_PURCHASED_AND_ACKNOWLEDGED("purchased_and_acknowledged");

    public static final Companion Companion = new Companion(null);
    private final String desc;

    ProductState(String desc) {
        this.desc = desc;
    }

    public final String getDesc() {
        return desc;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The marker argument is ignored. This just delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * This is also the result forDesc gives for any unmatched string.
         */
        public final ProductState default_() {
            return ProductState.STATE_UNPURCHASED;
        }

        // Falls back to the default state when no state matches the stored string
        public final ProductState forDesc(String desc) {
            for (ProductState state : ProductState.values()) {
                if (Intrinsics.areEqual(state.getDesc(), desc)) {
                    return state;
                }
            }
            return default_();
        }
    }
}
