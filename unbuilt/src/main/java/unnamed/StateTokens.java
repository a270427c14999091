package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StateTokens {
    @NotNull
    public static final Object notSelected = new NamedSymbol("NOT_SELECTED");

    @NotNull
    public static final Object alreadySelected = new NamedSymbol("ALREADY_SELECTED");

    public static final Object undecided = new NamedSymbol("UNDECIDED");

    public static final Object resumedToken = new NamedSymbol("RESUMED");

    public static final Marker emptyMarker = new Marker();

    public static final Object getResumed() {
        return resumedToken;
    }

    @NotNull
    public static final Object getNotSelected() {
        return notSelected;
    }

    public static final Marker getEmptyMarker() {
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
