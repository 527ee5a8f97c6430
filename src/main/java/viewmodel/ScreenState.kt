package viewmodel

/**
 * The state of a [BaseViewModel] screen: [with] puts one part (an item of the screen) in place of
 * the same part.
 */
interface ScreenState<S> {
    fun with(part: Any): S
}
