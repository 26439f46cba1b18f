/*
 * Static string helpers: null-safe equality, blank tests, region and suffix matching, and removal
 * of a token.
 */
package unnamed

open class StringUtils {
    companion object {
        @JvmStatic
        fun equalsNullSafe(s1: String?, s2: String?, ignoreCase: Boolean): Boolean {
            if (s1 == null) {
                // Two nulls are equal, and a null and a non-null string never are.
                return s2 == null
            }
            return if (!ignoreCase) s1 == s2 else s1.equals(s2, ignoreCase = true)
        }

        @JvmStatic
        fun isBlank(cs: CharSequence): Boolean {
            if (cs.length == 0) {
                return true
            }
            return (0 until cs.length).all { index ->
                val ch = cs[index]
                // isSpaceChar also accepts non-breaking spaces, which isWhitespace rejects.
                Character.isWhitespace(ch) || Character.isSpaceChar(ch)
            }
        }

        @JvmStatic
        fun regionMatches(s1: String, start1: Int, s2: String, start2: Int, len: Int, ignoreCase: Boolean): Boolean {
            return s1.regionMatches(start1, s2, start2, len, ignoreCase)
        }

        // removes every occurrence of oldToken
        @JvmStatic
        fun replaceAll(text: String, oldToken: String): String {
            var start: Int = StringUtils2.indexOf(text, oldToken, 0, false)
            if (start < 0) {
                return text
            }
            val oldLength = oldToken.length
            // With an empty token, the search still moves forward one character after each match.
            val increase = oldLength.coerceAtLeast(1)
            val capacity = text.length - oldLength
            if (capacity < 0) {
                throw OutOfMemoryError()
            }
            val buf = StringBuilder(capacity)
            var end = 0
            do {
                // Copies the text between the previous match's end and this match, then skips past
                // the token's length.
                buf.append(text, end, start).append("")
                end = start + oldLength
                if (start >= text.length) {
                    break
                }
                start = StringUtils2.indexOf(text, oldToken, start + increase, false)
            } while (start > 0)
            buf.append(text, end, text.length)
            return buf.toString()
        }

        @JvmStatic
        fun endsWithIgnoreCase(str: String, key: String): Boolean {
            // Compares the last key.length characters, ignoring case; "a.JPG" with ".jpg" gives
            // true, and a key longer than str gives a negative offset and false.
            return regionMatches(str, str.length - key.length, key, 0, key.length, true)
        }
    }
}
