package mediacontrols

import app.zaldevik.volumee.utils.string.DisplayableString
import provider.ProviderModule
import text.ResDisplayableString
import trigger.ActionType

/**
 * The hints the edit screens show under the chosen action type: skipping forward or backward tells
 * the seek step, hiding from the playlist tells which players can. Other types show none (the
 * long-click editor uses the same two hints through ActionTypeSwitchMap).
 */
class ClickActionLogger : ProviderModule<DisplayableString?> {
    fun warningFor(type: ActionType?): DisplayableString? = when (type) {
        ActionType.SKIP_FORWARD, ActionType.SKIP_BACKWARD -> ResDisplayableString(SEEK_HINT)
        ActionType.HIDE_FROM_PLAYLIST -> ResDisplayableString(HIDE_HINT)
        else -> null
    }

    /** Holds nothing to release. */
    override fun release() {
    }

    private companion object {
        /** The long-click editor's hints (0x7f1200c1 and 0x7f1200c2). */
        const val SEEK_HINT = 2131886273
        const val HIDE_HINT = 2131886274
    }
}
