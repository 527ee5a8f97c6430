package app.state

/**
 * Stand-in: supplies the first value of a LiveData built by WorkerTask case 0. No class in the
 * build implements it.
 */
fun interface OwnerHolder {
    fun provide(): Any?
}
