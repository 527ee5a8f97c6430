/*
 * Holds one shared instance, built when the class loads from a P8.e_2 made with 6 and the main
 * Looper.
 */
package P4;

import android.os.Looper;

public final class b_2 {
    public static final b_2 b;
    public final P8.e_2 a;

    static {
        P8.e_2 instance = new P8.e_2(6);
        Looper mainLooper = Looper.getMainLooper();
        b = new b_2(instance, mainLooper);
    }

    public b_2(P8.e_2 value, Looper looper) {
        this.a = value;
    }

}
