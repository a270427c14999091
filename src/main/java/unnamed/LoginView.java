package unnamed;

/** What a login page shows for its presenter. */
public interface LoginView {
    void showMessage(String message);

    void onLoginComplete();
}
