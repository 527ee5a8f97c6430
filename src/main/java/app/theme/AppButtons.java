/*
 * Two composables that supply button styling to their content through static composition locals.
 * `ButtonBrushesPreview` builds a gradient brush from the current `LocalColors` primary and
 * primary-variant colours, and a disabled gradient from two fixed palette colours, and provides
 * the pair under `buttonBrushesLocal`. `ButtonColorsPreview` builds an `AppColors` whose button
 * text colour is the current `onPrimary`, and provides it under `buttonColorsLocal`. Each then
 * runs the content inside a `ThemedContent` wrapper and registers a `ThemedContent` restart block.
 */
package app.theme;

import androidx.compose.ui.graphics.Brush;

import brush.BrushFactory;

import collections.ListUtils;

import com.google.android.gms.internal.measurement.C1_2;

import graphics.Color;

import lambda.ComposableLambda;

import material.Colors;
import material.LocalColors;

import app.mediacontrols.InitialStateSupplier;

import runtime.Composables;
import runtime.Composer;
import runtime.ProvidableCompositionLocal;
import runtime.ProvidedValue;
import runtime.ScopeUpdateScope;

public abstract class AppButtons {

    /**
     * A static composition local: reads are not tracked one by one, so providing a new value
     * recomposes the whole subtree below it. The fallback value, used when nothing is provided,
     * comes from `InitialStateSupplier` variant 9.
     */
    public static final ProvidableCompositionLocal

            buttonBrushesLocal =

            Composables.staticLocalOf(new InitialStateSupplier(9));

    /**
     * The same static scheme as above, with its fallback value from `InitialStateSupplier` variant
     * 8.
     */
    public static final ProvidableCompositionLocal

            buttonColorsLocal =

            Composables.staticLocalOf(new InitialStateSupplier(8));

    public static final void ButtonBrushesPreview(

            ComposableLambda content,
            Composer composer,
            int changed) {

        composer.startRestartGroup(1434320538);

        Brush buttonBrush;
        Color[ ] disabledColors;

        // Skips only when the low two bits equal 2 (content reported unchanged, recomposition not
        // forced) and the composer allows skipping; values 0, 1 and 3 always recompose.
        if ((changed & 3) == 2 && composer.skipping()) {

            composer.skipToGroupEnd();

        } else {

            ProvidedValue[] values = new ProvidedValue[1];
            // `LocalColors` is read twice during composition, so a change in the provided colours
            // rebuilds the enabled gradient on the next recomposition.
            AppBrushes buttonBrushes = new AppBrushes(
                buttonBrush = BrushFactory.gradient(
                ListUtils.listOf(
                        new Color[]{
                            new Color(((Colors) composer
                                .consume(LocalColors.local)).getPrimary()),
                            new Color(((Colors) composer
                                .consume(LocalColors.local)).getPrimaryVariant()) })
                ),
                BrushFactory.gradient(
                ListUtils.listOf(
                        disabledColors = new Color[]{
                            new Color(AppColorPalette.offWhite),
                            new Color(AppColorPalette.whiteColor)})
                            )
            );

            values[0] = buttonBrushesLocal.provides(buttonBrushes);
            // Mode 2 runs the content directly; flags 48 are passed to `Composables.provide`.
            Composables.provide(values, C1_2.z(composer,

            -392731814, new ThemedContent(content, 2)), composer, 48);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart, mode 3 calls this method again with fixed flags 7 rather than the
            // captured `changed`.
            endRestartGroup.block = new ThemedContent(content, changed, 3);
        }

    }

    public static final void ButtonColorsPreview(

            ComposableLambda content,
            Composer composer,
            int changed ) {

        AppColors appColors;
        composer.startRestartGroup(999667868);

        // `| 2` sets bit 1, so the skip applies only when bit 0x10 is set and bit 0 is clear;
        // example: 16 gives 18 and may skip, while 17 gives 19 and recomposes.
        if (((changed | 2) & 0x13) == 18 && composer.skipping()) {

            composer.skipToGroupEnd();


        } else {

            composer.startDefaults();
            // The defaults section follows the same protocol as `ButtonColorsContent`: an empty
            // replaceable group when defaults must be computed, or a skip when they are still
            // valid.
            if ((changed & 1) == 0 || composer.defaultsInvalid()) {

                Colors defaultColors = AppButtonColors.defaultButtonColors;
                composer.startReplaceableGroup(995085252);
                composer.endReplaceableGroup(false);

            }
            else {
                composer.skipToGroupEnd();

            }
            composer.endDefaults();
            // This group around the `AppColors` construction is closed before the local is
            // provided, so the group starts and ends stay balanced.
            composer.startReplaceableGroup( -197331233);

            long textColorPrimary = Color.White;
            long textColorSecondary = AppColorPalette.errorOrange;
            long textColorSuccess = AppColorPalette.lightGray;

            // Read from `LocalColors` at composition time, so button text follows the surrounding
            // theme's onPrimary colour while the other four colours are fixed.
            long buttonTextColor = ((Colors) composer
                .consume(LocalColors.local))
                .getOnPrimary();

            long disabledButtonTextColor = AppColorPalette.softBlue;

            appColors = new AppColors(

                    textColorPrimary,
                    textColorSecondary,
                    textColorSuccess,
                    buttonTextColor,
                    disabledButtonTextColor);

            composer.endReplaceableGroup(false);
            ProvidedValue[] values = new ProvidedValue[1];
            ProvidableCompositionLocal

                buttonColorsLocal = AppButtons.buttonColorsLocal;

            values[0] = buttonColorsLocal.provides(

            appColors);

            // Mode 0 runs the content directly once the local is in place.
            Composables.provide(values, C1_2.z(composer,
            -2000323620, new ThemedContent(content, 0)), composer, 48);

        }

        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // On restart, mode 1 calls this method again with fixed flags 49 rather than the
            // captured `changed`.
            endRestartGroup.block =

            new ThemedContent(content, changed, 1);
        }
    }


}
