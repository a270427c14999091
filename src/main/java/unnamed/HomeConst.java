package unnamed;

/** Intent extras of the home screen. */
public final class HomeConst {
    /** Where the home screen goes when it is opened: {@link #REDIRECT_HOME} shows the first tab. */
    public static final String EXTRA_REDIRECT = "redirect";
    public static final String REDIRECT_HOME = "home";

    private HomeConst() {
    }
}
