/*
 * Holds a name with an int or float value and a type code that decides how toString renders it.
 */
package app.value;

import app.compose.state.HashUtils;

public final class NamedValue {

    public String name;
    public int type;
    public int intValue;
    public float floatValue;

    public NamedValue() {
    }

    @Override
    public String toString() {
        String label = HashUtils.appendLabel(new StringBuilder(), name, ':');
        switch (type) {
            case 903:
                return HashUtils.appendOrDefault(label, null);
            case 902:
                String h = Integer.toHexString(intValue);
                final int len = 1 + 8;
                // Pads the hex to eight digits. For 255, toHexString gives ff; 00000000ff has
                // length 10, so the substring keeps its last eight characters, 000000ff.
                h = ("00000000" + h).substring(("00000000" + h).length() - len + 1);
                return label + ("#" + h);
            case 901:
                return label + floatValue;
            case 900:
                return label + intValue;
            default:
                return HashUtils.appendOrDefault(label, "????");
        }
    }
}
