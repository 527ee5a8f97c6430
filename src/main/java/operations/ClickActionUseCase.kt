package operations

import usecase.Resettable

/**
 * The click-actions screen's writes (delete, and re-add on undo): ClickActionUpdater.
 */
interface ClickActionUseCase : Resettable {
    suspend fun execute(input: Any?): Any?
}
