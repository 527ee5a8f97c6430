/*
 * Final o_2 subtype built from a Status, which goes straight to the superclass.
 */
package P4;

import N4.o_2;

import com.google.android.gms.common.api.Status;

public final class f_2 extends o_2 {
    public f_2(Status status) {
        super(status);
    }
}
