package app.mediacontrols

import database.dao.AppDatabaseHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import operations.ReorderClickActionUseCase
import prefs.PreferenceManager
import database.jobs.setClickActionActive
import velnonix.ModeParams
import usecase.BaseUseCase

/**
 * Click-action use case whose operation is picked by [kind]: `0` checks
 * whether a trigger sequence is already taken ([containsAction]), `1` runs a
 * timed fetch on the store, and any other value hands a mode to
 * [PreferenceManager] without waiting for it to be saved.
 */
class ClickActionQuery : BaseUseCase, ReorderClickActionUseCase {
    val kind: Int
    val source: Any

    constructor(
        dispatcher: CoroutineDispatcher,
        applicationScope: CoroutineScope,
        source: AppDatabaseHolder,
        kind: Int,
    ) : super(dispatcher, applicationScope, 1) {
        this.kind = kind
        this.source = source
    }

    constructor(
        dispatcher: CoroutineDispatcher,
        applicationScope: CoroutineScope,
        preferences: PreferenceManager,
    ) : super(dispatcher, applicationScope, 1) {
        // This constructor always sets kind 2, so execute sends every call from it to setMode.
        kind = 2
        source = preferences
    }

    override suspend fun execute(input: Any?): Any? = when (kind) {
        // The input must be the type this kind expects, or the cast throws ClassCastException.
        0 -> containsAction(input as TriggerParams)
        1 -> {
            val params = input as ClickActionActiveRequest
            (source as AppDatabaseHolder).setClickActionActive(params.key, params.active)
        }
        else -> {
            (source as PreferenceManager).setMode((input as ModeParams).mode)
            // The result of setMode is dropped, so this kind always yields Unit.
            Unit
        }
    }

    /**
     * Whether any stored click action uses the input's trigger sequence.
     * The action with the input's id, when one is given, is left out.
     */
    suspend fun containsAction(input: TriggerParams): Boolean {
        val actions = (source as AppDatabaseHolder).getClickActions()
        return actions
            .filter { input.clickActionId == null || it.id != input.clickActionId }
            .any { it.triggers == input.triggerSequence }
    }
}
