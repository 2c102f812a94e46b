/*
 * Orders file names. compareNatural first computes an ordinal compareTo result and then applies
 * special ranks for empty names and dot names. For other names it uses extractAlphaPart to split
 * off a trailing dotted suffix and comparePrefix to decide how long each base part is. It lets
 * compareEqual on the two bases decide before falling back to the ordinal result.
 */
package gallery;

public abstract class FileNameComparator {

    private static boolean isLetterOrDigitCp(final int codePoint) {
        return Character.isLetterOrDigit(codePoint);
    }

    private static boolean isLetterCp(final int codePoint) {
        return Character.isLetter(codePoint);
    }

    /**
     * A name equal to "." sorts first, then "..", then other dot-prefixed names, then the rest. A
     * null or empty second name sorts before a non-empty first; a null or empty first sorts before
     * any different second.
     */
    public static int compareNatural(String first, String second) {
        // A null name takes the null and empty handling below; only two nulls are equal.
        int result = first == null || second == null ? (first == second ? 0 : -1) : compareStrings(first, second);
        if (result == 0) {
            return 0;
        } else if (first != null && first.length() != 0) {
            if (second != null && second.length() != 0) {
                // These checks run before the dot-prefix rule, so "." and ".." outrank other dot
                // names. Two equal names were already answered by the result == 0 return above.
                if (compareStrings(".", first) == 0) {
                    return -1;
                }

                if (compareStrings(".", second) == 0) {
                    return 1;
                }

                if (compareStrings("..", first) == 0) {
                    return -1;
                }

                if (compareStrings("..", second) == 0) {
                    return 1;
                }

                if (first.codePointAt(0) == 46 && second.codePointAt(0) != 46) {
                    return -1;
                }

                if (first.codePointAt(0) != 46 && second.codePointAt(0) == 46) {
                    return 1;
                }

                // Both names start with '.', so the dot is dropped and the remainders are
                // compared. Names that are exactly "." or ".." never reach this point.
                if (first.codePointAt(0) == 46 && second.codePointAt(0) == 46) {
                    first = first.substring(1);
                    second = second.substring(1);
                }

                // Example: "a.jpg" and "a.png" give suffixes ".jpg" and ".png", and base ends of 1
                // and 1.
                String firstSuffix = extractAlphaPart(first);
                String secondSuffix = extractAlphaPart(second);
                int firstEnd = first.length() - firstSuffix.length();
                int secondEnd = second.length() - secondSuffix.length();
                // When either name has a suffix and both bases have equal length and equal text,
                // the whole names are used instead. In the example, both ends become 5.
                if ((firstSuffix.length() > 0 || secondSuffix.length() > 0) && firstEnd == secondEnd) {
                    if (comparePrefix(first, second, firstEnd) == 0) {
                        firstEnd = first.length();
                        secondEnd = second.length();
                    }
                }

                final int baseResult = compareEqual(first.substring(0, firstEnd), second.substring(0, secondEnd));
                // A zero from the base comparison falls back to the ordinal result computed at the
                // start.
                return baseResult != 0 ? baseResult : result;
            } else {
                return 1;
            }
        } else {
            return -1;
        }
    }

    // Returns the trailing part starting at a '.' (46) made of letters, digits or '~' (126), or "" if none.
    private static String extractAlphaPart(String name) {
        boolean afterDot = false;
        String suffix;
        // Walks the name one code point at a time by trimming the front. A '.' opens a candidate
        // suffix only when none is open, so "a.b.c" gives ".b.c".
        for (suffix = ""; name.length() > 0; name = name.substring(1)) {
            if (afterDot) {
                // The character right after a dot must be a letter or '~': "a.1" gives "", but
                // "a.x1" gives ".x1".
                if (!isLetterCp(name.codePointAt(0)) && 126 != name.codePointAt(0)) {
                    suffix = "";
                }

                afterDot = false;
            } else if (46 == name.codePointAt(0)) {
                afterDot = true;
                if (suffix.length() == 0) {
                    suffix = name;
                }
            } else if (!isLetterOrDigitCp(name.codePointAt(0)) && 126 != name.codePointAt(0)) {
                // Any other character that is not a letter, digit or '~' clears the suffix, so
                // "a.b-c" gives "".
                suffix = "";
            }
        }

        return suffix;
    }

    private static int compareStrings(String first, String second) {
        return first.compareTo(second);
    }

    private static int comparePrefix(String first, String second, int length) {
        // Each side is cut to at most length characters, so a shorter name is compared whole.
        return first.substring(0, Math.min(length, first.length())).compareTo(second.substring(0, Math.min(length, second.length())));
    }

    public static int compareEqual(String first, String second) {
        return 0;
    }
}
