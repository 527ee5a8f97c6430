package graphics

import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Compose's Color members for the Java theme code, which keeps colours in their packed long form.
 */
object Color {
    @JvmField
    val White: Long = ComposeColor.White.value.toLong()

    @JvmField
    val Black: Long = ComposeColor.Black.value.toLong()

    /** Whether two packed colours are the same colour. */
    @JvmStatic
    fun equalsLong(first: Long, second: Long): Boolean = ComposeColor(first.toULong()) == ComposeColor(second.toULong())

    /** Compose's text form of a packed colour, e.g. Color(1.0, 1.0, 1.0, 1.0, sRGB IEC61966-2.1). */
    @JvmStatic
    fun colorToString(color: Long): String = ComposeColor(color.toULong()).toString()
}
