/*
 * Named colour constants shared by the theme classes, each built once at class initialization by
 * passing a packed 32-bit value to `ColorFunctions.colorOf`.
 */
package app.theme;

import graphics.ColorFunctions;

public  abstract class AppColorPalette {

    /**
     * The values are written as `long` literals because several, such as 4285293567, are larger
     * than `Integer.MAX_VALUE` and would not fit in an `int`.
     */
    public static final long secondaryBlue = ColorFunctions.colorOf(

            4285293567L
            );

    public static final long successGreen = ColorFunctions.colorOf(
            4287596799L
            );

    public static final long darkGreen = ColorFunctions.colorOf(
            4282855608L
    );

    public static final long lightGray = ColorFunctions.colorOf(

            4280530048L
            );

    public static final long mediumGray = ColorFunctions.colorOf(

             4285849786L
            );

    public static final long paleYellow = ColorFunctions.colorOf(
             4279205977L
            );

    public static final long paleRed = ColorFunctions.colorOf(

            4293742933L
            );


    public static final long shadowColor = ColorFunctions.colorOf(

            4291782265L
            );

    public static final long errorOrange = ColorFunctions.colorOf(

            2315255808L
            );

    public static final long translucentWhite = ColorFunctions.colorOf(

            3019898879L
            );

    public static final long whiteColor = ColorFunctions.colorOf(

            4294111986L
            );

    public static final long offWhite = ColorFunctions.colorOf(

             4292401368L
            );

    public static final long softBlue = ColorFunctions.colorOf(

            4283584849L
            );



}
