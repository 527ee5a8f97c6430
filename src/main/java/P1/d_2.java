/*
 * Wraps the f_2 passed in at construction behind methods that each return a Y5.b_2. Methods b, d
 * and e launch a coroutine block, a_2, b_2 or c_2, that captures this object and their arguments.
 * The Y5.b_2 result comes from the call chain below rather than from the block itself. All other
 * methods only check their argument with j_2.f.
 */
package P1;

import Q1.f_2;
import Q1.g_2;
import Q1.h;
import Q1.i;

import R7.j_2;

import U1.J_2;

import android.net.Uri;
import android.view.InputEvent;

import kotlinx.coroutines.Dispatchers;
import b8.y_2;

public final class d_2 {
    /**
     * The f_2 given to the constructor; the blocks can reach it through the this reference they
     * each capture.
     */
    public final f_2 a;

    public d_2(f_2 manager) {
        this.a = manager;
    }

    public Y5.b_2 a(Q1.a_2 deletionRequest) {
        j_2.f(deletionRequest, "deletionRequest");
        throw null;
    }

    /**
     * Each working method follows this form: a block built with this is handed to y_2.e with a
     * scope from Dispatchers.Default, and J_2.j wraps the result.
     */
    public Y5.b_2 b() {
        return J_2.j(y_2.e(y_2.b(Dispatchers.getDefault()), new a_2(this, null)));
    }

    public Y5.b_2 c(g_2 request) {
        j_2.f(request, "request");
        throw null;
    }

    /**
     * Only attributionSource is checked, so event may be null when it is handed to the b_2 block.
     */
    public Y5.b_2 d(Uri attributionSource, InputEvent event) {
        j_2.f(attributionSource, "attributionSource");
        return J_2.j(
                y_2.e(
                        y_2.b(Dispatchers.getDefault()),
                        new b_2(
                                this,
                                attributionSource,
                                event,
                                null
                        )
                )
        );
    }

    public Y5.b_2 e(Uri trigger) {
        j_2.f(trigger, "trigger");
        // The same chain as d, with the c_2 block holding the trigger Uri.
        return J_2.j(y_2.e(y_2.b(Dispatchers.getDefault()), new c_2(this, trigger, null)));
    }

    public Y5.b_2 f(h request) {
        j_2.f(request, "request");
        throw null;
    }

    public Y5.b_2 g(i request) {
        j_2.f(request, "request");
        throw null;
    }
}
