/*
 * Abstracts an integer time reading; DefaultSource forwards each call to SOURCE, which
 * ClockSource.defaultSource supplies once when the companion is initialized.
 */
package unnamed

import java.io.Serializable

abstract class TimeSource {

    abstract fun currentTime(): Int

    public class DefaultSource : TimeSource(), Serializable {
        override fun currentTime(): Int = SOURCE.currentTime()
    }

    companion object {
        @JvmField
        val DEFAULT: DefaultSource = DefaultSource()

        @JvmField
        val SOURCE: TimeSource = ClockSource.defaultSource()
    }
}
