/*
 * Builds and refreshes the Wi-Fi home-screen widget. updateViews fills the layout with a stored
 * money text, attaches two launch intents and pushes the result to every instance of
 * WidgetWifiProvider. requestUpdate fetches Cash from the network. On success the callback posts
 * work to AppExecutor, which saves the amount to prefs and broadcasts an action to the provider.
 * The views field is shared and replaced on each updateViews call.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.Cash
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWifiProvider
import com.obraren.tool.network.response.IResponse

object WifiWidgetUpdater {
    private var views: RemoteViews? = null

    /**
     * Returns true only on API 26+ when the launcher supports pinning and at least one widget id
     * exists for the given provider. Null context, older platforms or no pin support all give
     * false.
     */
    fun isWidgetPinned(context: Context?, provider: Class<*>): Boolean {
        if (context == null) return false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = AppWidgetManager.getInstance(context.applicationContext)
            val component = ComponentName(context, provider)
            if (manager?.isRequestPinAppWidgetSupported == true) {
                val ids = manager.getAppWidgetIds(component)
                return ids?.isNotEmpty() == true
            }
        }
        return false
    }

    /**
     * A fresh RemoteViews is built on every call, so settings from an earlier call never carry
     * over.
     */
    fun updateViews(context: Context) {
        val packageName = CommonApp.getInstance().getContext().getPackageName()
        views = RemoteViews(packageName, R.layout.widget_wifi_layout)
        // The shown text is the stored preference string with a decoded suffix appended; with
        // nothing stored it falls back to the given default.
        val money =
            PrefsUtils.getString(StringDecoder.decode(""), StringDecoder.decode("")) + StringDecoder.decode("")
        views?.setTextViewText(R.id.tv_money, money)
        val intentMoney = Intent(context, UserManager.getInstance().getConfig().getLaunchActivityClass())
        // These flags start a new task and clear any existing one, so a tap opens the launch
        // activity fresh.
        intentMoney.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentMoney.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intentMoney.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intentMoney.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        // Both intents target the same activity class, so the distinct request codes 4505 and 4504
        // keep them as separate PendingIntents. FLAG_CANCEL_CURRENT replaces any earlier intent
        // with the same code, including its extras.
        views?.setOnClickPendingIntent(
            R.id.iv_moneyOnline,
            PendingIntent.getActivity(context, 4505, intentMoney, PendingIntent.FLAG_CANCEL_CURRENT)
        )
        val intentWifi = Intent(context, UserManager.getInstance().getConfig().getLaunchActivityClass())
        intentWifi.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intentWifi.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intentWifi.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        intentWifi.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
        views?.setOnClickPendingIntent(
            R.id.iv_WiFi,
            PendingIntent.getActivity(context, 4504, intentWifi, PendingIntent.FLAG_CANCEL_CURRENT)
        )
        val manager = AppWidgetManager.getInstance(context)
        // This updates all widget instances of this provider at once with the same views.
        manager.updateAppWidget(ComponentName(context, WidgetWifiProvider::class.java), views)
    }

    fun requestUpdate(context: Context) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringDecoder.decode("")))
            .enqueue(CashResponseCallback(context))
    }

    /**
     * A network callback that turns a successful Cash result into a stored amount plus a refresh
     * broadcast.
     */
    class CashResponseCallback(private val context: Context) : IResponse<Cash> {
        override fun onSuccess(result: Cash?) {
            handleCash(result)
        }

        fun handleCash(cash: Cash?) {
            // A null result does nothing; otherwise the store and broadcast run on whatever thread
            // AppExecutor.post uses.
            cash?.let { AppExecutor.post { sendRefreshBroadcast(it, context) } }
        }

        /**
         * Failures are ignored, so the widget keeps showing the last stored amount.
         */
        override fun onFailure(code: String?, msg: String?) {
        }

        companion object {
            private fun sendRefreshBroadcast(cash: Cash, context: Context) {
                // The amount is saved before the broadcast, so a receiver that reads prefs sees
                // the new value.
                PrefsUtils.put(StringDecoder.decode(""), cash.getMoney())
                val intent = Intent(context, WidgetWifiProvider::class.java)
                intent.action = StringDecoder.decode("")
                context.sendBroadcast(intent)
            }
        }
    }
}
