package app.clicks.events

/** Tells MediaKeyHandler to forget the presses in progress (see ClickProcessor kind 0). */
object ResetSignal
