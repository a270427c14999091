package unnamed;

import android.content.Context;

import com.obraren.tool.network.response.IResponse;

/**
 * The video-reward dialog's logic: asks the app's server (its path is hidden in the app) for the reward of a
 * scene; when the server grants it, the open pages are asked to refresh (the coins changed).
 */
public class RewardPresenter implements Presenter {
    private RewardView view;

    public RewardPresenter(Context context, RewardView view) {
        this.view = view;
    }

    public void requestReward(int rewardId, int scene, int adPosition) {
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve("")))
                .addParam(StringResolver.resolve(""), String.valueOf(rewardId))
                .addParam(StringResolver.resolve(""), String.valueOf(scene))
                .addParam(StringResolver.resolve(""), String.valueOf(adPosition))
                .execute(new IResponse<String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (view != null) {
                            EventBusHolder.getInstance().post(new RefreshEvent());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // no reward this time: the dialog stays as it is
                    }
                });
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        view = null;
    }
}
