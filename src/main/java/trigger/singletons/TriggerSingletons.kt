package trigger.singletons

// The stateless trigger singletons as Kotlin values (Kotlin can't use a Java class name as its
// INSTANCE): import these next to the trigger class imports.

val SingleClickTrigger: trigger.SingleClickTrigger get() = trigger.SingleClickTrigger.INSTANCE
val DoubleClickTrigger: trigger.DoubleClickTrigger get() = trigger.DoubleClickTrigger.INSTANCE
val LongPressTrigger: trigger.LongPressTrigger get() = trigger.LongPressTrigger.INSTANCE
val FirstTriggerKind: trigger.FirstTriggerKind get() = trigger.FirstTriggerKind.INSTANCE
val SecondTriggerKind: trigger.SecondTriggerKind get() = trigger.SecondTriggerKind.INSTANCE
val ThirdTriggerKind: trigger.ThirdTriggerKind get() = trigger.ThirdTriggerKind.INSTANCE
