package unnamed;

import android.content.Context;

import com.lorvaria.home.data.account.AccountDataManager;

/** Settings page logic: logging out clears the stored login and tells the page. */
public class SettingPresenter {
    private Context context;
    private SettingContract view;

    public SettingPresenter(Context context, SettingContract view) {
        this.context = context;
        this.view = view;
    }

    public void logout() {
        AccountDataManager.clearLoginStatus();
        if (view != null) {
            view.onLogoutSuccess();
        }
    }

    public void destroy() {
        view = null;
        context = null;
    }
}
