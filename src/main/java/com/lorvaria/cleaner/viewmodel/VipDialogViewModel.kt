package com.lorvaria.cleaner.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.lorvaria.cleaner.data.CommodityBean
import com.xm.ark.support.commonsdk.pay.WechatPay
import unnamed.StringDecoder
import unnamed.WebHost
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * The VIP state and the VIP offers. The state is VIP only after a payment answered as paid; the offers
 * come from the app's server (nothing is offered while it doesn't answer).
 */
class VipDialogViewModel : ViewModel() {
    @JvmField
    val vipLiveData = MutableLiveData<Boolean>()

    @JvmField
    val commodityLiveData = MutableLiveData<List<CommodityBean>>()

    @JvmField
    val commodity = MutableLiveData<CommodityBean>()

    @JvmField
    val paySuccess = MutableLiveData<Boolean>()

    /** Tells the current VIP state and, for a user without VIP, asks the server for the offers. */
    fun refreshVipInfo() {
        vipLiveData.value = hasVip
        if (!hasVip) {
            fetchCommodities { commodityLiveData.postValue(it) }
        }
    }

    fun setCommodity(bean: CommodityBean) {
        commodity.value = bean
    }

    /** The first offer of the server's list, when no offer was handed to the VIP page. */
    fun loadCommodity() {
        fetchCommodities { list -> list.firstOrNull()?.let { commodity.postValue(it) } }
    }

    /** Pays the current offer with WeChat; VIP is granted only when the payment answers paid. */
    fun pay(activity: Activity) {
        WechatPay.pay(activity, commodity.value?.id) { paid ->
            if (paid) {
                hasVip = true
                vipLiveData.postValue(true)
            }
            paySuccess.postValue(paid)
        }
    }

    private fun fetchCommodities(onLoaded: (List<CommodityBean>) -> Unit) {
        executor.execute {
            val list = try {
                val connection = URL(WebHost.getBaseUrl() + StringDecoder.decode("")).openConnection() as HttpURLConnection
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                try {
                    if (connection.responseCode != HttpURLConnection.HTTP_OK) null
                    else connection.inputStream.bufferedReader().use { Gson().fromJson(it, Array<CommodityBean>::class.java) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                null
            }
            if (!list.isNullOrEmpty()) onLoaded(list.toList())
        }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor()

        /** Whether this user has VIP: set only by a payment answered as paid. */
        @JvmStatic
        var hasVip = false
    }
}
