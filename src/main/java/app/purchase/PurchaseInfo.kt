package app.purchase

/**
 * The value type that TransformingCollector's last mode lets through (it filters a flow down to
 * these). No flow in the app uses that mode, so nothing builds one; it carries no data of its own.
 */
open class PurchaseInfo
