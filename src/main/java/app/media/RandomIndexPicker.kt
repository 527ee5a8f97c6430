package app.media

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class RandomIndexPicker(private val picker: ThemeTask) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        while (true) {
            var nextIndex = picker.random.nextInt(picker.colorIds.size)




            // Redraws until the index differs from the last pick, so no color is shown twice in a
            // row.
            while (nextIndex == picker.lastIndex) {
                nextIndex = picker.random.nextInt(picker.colorIds.size)
            }

            // Kept on the task so the next round, even in a new call, excludes it.
            picker.lastIndex = nextIndex

            collector.emit(picker.colorIds[nextIndex])

            // Delay before sending next color.
            delay(7000)
            // Previous delay can throw a CancellationException. It's important that we check the
            // coroutine is still active before continuing.
            if (!currentCoroutineContext().isActive) break
        }
    }
}
