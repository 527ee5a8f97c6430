package buttons

import androidx.annotation.DrawableRes

/** One segment of a SettingsCardWithIcons: its icon and its label. */
data class ButtonConfig(@DrawableRes val icon: Int, val text: String)
