package app.flow

import app.velnonix.VelnoNixViewModel
import clicks.PlayerListState
import kotlin.coroutines.Continuation
import playersstate.HeaderState
import playersstate.ModeState
import playersstate.PartialState
import text.ResDisplayableString

/**
 * Combines the supported-players mode with the pro status into the screen's header and mode
 * parts: the pro-version banner shows without pro, and the mode segments and the list are enabled
 * only with it. The status is also kept on the view model, which gates the mode and player
 * intents on it.
 */
class StateCombiner(
    private val viewModel: VelnoNixViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") arity: Int,
) : suspend (Any?, Any?) -> List<PartialState> {

    override suspend fun invoke(mode: Any?, isProVersion: Any?): List<PartialState> {
        val pro = isProVersion as Boolean
        viewModel.isProVersionPurchased = pro
        return listOf(
            HeaderState(ResDisplayableString(PRO_VERSION_HEADER), !pro),
            ModeState(mode as PlayerListState, pro),
        )
    }

    private companion object {
        /** The pro-version banner text the list screens share (string 0x7f120192). */
        const val PRO_VERSION_HEADER = 2131886482
    }
}
