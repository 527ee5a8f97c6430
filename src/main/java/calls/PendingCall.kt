package calls

/**
 * Stand-in: a deferred call whose [handler] is applied to [input] when it is first needed
 * (WorkerTask case 6: a driver opening its file lazily). No class in the build implements it.
 */
interface PendingCall {
    val handler: Handler
    val input: String

    fun interface Handler {
        fun handle(input: String): Any?
    }
}
