/*
 * Default padding values for the theme, built from three dp amounts (4, 4 and 0) and passed to
 * `applyTheme` by `AppButtonColors`.
 */
package app.theme;

import dimension.DpUtils;

import material.PaddingValues;

public abstract class AppPaddings {

    public static final PaddingValues defaultPaddings = new PaddingValues(

            DpUtils.dp(4),
            DpUtils.dp(4),
            DpUtils.dp(0)
    );

}
