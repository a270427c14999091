package com.lorvaria.home.web.inter;

import org.json.JSONObject;

/** The bridge call every web bridge answers: open an app page named by the page. */
public interface IBaseWebBridgeHandle {
    void launch(JSONObject arg);
}
