package trigger.singletons

// The stateless trigger singletons as Kotlin values (Kotlin can't use a Java class name as its
// INSTANCE): import these next to the trigger class imports.

val LongBothTrigger: trigger.LongBothTrigger get() = trigger.LongBothTrigger.INSTANCE
val LongUpTrigger: trigger.LongUpTrigger get() = trigger.LongUpTrigger.INSTANCE
val LongDownTrigger: trigger.LongDownTrigger get() = trigger.LongDownTrigger.INSTANCE
val ShortBothTriggerKind: trigger.ShortBothTriggerKind get() = trigger.ShortBothTriggerKind.INSTANCE
val ShortDownTriggerKind: trigger.ShortDownTriggerKind get() = trigger.ShortDownTriggerKind.INSTANCE
val ShortUpTriggerKind: trigger.ShortUpTriggerKind get() = trigger.ShortUpTriggerKind.INSTANCE
