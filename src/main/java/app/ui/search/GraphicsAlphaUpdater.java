/*
 * Sets field f of the B_2 it receives to a float from the supplier, or to its complement depending
 * on mode. The supplier is read again on every call.
 */
package app.ui.search;

import Z.B_2;

public final class GraphicsAlphaUpdater implements Q7.c_2 {
    public final Q7.a_2 alphaProvider;
    public final int mode;

    public GraphicsAlphaUpdater(int mode, Q7.a_2 alphaProvider) {
        this.mode = mode;
        this.alphaProvider = alphaProvider;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                B_2 layer = (B_2) obj;
                R7.j_2.f(layer, "$this$graphicsLayer");
                layer.f = ((Number) this.alphaProvider.invoke()).floatValue();
                return C7.t_2.a;
            // Any mode other than 0 writes the complement, so a supplier value of 0.25 gives 0.75.
            // Instances with modes 0 and 1 on one supplier therefore give values that sum to 1.
            default:
                B_2 invertedLayer = (B_2) obj;
                R7.j_2.f(invertedLayer, "$this$graphicsLayer");
                invertedLayer.f = 1 - ((Number) this.alphaProvider.invoke()).floatValue();
                return C7.t_2.a;
        }
    }
}
