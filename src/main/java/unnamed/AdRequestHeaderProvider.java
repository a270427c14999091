/*
 * A single-method interface, so a lambda that returns a JSONObject can supply the request header.
 */
package unnamed;

import org.json.JSONObject;

public interface AdRequestHeaderProvider {

    /**
     * 获取请求广告时要放入请求头的参数
     */
    JSONObject getRequestHeader();

}
