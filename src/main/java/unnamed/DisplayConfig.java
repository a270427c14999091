package unnamed;

import com.lorvaria.base.CommonApp;

/** Sizes taken from the display. */
public final class DisplayConfig {
    public static final DisplayConfig DEFAULT = new DisplayConfig();

    private DisplayConfig() {
    }

    /** How far a list row slides to leave the screen: the screen's width, in pixels. */
    public int getSlideDistance() {
        return CommonApp.getInstance().getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
