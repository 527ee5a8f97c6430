package mainusecases

import app.zaldevik.volumee.R
import java.security.SecureRandom
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The footer tips: a random one of the five every 7 s, never the same twice in a row. */
class VolumeUseCase : MainUseCase() {
    private val tips = intArrayOf(R.string.dashboard_tip_1, R.string.dashboard_tip_2, R.string.dashboard_tip_3,
        R.string.dashboard_tip_4, R.string.dashboard_tip_5)
    private val random = SecureRandom()

    /** The tip shown last (-1: none yet); the next pick differs from it. */
    private var lastIndex = -1

    fun observe(): Flow<Int> = flow {
        while (true) {
            var next = random.nextInt(tips.size)
            while (next == lastIndex) {
                next = random.nextInt(tips.size)
            }
            lastIndex = next
            emit(tips[next])
            delay(7000)
        }
    }
}
