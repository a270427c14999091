package unnamed;

import com.lorvaria.home.data.account.Cash;
import com.lorvaria.home.data.account.UserInfo;
import com.obraren.tool.network.response.IResponse;

/** The account requests of the app's server (their paths are hidden in the app). */
public final class AccountApi {
    private AccountApi() {
    }

    public static void getUserInfo(IResponse<UserInfo> response) {
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve(""))).execute(response);
    }

    public static void getCash(IResponse<Cash> response) {
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve(""))).execute(response);
    }
}
