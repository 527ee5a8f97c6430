/*
 * Kind 0 holds a label that toString prints in angle brackets, so label "x" gives "<x>"; kind 1,
 * from the no-argument constructor, prints Object's default string.
 */
package coroutines.internal;

public final class Tagged {
    public final int kind;
    public String label;

    public Tagged() {
        this.kind = 1;
    }

    public Tagged(String label) {
        this.kind = 0;
        this.label = label;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                String label = this.label;
                String prefix = "<";
                return prefix + label + '>';
            default:
                return super.toString();
        }
    }
}
