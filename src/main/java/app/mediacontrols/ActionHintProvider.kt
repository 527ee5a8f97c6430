package app.mediacontrols

import app.zaldevik.volumee.utils.string.DisplayableString
import data.Clearable
import provider.ProviderModule
import text.ResDisplayableString
import trigger.ActionType

/**
 * The hints the edit screens show under the chosen action type (the same ones the long-click
 * editor picks through [ActionTypeSwitchMap]): skipping forward or backward tells the seek step,
 * hiding from the playlist which players can. Other types show none. Holds nothing to release.
 */
class ActionHintProvider : ProviderModule<DisplayableString?>, Clearable {
    fun warningFor(type: ActionType?): DisplayableString? =
        when (if (type == null) 0 else ActionTypeSwitchMap.`$SwitchMap$G2$a_2`[type.ordinal]) {
            1, 2 -> ResDisplayableString(SEEK_HINT)
            3 -> ResDisplayableString(HIDE_HINT)
            else -> null
        }

    override fun release() {
    }

    override fun clear() = release()

    private companion object {
        /** 0x7f1200c1 and 0x7f1200c2. */
        const val SEEK_HINT = 2131886273
        const val HIDE_HINT = 2131886274
    }
}
