package unnamed;

/** What the settings page shows for its presenter. */
public interface SettingContract {
    void onLogoutSuccess();
}
