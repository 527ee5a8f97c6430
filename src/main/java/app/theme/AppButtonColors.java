/*
 * Holds the default `Colors` for themed buttons, and a composable that applies the app theme.
 * `ButtonColorsContent` sets the status and navigation bars to the same colour through the theme
 * host, then runs the content through `AppHelpers.applyTheme` with these colours, the default
 * shapes and the default paddings. The content is wrapped in `ThemedContent` mode 4, which nests
 * `ButtonColorsPreview`, then `ButtonBrushesPreview`, around it. The restart block re-enters this
 * method through `ThemedContent` mode 5.
 */
package app.theme;

import com.google.android.gms.internal.measurement.C1_2;

import graphics.Color;
import graphics.ColorFunctions;

import intrinsics.FunctionHelper;

import lambda.ComposableLambda;

import material.Colors;
import material.PaddingValues;
import material.Shapes;

import runtime.Composer;
import runtime.ScopeUpdateScope;

import systemui.AppBrushesHost;
import systemui.ColorTransform;
import systemui.ThemeHost;

import themes.AppHelpers;

public abstract class AppButtonColors {

    /**
     * Assigned once during class initialization and then shared by every call of
     * `ButtonColorsContent`.
     */
    public static final Colors defaultButtonColors;

    static {
        // an alternative palette is built here but never kept
        new Colors(

            AppColorPalette.successGreen,

            AppColorPalette.secondaryBlue,

            AppColorPalette.mediumGray,

            AppColorPalette.lightGray,

            ColorFunctions.colorOf(4279374354L),

            ColorFunctions.colorOf(4279374354L),

            AppColorPalette.shadowColor,

            Color.White,

            Color.White,

            Color.Black,

            Color.Black,

            Color.White,

            false
        );

        defaultButtonColors = new Colors(

            AppColorPalette.secondaryBlue,

            AppColorPalette.darkGreen,

            AppColorPalette.lightGray,

            AppColorPalette.paleYellow,

            Color.Black,

            Color.Black,

            AppColorPalette.paleRed,

            Color.Black,

            Color.White,

            Color.White,

            Color.White,

            Color.Black,

            true
        );
    }

    public static final void ButtonColorsContent(
        ComposableLambda content,
        Composer composer,
        int changed ) {

        // The restart group key must stay fixed across recompositions so that the composer matches
        // this group's slots.
        composer.startRestartGroup( 1066909669 );

        // `| 2` sets bit 1, so the test passes only when bit 0x10 is set and bit 0 (forced) is
        // clear. Example: changed 16 gives 18 and the group may be skipped; changed 17 gives 19
        // and it recomposes.
        if (((changed | 2) & 0x13) == 18 && composer.skipping()) {

            composer.skipToGroupEnd();

        } else {
            composer.startDefaults();

            boolean useDarkIcons = false;
            // When bit 0 is set and the stored defaults are still valid, the defaults group is
            // skipped; otherwise an empty replaceable group keeps the group structure the same on
            // both paths.
            if ((changed & 1) != 0 && !composer.defaultsInvalid()) {

                composer.skipToGroupEnd();

            } else {

                composer.startReplaceableGroup(995085252);
                composer.endReplaceableGroup(false);

            }

            composer.endDefaults();

            AppBrushesHost appBrushesHost = ThemeHost.current(composer);
            long color = Color.Black;

            // Black has luminance 0, which is not above 0.5, so useDarkIcons stays false and light
            // icons are requested.
            if (ColorFunctions.luminance(color) > 0.5F) {
                useDarkIcons = true;
            }

            ColorTransform transform = ThemeHost.transformColorForLightContent;

            appBrushesHost.getClass();

            // Fails with an exception if the host's colour transform is null, before either bar is
            // changed.
            FunctionHelper.checkNotNull(
            transform,
            "transformColorForLightContent"
            );

            // Both system bars receive the same colour, icon choice and transform.
            appBrushesHost.setStatusBarColor(color, useDarkIcons, transform);
            appBrushesHost.setNavigationBarColor(color, useDarkIcons, transform);

            // Mode 4 wraps the content in `ButtonColorsPreview`, which in turn wraps it in
            // `ButtonBrushesPreview`, so both composition locals are provided inside the theme.
            ComposableLambda themedContent = C1_2.z(
                composer,
                -796678558,
                new ThemedContent( content, 4)
            );

            Shapes shape = Shape.defaultShapes;
            PaddingValues paddings = AppPaddings.defaultPaddings;


            AppHelpers.applyTheme(

            AppButtonColors.defaultButtonColors,

            shape,
            paddings, themedContent, composer, 3504);


        }
        ScopeUpdateScope scope = composer.endRestartGroup();

        // The scope is null when nothing in this group can recompose, in which case no restart
        // block is needed.
        if (scope != null) {

            // On restart, mode 5 calls this method again with fixed flags 49 rather than the
            // captured `changed`.
            scope.block = new ThemedContent(
                content,
                changed, 5);


        }

    }

}
