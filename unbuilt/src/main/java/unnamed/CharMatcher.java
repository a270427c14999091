package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible(emulated = true)
public abstract class CharMatcher implements MatcherPredicate {

    public static String escapeChar(char c) {
        return toHexEscape(c);
    }

    public static String toHexEscape(char c) {
        // The first two slots hold the backslash and u. The loop fills slots 5 down to 2.
        char[] cs = {'\\', 'u', '\0', '\0', '\0', '\0'};
        // Four hex digits of c, written from index 5 down to index 2
        for (int i = 0; i < 4; i++) {
            cs[5 - i] = "0123456789ABCDEF".charAt(c & 0xf);
            c >>= 4;
        }
        return String.copyValueOf(cs);
    }

    public static CharMatcher is(final char c) {
        CharMatcher.IsMatcher match = new CharMatcher.IsMatcher(c);
        return match;
    }

    public static CharMatcher isNot(final char c) {
        CharMatcher.IsNotMatcher match = new CharMatcher.IsNotMatcher(c);
        return match;
    }

    public static CharMatcher inRange(char startInclusive, char endInclusive) {
        return new CharMatcher.InRangeMatcher(startInclusive, endInclusive);
    }

    public abstract boolean matches(char c);

    @Override
    public boolean test(Object input) {
        return PredicateDefaults.test(this, input);
    }

    @Deprecated
    @Override
    public boolean apply(Object obj) {
        // The cast throws ClassCastException for a non-Character argument. A null argument fails
        // when it is unboxed in matches.
        return this.apply((Character)obj);
    }

    @Deprecated
    public boolean apply(Character character) {
        return this.matches(character);
    }

    /**
     * Returns the first matching index at or after start, or -1. A start equal to the length scans
     * nothing and returns -1.
     */
    public int indexIn(CharSequence sequence, int start) {
        int length = sequence.length();
        Checks.checkPositionIndexes(start, length);

        for(int i = start; i < length; ++i) {
            if (this.matches(sequence.charAt(i))) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public CharMatcher negate() {
        return new CharMatcher.NegatedMatcher(this);
    }

    public static class NegatedMatcherView extends CharMatcher.NegatedMatcher{
        public NegatedMatcherView(CharMatcher original) {
            super(original);
        }
    }

    public abstract static class BaseMatcher extends CharMatcher {
        @Override
        public CharMatcher negate() {
            // Wraps this matcher so that negate() on the wrapper returns this matcher again.
            return new CharMatcher.NegatedMatcherView(this);
        }
    }

    public static final class IsNotMatcher extends CharMatcher.BaseMatcher {
        public final char match;

        public IsNotMatcher(char match) {
            this.match = match;
        }

        @Override
        public boolean matches(char c) {
            return c != this.match;
        }

        @Override
        public CharMatcher negate() {
            // Negating isNot(c) gives a fresh is(c) instead of a wrapper, and is(c) gives back
            // isNot(c).
            return CharMatcher.is(this.match);
        }

        @Override
        public String toString() {
            return "CharMatcher.isNot('" + escapeChar(this.match) + "')";
        }
    }

    public static final class IsMatcher extends CharMatcher.BaseMatcher {
        public final char match;

        public IsMatcher(char match) {
            this.match = match;
        }

        @Override
        public boolean matches(char c) {
            return c == this.match;
        }

        @Override
        public CharMatcher negate() {
            return CharMatcher.isNot(this.match);
        }

        @Override
        public String toString() {
            return "CharMatcher.is('" + escapeChar(this.match) + "')";
        }
    }
    public static final class InRangeMatcher extends CharMatcher.BaseMatcher {
        public final char startInclusive;
        public final char endInclusive;

        public InRangeMatcher(char startInclusive, char endInclusive) {
            boolean bg;
            // Rejects a reversed range. Equal bounds are allowed and match exactly one char.
            bg = endInclusive >= startInclusive;
            Checks.checkArgument(bg);
            this.startInclusive = startInclusive;
            this.endInclusive = endInclusive;
        }

        @Override
        public boolean matches(char c) {
            return this.startInclusive <= c && c <= this.endInclusive;
        }

        @Override
        public String toString() {
            return "CharMatcher.inRange('" + escapeChar(this.startInclusive) + "', '" + escapeChar(this.endInclusive) + "')";
        }
    }

    public static class NegatedMatcher extends CharMatcher {
        public final CharMatcher original;

        public NegatedMatcher(CharMatcher original) {
            Checks.checkNotNull(original);
            this.original = original;
        }

        @Override
        public boolean matches(char c) {
            return !this.original.matches(c);
        }

        @Override
        public CharMatcher negate() {
            // Double negation returns the wrapped matcher itself, not a new object.
            return this.original;
        }

        @Override
        public String toString() {
            return this.original + ".negate()";
        }
    }


}
