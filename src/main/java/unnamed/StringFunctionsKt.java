/*
 * String helpers that choose between a case-sensitive and a case-insensitive String method based
 * on a flag. The file also has repetition, replacing every occurrence, and decimal parsing to
 * Integer or Long that returns null on bad input or overflow. The parsers accumulate the value as
 * a negative number and negate it at the end, so the minimum value is reachable.
 */
package unnamed;

public abstract class StringFunctionsKt extends StringFunctionsBase {
    public static final boolean endsWithMaybeIgnoreCase(String str, String suffix, boolean ignoreCase) {
        str.getClass();
        if (!ignoreCase) {
            return str.endsWith(suffix);
        }
        // If the suffix is longer than str, the offset is negative and regionMatches returns false
        // rather than throwing.
        return str.regionMatches(true, str.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static final boolean equalsMaybeIgnoreCase(String str, String other, boolean ignoreCase) {
        // A null str equals only a null other. A non-null str is compared with equals or
        // equalsIgnoreCase.
        return str == null ? other == null : !ignoreCase ? str.equals(other) : str.equalsIgnoreCase(other);
    }

    public static final boolean startsWithAtIndexMaybeIgnoreCase(String str, String prefix, int startIndex, boolean ignoreCase) {
        str.getClass();
        // Both branches return false for a startIndex outside the string, because startsWith and
        // regionMatches do not throw on bad offsets.
        return !ignoreCase ? str.startsWith(prefix, startIndex) : regionMatchesMaybeIgnoreCase(str, startIndex, prefix, 0, prefix.length(), ignoreCase);
    }

    public static final boolean startsWithMaybeIgnoreCase(String str, String prefix, boolean ignoreCase) {
        str.getClass();
        return !ignoreCase ? str.startsWith(prefix) : regionMatchesMaybeIgnoreCase(str, 0, prefix, 0, prefix.length(), ignoreCase);
    }

    public static final boolean regionMatchesMaybeIgnoreCase(String str, int thisOffset, String other, int otherOffset, int length, boolean ignoreCase) {
        str.getClass();
        other.getClass();
        // ignoreCase is always true in the second branch, so that call compares ignoring case.
        return !ignoreCase ? str.regionMatches(thisOffset, other, otherOffset, length) : str.regionMatches(ignoreCase, thisOffset, other, otherOffset, length);
    }

    /**
     * Rules: a negative count throws, 0 or an empty str gives "", and 1 returns str. A one-char
     * str fills a char array. Any longer str is appended count times into a builder sized length ×
     * count, so "ab" with 3 gives "ababab".
     */
    public static final String repeatString(int count, String str) {
        if (count < 0) {
            throw new IllegalArgumentException(("Count 'n' must be non-negative, but was " + count + '.').toString());
        } else if (count == 0) {
            return "";
        } else {
            if (count == 1) {
                return str.toString();
            }
            int length = str.length();
            if (length == 0) {
                return "";
            } else if (length != 1) {
                StringBuilder sb = new StringBuilder(str.length() * count);
                int copies = 1;
                if (1 <= count) {
                    while (true) {
                        sb.append((CharSequence) str);
                        if (copies == count) {
                            break;
                        }
                        copies++;
                    }
                }
                return sb.toString();
            } else {
                char ch = str.charAt(0);
                char[] chars = new char[count];
                for (int index = 0; index < count; index++) {
                    chars[index] = ch;
                }
                return new String(chars);
            }
        }
    }

    public static final String replaceAllOccurrences(String str, String oldValue, String newValue) {
        int step;
        str.getClass();
        int occurrence = StringSearch.indexOf(str, oldValue, 0, false);
        if (occurrence < 0) {
            return str;
        }
        int length = oldValue.length();
        // step is at least 1, so an empty oldValue still moves the search forward instead of
        // finding the same index again.
        if (length >= 1) {
            step = length;
        } else {
            step = 1;
        }
        // The capacity fits one replacement and the builder grows for more. A negative value means
        // the int sum overflowed.
        int newLength = newValue.length() + (str.length() - length);
        if (newLength >= 0) {
            StringBuilder sb = new StringBuilder(newLength);
            int start = 0;
            // Trace for "aXbX", "X" → "-": the match at 1 appends "a-" and the next search from 2
            // finds 3, then "b-" is appended and the search from 4 finds none. Finally the empty
            // tail is appended, giving "a-b-".
            do {
                sb = sb.append(str, start, occurrence).append(newValue);
                start = occurrence + length;
                if (occurrence < str.length()) {
                    occurrence = StringSearch.indexOf(str, oldValue, occurrence + step, false);
                    // Every later search starts at 1 or more, so a result of 0 or less can only
                    // mean "not found".
                    if (occurrence <= 0) {
                        break;
                    }
                } else {
                    break;
                }
            } while (true);
            return sb.append(str, start, str.length()).toString();
        }
        throw new OutOfMemoryError();
    }

    public static final Integer parseIntOrNull(String str) {
        boolean negative;
        int limit;
        int start;
        CommonUtils.checkRadix(10);
        // A null str throws at length(). "", "+" and "-" give null, and any other leading char
        // below '0' gives null too.
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        // For unsigned or '+' input. A leading '-' lowers it to Integer.MIN_VALUE.
        limit = -Integer.MAX_VALUE;
        if (firstChar < '0') {
            start = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar != '+') {
                if (firstChar != '-') {
                    return null;
                }
                limit = Integer.MIN_VALUE;
                negative = true;
            } else {
                negative = false;
            }
        } else {
            negative = false;
            start = 0;
        }
        // The result is first compared to this fixed threshold. The first time it drops below, the
        // threshold is replaced by limit / 10 and compared again, and a second drop returns null.
        int limitBeforeMul = -59652323;
        int result = 0;
        for (int index = start; index < length; index++) {
            // Character.digit accepts any Unicode decimal digit, not only ASCII '0'–'9'.
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -59652323) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            int multiplied = result * 10;
            // Trace "-2147483648": before the last digit the result is -214748364 and limit / 10
            // is -214748364. Then -2147483640 is not below MIN_VALUE + 8, so the result becomes
            // MIN_VALUE. For "2147483648" the limit is -2147483647, and -2147483640 < -2147483639
            // returns null.
            if (multiplied < limit + digit) {
                return null;
            }
            result = multiplied - digit;
        }
        if (negative) {
            return result;
        }
        return -result;
    }

    /**
     * Same scheme as parseIntOrNull with long limits, so "-9223372036854775808" parses to
     * Long.MIN_VALUE and "9223372036854775808" gives null.
     */
    public static final Long parseLongOrNull(String str) {
        int index;
        boolean negative;
        str.getClass();
        CommonUtils.checkRadix(10);
        int length = str.length();
        if (length == 0) {
            return null;
        }
        char firstChar = str.charAt(0);
        long limitBeforeMul = -256204778801521550L;
        long result = 0;
        long limit = -Long.MAX_VALUE;
        if (firstChar < '0') {
            index = 1;
            if (length == 1) {
                return null;
            }
            if (firstChar == '+') {
                negative = false;
            } else if (firstChar != '-') {
                return null;
            } else {
                limit = Long.MIN_VALUE;
                negative = true;
            }
        } else {
            index = 0;
            negative = false;
        }
        while (index < length) {
            int digit = Character.digit((int) str.charAt(index), 10);
            if (digit < 0) {
                return null;
            }
            if (result < limitBeforeMul) {
                if (limitBeforeMul != -256204778801521550L) {
                    return null;
                }
                limitBeforeMul = limit / 10;
                if (result < limitBeforeMul) {
                    return null;
                }
            }
            long multiplied = result * 10;
            long digitValue = digit;
            if (multiplied < limit + digitValue) {
                return null;
            }
            result = multiplied - digitValue;
            index++;
        }
        if (negative) {
            return result;
        }
        return -result;
    }
}
