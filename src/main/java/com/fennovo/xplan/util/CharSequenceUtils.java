/*
 * Compares a region of one char sequence with a region of another, optionally ignoring case.
 */
package com.fennovo.xplan.util;

/**
 * @Deprecated 这一项是过时的项目
 */
@Deprecated
public class CharSequenceUtils {
    static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart,
        CharSequence substring, int start, int length)    {
        if (cs instanceof String && substring instanceof String) {
            return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
        } else {
            // Outside the String fast path, characters are compared one by one from thisStart and
            // start. A zero or negative length returns true without reading anything, and an
            // out-of-range index makes charAt throw.
            int index1 = thisStart;
            int index2 = start;
            int tmpLen = length;

            while (tmpLen-- > 0) {
                char c1 = cs.charAt(index1++);
                char c2 = substring.charAt(index2++);

                if (c1 == c2) {
                    continue;
                }

                // A mismatch ends the comparison at once unless case is ignored.
                if (!ignoreCase) {
                    return false;
                }

                // The same check as in String.regionMatches():
                if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                    return false;
                }
            }

            return true;
        }
    }
}
