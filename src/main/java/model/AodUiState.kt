package model

import viewmodel.ScreenState

/** The always-on display screen: its two cards, null until first computed. */
data class AodUiState(
    val manufacturerItem: AodItem.ManufacturerItem? = null,
    val writeSettingsItem: AodItem.WriteSettingsItem? = null,
) : ScreenState<AodUiState> {
    override fun with(part: Any): AodUiState = when (part) {
        is AodItem.ManufacturerItem -> copy(manufacturerItem = part)
        is AodItem.WriteSettingsItem -> copy(writeSettingsItem = part)
        else -> throw NoWhenBranchMatchedException()
    }
}
