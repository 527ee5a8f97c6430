package graphics

import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.luminance as composeLuminance

/**
 * Compose colour functions for the Java theme code, which keeps colours in their packed long form.
 */
object ColorFunctions {
    /** The packed colour of an ARGB value (Compose's Color(Long)). */
    @JvmStatic
    fun colorOf(argb: Long): Long = ComposeColor(argb).value.toLong()

    /** The relative luminance of a packed colour, 0 (black) to 1 (white). */
    @JvmStatic
    fun luminance(color: Long): Float = ComposeColor(color.toULong()).composeLuminance()
}
