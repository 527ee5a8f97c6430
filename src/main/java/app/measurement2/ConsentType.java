package app.measurement2;

public enum ConsentType {

    // Each consent type consists of a list of scopes.

    /** Consent for storage. */
    STORAGE(ConsentScope.AD_STORAGE, ConsentScope.ANALYTICS_STORAGE),

    DMA(ConsentScope.AD_USER_DATA);

    /**
     * The array is public and mutable, so writing to it changes this constant's scopes everywhere.
     */
    public final ConsentScope[] scopes;

    /**
     * Creates a consent type with the given list of scopes.
     */
    private ConsentType(ConsentScope... scopes) {
        this.scopes = scopes;
    }
}
