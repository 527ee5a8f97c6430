/*
 * Replaces the provider's colorScheme value with a new ColorSchemeState holding a fixed nested
 * display string and a flag for whether the SDK level is supported.
 */
package app.media

import android.os.Build
import app.power.AndroidSystemHelper
import text.ResDisplayableString

class ColorSchemeUpdater(private val provider: ColorSchemeProvider) {

    suspend operator fun invoke() {
        provider.colorScheme.value = ColorSchemeState(
            ResDisplayableString(2131886542, ResDisplayableString(2131886152), ResDisplayableString(2131886152)),
            when (provider.applicationUtils) {

                is AndroidSystemHelper -> {
                    // Supported only on API levels 31 through 35.
                    val build = Build.VERSION.SDK_INT
                    // The upper bound is exclusive, so BAKLAVA and newer give false.
                    build >= Build.VERSION_CODES.S && build < Build.VERSION_CODES.BAKLAVA
                }

            }
        )

    }

}
