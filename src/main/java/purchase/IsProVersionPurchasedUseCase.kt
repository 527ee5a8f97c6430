package purchase

import usecase.Resettable

/**
 * Whether the user owns the pro version: execute answers true when the one-time product or the
 * subscription is purchased and acknowledged (app.billing.ProVersionChecker).
 */
interface IsProVersionPurchasedUseCase : Resettable {
    suspend fun execute(): Boolean?
}
