/*
 * Connects SdkBootstrap to the ad SDK: each AppSdkHooks call maps onto an overridable scene step.
 * The SDK is initialized at most once per instance, on the first onSceneStart that gets a non-null
 * application, whether onAppStart or initAd reaches it first. Resume and exit reach the SDK only
 * after that start.
 */
package unnamed

import android.app.Application
import com.obraren.tool.network.response.IResponse
import com.xm.ark.adcore.core.SceneAdParams
import com.xm.ark.adcore.core.SceneAdSdk
import org.json.JSONObject

/**
 * The app's host for the ad SDK: SdkBootstrap drives it through AppSdkHooks, and it starts the SDK
 * once with the parameters that the subclass builds.
 */
abstract class BaseSceneAdHost : AppSdkHooks {
    /**
     * Set before init, so a later start, for example initAd after onAppStart, returns early. It
     * also gates onResume and onExit.
     */
    private var started = false

    open fun onTagLog(tag: String?) {}

    open fun onSceneInit(context: Application?) {}

    open fun onSceneStart(context: Application?) {
        if (context == null || started) return
        started = true
        // Read before SDK init, so the answer covers only starts before this one. It is passed to
        // onBootComplete as isFirst.
        val first = !SceneAdSdk.hasStartedBefore(context)
        SceneAdSdk.init(context, buildSceneAdParams(context))
        onBootComplete(context, first)
    }

    abstract fun buildSceneAdParams(context: Application?): SceneAdParams

    open fun onBootComplete(context: Application?, isFirst: Boolean) {}

    /** The app facts that the SDK's launch parameters carry. */
    fun appendAppInfo(app: Application): JSONObject = buildAppInfoJson(app)

    /**
     * With a null app the object stays empty. The channel is "" when the manifest has none.
     */
    fun buildAppInfoJson(app: Application?): JSONObject {
        val json = JSONObject()
        if (app != null) {
            json.put("packageName", app.packageName)
            json.put("versionName", VersionProvider.getVersion(app))
            json.put("channel", ChannelHelper.getChannel(app))
        }
        return json
    }

    override fun setLogEnabled(app: Application, enabled: Boolean) {
        onTagLog(if (enabled) "log on" else "log off")
    }

    override fun onAppCreate(app: Application) = onSceneInit(app)

    override fun onAppStart(app: Application) = onSceneStart(app)

    override fun onAppResume(app: Application) {
        if (started) SceneAdSdk.onResume(app)
    }

    override fun onAppExit() {
        if (started) SceneAdSdk.onExit()
    }

    override fun setDebugMode(app: Application, debug: Boolean) {
    }

    /**
     * The channel given comes back as the success value right after the start attempt, even when
     * that attempt returned early.
     */
    override fun initAd(app: Application, activated: Boolean, channel: String, natureChannel: Boolean, callback: IResponse<Any>) {
        onSceneStart(app)
        callback.onSuccess(channel)
    }
}
