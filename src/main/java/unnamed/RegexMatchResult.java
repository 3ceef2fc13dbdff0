/*
 * Wraps a java.util.regex Matcher and its input as a match result, exposing the matched range, its
 * groups and a way to step to the next match by running a fresh matcher over the same input.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements MatchResult {
    public final Matcher matchResult;
    public final CharSequence input;
    public final MatchGroupCollection groups;
    /**
     * Filled on the first call to `getGroupList` and reused afterwards.
     */
    public MatchGroups groupList;

    public RegexMatchResult(Matcher matchResult, CharSequence input) {
        input.getClass();
        this.matchResult = matchResult;
        this.input = input;
        this.groups = new MatchGroupCollection(0, this);
    }

    public final List getGroupList() {
        if (this.groupList == null) {
            this.groupList = new MatchGroups(this);
        }
        MatchGroups matchGroups = this.groupList;
        matchGroups.getClass();
        return matchGroups;
    }

    @Override
    public final IntRange getRange() {
        Matcher matcher = this.matchResult;
        // The range runs from the match start up to, but not including, the match end.
        return DelayKt.rangeUntil(matcher.start(), matcher.end());
    }

    @Override
    public RegexMatchResult next() {
        Matcher matcher = this.matchResult;
        // an empty match advances by one character so the search cannot stall
        int end = (matcher.end() == matcher.start() ? 1 : 0) + matcher.end();
        // For input of length 5, an empty match at 5 asks for position 6, which exceeds the
        // length, so iteration ends with null.
        if (end > this.input.length()) {
            return null;
        }
        // A fresh matcher from the same pattern is used, so this result's matcher state is left
        // untouched.
        Matcher matcher2 = matcher.pattern().matcher(this.input);
        matcher2.getClass();
        return RegexSupport.findNext(matcher2, end, this.input);
    }
}
