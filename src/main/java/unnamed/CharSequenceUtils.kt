/*
 * Returns the first character of a char sequence, throwing NoSuchElementException rather than an
 * index error when it is empty.
 */
package unnamed

import java.util.NoSuchElementException

open class CharSequenceUtils internal constructor() : StringUtils2() {
    companion object {
        @JvmStatic
        fun first(charSequence: CharSequence): Char {
            if (charSequence.length != 0) {
                return charSequence[0]
            }
            throw NoSuchElementException("Char sequence is empty.")
        }
    }

}
