/*
 * Callback interface with a no-argument hook b and a hook d that takes an int code.
 */
package P4;

public interface c_2 {
    void b();

    void d(int code);
}
