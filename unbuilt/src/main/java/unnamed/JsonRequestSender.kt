/*
 * Builds and enqueues one HTTP call that nests the caller's JSON inside a wrapped app info payload
 * and reports the outcome through the given IResponse. The base URL depends on the debug flag. The
 * wrapped payload is stored, with two numeric fields, in an insertion-ordered map that becomes the
 * request parameters. The call is created from the request's URL and method, each parameter is
 * added, and the call is enqueued with either a user-bound or an empty request. Successes pass
 * through NetManager.checkResponse before reaching the caller.
 */
@file:JvmName("JsonRequestSender")

package unnamed

import com.lorvaria.base.CommonApp
import com.xm.wifi.net.NetManager
import com.obraren.tool.network.response.IResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * 发送http网络请求
 * @param requestObj 请求json对象
 * @param response 请求结果响应
 */
fun sendRequest(requestObj: JSONObject, response: IResponse<Boolean>) {
    val baseUrl = UrlUtils.buildUrl(
            StringResolver.resolve(""),
            StringResolver.resolve(""),
            DebugConfig.isDebug())

    var postJsonObj = UrlUtils.wrapInfo(AppJsonBuilder.build(CommonApp.getInstance().getApplication()))
    try {
        // If nesting fails, the error is printed and the request still goes out without
        // requestObj.
        postJsonObj.put(StringResolver.resolve(""), requestObj)
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    val params = LinkedHashMap<String, Any>().apply {
        put(StringResolver.resolve(""), 0)
        // Sends 1 in release builds and 0 in debug builds.
        put(StringResolver.resolve(""), if (!DebugConfig.isDebug()) 1 else 0)
        put(StringResolver.resolve(""), postJsonObj)
    }
    val request = HttpRequest.Builder<Boolean>().apply {
        setBaseUrl(baseUrl)
        setMethod(2)
        setTag(StringResolver.resolve(""))
        setParams(params)
        setCallback(response)
    }.build()
    val netManager = NetManager.getInstance()
    val url = request.baseUrl + request.query
    var call = when (request.method) {
        // Only method 1 takes the post branch; the 2 set above, like any other value, takes the
        // get branch.
        1 -> HttpCallFactory.post(url)
        else -> HttpCallFactory.get(url)
    }
    request.params?.run {
        // 参数为空时不发送请求
        if (MapUtils.isEmpty(this))
            // An empty parameter map returns before enqueueing, so the callback is never invoked.
            return
        for ((k, v) in entries) {
            call?.run {
                addParam(k, v)
            }
            StringResolver.resolve("") + v
        }
    }
    val callback = request.callback
    call.enqueue(
            if (request.needsUser()) {
                UserRequest(CommonApp.getInstance().getApplication())
            } else {
                EmptyRequest()
            },
            object : IResponse<Boolean> {
                override fun onSuccess(response: Boolean) {
                    // The caller's onSuccess runs only when checkResponse accepts the result for
                    // this callback and URL.
                    if (netManager.checkResponse(response, callback, url)) {
                        callback.onSuccess(response)
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    // Failures are forwarded unchanged, without the check applied to successes.
                    callback.onFailure(code, msg)
                }
            })
}
