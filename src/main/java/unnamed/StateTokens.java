/*
 * Holds shared singleton marker objects built from kotlinx coroutine symbols, plus one
 * sequence-number instance, each returned unchanged by its static getter.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.selects.SeqNumber;
import org.jetbrains.annotations.NotNull;

public final class StateTokens {
    /**
     * Each Symbol is a distinct object compared by reference; its string only names it.
     */
    @NotNull
    public static final Object notSelected = new Symbol("NOT_SELECTED");

    @NotNull
    public static final Object alreadySelected = new Symbol("ALREADY_SELECTED");

    public static final Object undecided = new Symbol("UNDECIDED");

    public static final Object resumedToken = new Symbol("RESUMED");

    /**
     * One shared instance, so every getEmptyMarker call returns the same object.
     */
    public static final SeqNumber emptyMarker = new SeqNumber();

    public static final Object getResumed() {
        return resumedToken;
    }

    @NotNull
    public static final Object getNotSelected() {
        return notSelected;
    }

    public static final SeqNumber getEmptyMarker() {
        return emptyMarker;
    }

    public static final Object getUndecided() {
        return undecided;
    }

    @NotNull
    public static final Object getAlreadySelected() {
        return alreadySelected;
    }
}
