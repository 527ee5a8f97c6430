package app.clicks

import android.media.AudioManager

/**
 * Streams a volume press may adjust when no media session is playing
 * (preference "AudioStreamToAdjustOnVolumeButtonClick" holds the stream number). DEFAULT leaves
 * the choice to the system, which picks the active stream.
 */
enum class AudioStream(private val streamType: Int) {
    DEFAULT(AudioManager.USE_DEFAULT_STREAM_TYPE),
    MUSIC(AudioManager.STREAM_MUSIC),
    RING(AudioManager.STREAM_RING),
    NOTIFICATION(AudioManager.STREAM_NOTIFICATION),
    ALARM(AudioManager.STREAM_ALARM),
    SYSTEM(AudioManager.STREAM_SYSTEM),
    VOICE_CALL(AudioManager.STREAM_VOICE_CALL);

    /** The AudioManager stream number of this stream. */
    fun loadStreamValue(): Int = streamType
}
