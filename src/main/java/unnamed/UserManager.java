package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The signed-in user's session and the app's screens that the SDK layer and the home tabs open. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    public static final UserManager instance = INSTANCE;
    private final Config config = new Config();
    private final Settings settings = new Settings();
    private final UserInfo userInfo = new UserInfo();
    private final Account account = new Account();
    private final IntentHandler handler = new IntentHandler();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Account getAccount() {
        return account;
    }

    /** The account the notification's entries go through. */
    public static final class Account {
        /** The screen that takes the user into the app (the launch screen given to the SDK config). */
        public Class<?> getLoginActivity() {
            return INSTANCE.getConfig().getLaunchActivityClass();
        }

        public boolean isLoggedIn() {
            return !android.text.TextUtils.isEmpty(com.lorvaria.home.data.account.AccountDataManager.getToken());
        }
    }

    public Settings getSettings() {
        return settings;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The signed-in user as the app's server knows them: no id until a sign-in gives one. */
    public static final class UserInfo {
        private String userId = "";

        public String getUserId() {
            return userId;
        }
    }

    public IntentHandler getHandler() {
        return handler;
    }

    /** How the user came into the app this time (3: from the live wallpaper). */
    public static final class Settings {
        private int enterType;

        public int getEnterType() {
            return enterType;
        }

        public void setEnterType(int enterType) {
            this.enterType = enterType;
        }
    }

    /** Keeps the last intent that reached the app's entry screens, for a sign-in flow waiting on it. */
    public static final class IntentHandler {
        public Intent lastIntent;

        public void handleIntent(Intent intent) {
            lastIntent = intent;
        }
    }

    public static class Config {
        /** The user's token, and the screens that sell VIP and sign in (the app may set others at start). */
        public volatile String token = "";
        public volatile Class<? extends Activity> vipScreen;
        public volatile Class<? extends Activity> loginScreen;

        /** The screen the app starts with, as given to the SDK config. */
        public Class<?> getLaunchActivityClass() {
            SdkConfig sdkConfig = SdkManager.getConfig();
            return sdkConfig == null ? null : sdkConfig.getStartActivity();
        }

        /** The home screen, found by its route (null while no screen holds that route). */
        public Class<?> getMainActivityClass() {
            com.alibaba.android.arouter.facade.Postcard home =
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(AppConstants.HOME_ROUTE);
            try {
                com.alibaba.android.arouter.core.LogisticsCenter.completion(home);
                return home.getDestination();
            } catch (com.alibaba.android.arouter.exception.NoRouteFoundException noRoute) {
                return null;
            }
        }

        public String getToken() {
            return token;
        }

        public Class<? extends Activity> getVipActivity() {
            return vipScreen != null ? vipScreen : com.lorvaria.cleaner.activity.VipDialogActivity.class;
        }

        public Class<? extends Activity> getLoginActivity() {
            return loginScreen != null ? loginScreen : com.lorvaria.home.login.LoginActivity.class;
        }
    }
}
