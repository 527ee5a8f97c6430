package clickactions

// The click-actions list's user events under the names the list's event collector uses.

/** A row was tapped. */
typealias OpenAction = model.ClickActionItemClicked

/** A row's delete button was tapped. */
typealias DeleteAction = model.SelectClickAction

/** A row's switch was turned on or off. */
typealias SetActionEnabled = model.SetVisibilityRequest

/** The list's add row was tapped. */
typealias AddAction = model.ResetPressed
