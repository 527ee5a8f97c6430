/*
 * Declares an interface of thirteen methods: state queries, a callback and a listener
 * registration, and calls that take R4.h targets or string values.
 */
package P4;

import R4.h;

import java.util.Set;

public interface a_2 {
    boolean a();

    Set b();

    void c(p4.c_2 callback);

    void d(String value);

    void e(h target, Set values);

    int f();

    boolean g();

    O4.d_2[] h();

    void i();

    String j();

    void k();

    boolean l();

    void m(R4.d_2 listener);
}
