/*
 * Unsupported-operation exception that carries the missing O4.d_2 feature. getMessage builds
 * "Missing " plus the feature's string form on each call, so a null feature reads "Missing null".
 */
package P4;

public final class g_2 extends UnsupportedOperationException {

    public final O4.d_2 b;

    public g_2(O4.d_2 feature) {
        this.b = feature;
    }

    @Override
    public final String getMessage() {
        StringBuilder sb = new StringBuilder();
        sb.append("Missing ");
        sb.append(this.b);
        return sb.toString();
    }
}
