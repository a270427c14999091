package unnamed;

import com.lorvaria.home.data.abtest.ABTestMyViewPopUpsInfo;
import com.obraren.tool.network.response.IResponse;

/** The A/B test requests of the app's server (their paths are hidden in the app). */
public final class AbTestApi {
    private AbTestApi() {
    }

    public static void getMyViewPopUps(IResponse<ABTestMyViewPopUpsInfo> response) {
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve(""))).execute(response);
    }
}
