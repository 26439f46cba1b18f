package unnamed

import java.util.Random

/**
 * Draws ints from the [Random] supplied by [random].
 */
abstract class RandomIntSource : TimeSource() {
    /**
     * The result is a random int over the full range, negatives included.
     */
    final override fun currentTime(): Int {
        return random.nextInt()
    }

    abstract val random: Random
}
