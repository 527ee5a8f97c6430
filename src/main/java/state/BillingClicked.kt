package state

/** The edit screen's pro banner tap, as its view model names it. */
typealias BillingClicked = app.triggers.state.ButtonEvent
