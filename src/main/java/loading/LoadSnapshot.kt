package loading

/**
 * Stand-in: the last state of a load, read by WorkerTask case 14 for its result's data. No
 * class in the build produces one.
 */
class LoadSnapshot(@JvmField val result: Result?) {
    class Result(@JvmField val data: Any?)
}
