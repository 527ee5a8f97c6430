package operations

import usecase.Resettable

/**
 * The click-actions screen's switch of one action on or off: ClickActionQuery kind 1.
 */
interface ReorderClickActionUseCase : Resettable {
    suspend fun execute(input: Any?): Any?
}
