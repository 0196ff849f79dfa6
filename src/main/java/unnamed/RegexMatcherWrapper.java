/*
 * Wraps one successful regex match together with its input. range gives the matched span, and next
 * finds the following match with a fresh matcher from the same pattern. next returns null once the
 * search runs past the input or finds nothing more.
 */
package unnamed;

import java.util.regex.Matcher;

public final class RegexMatcherWrapper {
    public MatchValues cachedNext;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroups groups;

    public RegexMatcherWrapper(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.groups = new MatchGroups(0, this);
    }

    public final IndexRange range() {
        Matcher matcher = this.matcher;
        return CoroutineHelper.rangeOf(matcher.start(), matcher.end());
    }

    public final RegexMatcherWrapper next() {
        Matcher matcher = this.matcher;
        // An empty match advances by one so the search cannot stall.
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence input = this.input;
        // For example, an empty match at index 2 of "ab" gives nextIndex 3, which exceeds the
        // length, so null is returned without searching.
        if (nextIndex <= input.length()) {
            // A new matcher is used, so this wrapper's matcher and range stay unchanged after
            // next.
            Matcher nextMatcher = matcher.pattern().matcher(input);
            if (!nextMatcher.find(nextIndex)) {
                return null;
            }
            return new RegexMatcherWrapper(nextMatcher, input);
        }
        return null;
    }
}
