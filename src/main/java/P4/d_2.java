/*
 * Single-method callback that receives an O4.b_2 result through g.
 */
package P4;

public interface d_2 {
    void g(O4.b_2 result);
}
