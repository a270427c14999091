package unnamed;

import android.app.Application;

import com.obraren.tool.network.response.IResponse;

/** What SdkBootstrap asks of the app's SDK host at each step of the start and activation flow. */
public interface AppSdkHooks {
    void setLogEnabled(Application app, boolean enabled);

    void onAppCreate(Application app);

    void onAppStart(Application app);

    void onAppResume(Application app);

    void onAppExit();

    void setDebugMode(Application app, boolean debug);

    void initAd(Application app, boolean activated, String channel, boolean natureChannel, IResponse<Object> callback);
}
