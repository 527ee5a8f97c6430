package mediacontrols

/** The short-click editor's name for the action-type hints. */
typealias ClickActionLogger = app.mediacontrols.ActionHintProvider
