package mediacontrols

/** The action editor's name for ClickActionUpdater's save request. */
typealias ClickActionUpdate = app.mediacontrols.AddClickRequest
