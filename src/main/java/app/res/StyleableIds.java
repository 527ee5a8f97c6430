/*
 * Holds fixed arrays of attribute ids, assigned once when the class loads. No code in this class
 * reads or changes them after that.
 */
package app.res;

/**
 * Attribute id arrays for styleable collections.
 */
public abstract class StyleableIds {
    /**
     * The arrays share ids. attrSetD ends with attrSetC's only id, attrSetE is attrSetD without
     * that last id, and all six of attrSetA's ids appear in attrSetJ.
     */
    public static final int[] attrSetA = {16843247, 16843248, 16843249, 2130903492, 2130904340, 2130904341};
    public static final int[] attrSetB = {16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130903485,
            2130903486, 2130903487, 2130903491, 2130904085, 2130904147};
    public static final int[] attrSetC = {2130904571};
    public static final int[] attrSetD = {16842930, 16843256, 2130903575, 2130903576, 2130904571};
    public static final int[] attrSetE = {16842930, 16843256, 2130903575, 2130903576};
    public static final int[] attrSetF = {16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240,
            16843241, 16843242, 16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130903090,
            2130903092, 2130903478, 2130903481, 2130903558, 2130903560, 2130903693, 2130903726, 2130903732,
            2130903767, 2130903800, 2130903815, 2130904101, 2130904129, 2130904212, 2130904251, 2130904272,
            2130904339, 2130904502, 2130904594};
    public static final int[] attrSetG = {16843239, 2130903758, 2130904102};
    public static final int[] attrSetH = {16843039, 16843040, 2130903999, 2130904005};
    public static final int[] attrSetI;
    public static final int[] attrSetJ;
    public static final int[] attrSetK;

    static {
        int unusedShift = 1 >> 7;
        // attrSetJ and attrSetK hold the same ten ids in the same order, but as two separate
        // arrays, so writing to one leaves the other unchanged.
        attrSetI = new int[]{16842994, 16843062, 2130903085, 2130904013, 2130904209, 2130904260, 2130904566};
        attrSetJ = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130903492, 2130904340, 2130904341,
                2130904348, 2130904349};
        attrSetK = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130903492, 2130904340, 2130904341,
                2130904348, 2130904349};
    }
}
