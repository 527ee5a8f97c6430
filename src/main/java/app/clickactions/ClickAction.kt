package app.clickactions

/** A row of the click-actions list, as the screen's coroutines name it. */
typealias ClickAction = actions.ClickAction
