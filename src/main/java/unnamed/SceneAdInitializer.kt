/*
 * Configures and starts the scene SDK host: a device check can skip startup, the SDK parameters
 * are assembled in one builder chain, and a login listener is registered once booting completes.
 * buildSceneAdParams combines debug flags, channel, app name, locale, string resources and
 * launch-info callbacks into SceneAdParams. After onBootComplete, LoginEventSubscriber keeps the
 * account token in step with login and logout events delivered on the main thread.
 */
package unnamed

import android.app.Application

import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.base.CleanerApplication
import com.lorvaria.cleaner.scenead.BeforeLogoutHint
import com.lorvaria.home.data.account.LoginResultBean
import com.defianttech.diskdiggerpro.R
import com.xm.ark.adcore.core.SceneAdParams

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class SceneAdInitializer : BaseSceneAdHost() {

    override fun onTagLog(tag: String?) {
        repeat(10) {
        }
    }

    override fun onSceneInit(context: Application?) {
        if (!LaunchGuard.isAllowed(context)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        }
    }

    override fun onSceneStart(context: Application?) {
        // When the device check blocks start, the base class start is skipped, so nothing it sets
        // up runs.
        if (DeviceUtils.isStartBlocked()) {
            return
        }
        super.onSceneStart(context)
    }

    override fun buildSceneAdParams(context: Application?): SceneAdParams {
        // Only in debug builds are account actions initialised before the parameters are built,
        // using a context derived from the one passed in.
        if (DebugFlagUtils.isDebug()) {
            AccountActions.init(ApplicationContextHelper.getContext(context))
        }

        // 依次设置广告 SDK 的初始化参数
        return SceneAdParams.builder()
                .oOOOoo0O(DebugFlagUtils.isDebug())
                .oOO00oOo(if (DebugChecker.isEnabled()) 0 else 1)
                .o000o0o0(StringDecoder.decode(""))
                .oOOOOoOO(StringDecoder.decode(""))
                .oOO000oo(StringDecoder.decode(""))
                .o0OO0oOo(StringDecoder.decode(""))
                .o00Ooo(StringDecoder.decode(""))
                .o0o00000(StringDecoder.decode(""))
                .oooOoooO(ChannelHelper.getChannel(context))
                .oOO00OO0(StringDecoder.decode(""))
                .oO0Oo00o(203)
                .oOo0(context?.resources?.getString(R.string.app_name))
                .oOOOOo0O(AppPreferences.getLocaleText())
                .o0Oo00O(StringDecoder.decode(""))
                .o00oo(StringDecoder.decode(""))
                .oO000Ooo(StringDecoder.decode(""))
                .oOOo0000(StringDecoder.decode(""))
                .o0oooOO(context?.getString(com.defianttech.diskdiggerpro.R.string.start_activity_tip))
                .ooO0oOOo {
                    // Launch parameters come from appendAppInfo on the application instance, not
                    // from the context passed to buildSceneAdParams.
                    buildLaunchParams()
                }
                .OoooOoO(false)
                .oo0OoOoO(StringDecoder.decode(""))
                .o00OoO00(StringDecoder.decode(""))
                .O00OOOO(BeforeLogoutHint::class.java)
                .o0Oo0oOo(true)
                .oo0O00Oo(false)
                .oo0O000o(DebugFlagUtils.isDebug())
                .o00oO00o {
                    // Runs the same appendAppInfo call as buildLaunchParams but drops the returned
                    // JSON.
                    prepareLaunchData()
                }
                .ooO0oOOo {
                    // This callback builds its JSON from the passed context through
                    // buildAppInfoJson, which may receive null.
                    createLaunchJson(context)
                }
                .o0O0Oo(StringDecoder.decode(""))
                .ooOoo00(StringDecoder.decode(""))
                .oO000o(channelFlag)
                .ooooOOoO { debugFlag, message ->
                    LogUtils.log(StringDecoder.decode("") + debugFlag + StringDecoder.decode("") + message)
                }
                .ooO0OO0O(ArrayListFactory.create(StringDecoder.decode("")))
                .oOoOO0oo(false)
                .oOooo00()
    }

    // 当前渠道与指定渠道一致时为 1，否则为 0
    val channelFlag: Int
        get() {
            // Computed on every read from the application-wide context rather than the context
            // given to the builder.
            var channelFlag = 0
            if (ChannelHelper.getChannel(CommonApp.getInstance().context)
                            .equals(StringDecoder.decode(""))
            ) {
                channelFlag = 1
            }
            return channelFlag
        }

    override fun onBootComplete(context: Application?, isFirst: Boolean) {
        super.onBootComplete(context, isFirst)
        // Each call registers a new subscriber instance with the default bus, and every registered
        // instance receives the events.
        EventBusHolder.getDefault().register(LoginEventSubscriber())
    }

    fun buildLaunchParams(): JSONObject {
        return appendAppInfo(CleanerApplication.getInstance())
    }

    /**
     * Same call as buildLaunchParams, with its result discarded.
     */
    fun prepareLaunchData() {
        appendAppInfo(CleanerApplication.getInstance())
    }

    /**
     * Nested rather than inner, so the listener holds no reference to the host instance.
     */
    class LoginEventSubscriber {
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleLogInOut(event: EventMessage?) {
            // A null event is ignored and the token stays as it was.
            if (event == null) {
                return
            }
            // Only what values 3 and 4 are handled; any other value leaves the token unchanged.
            when (event.what) {
                // 登录：保存 token
                3 -> {
                    // The token is saved only when the payload is a LoginResultBean; any other
                    // payload is ignored.
                    if (event.data is LoginResultBean) {
                        AccountActions.setToken((event.data as LoginResultBean).token)
                    }
                }
                // 登出：清空 token
                4 -> {
                    AccountActions.setToken("")
                }
            }
        }
    }

    /**
     * Delegates to buildAppInfoJson with the given context unchanged, including null.
     */
    fun createLaunchJson(context: Application?): JSONObject {
        return buildAppInfoJson(context)
    }
}
