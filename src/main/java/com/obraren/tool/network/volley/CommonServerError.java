package com.obraren.tool.network.volley;

import com.android.volley.VolleyError;

/** An error the app's server answered with: its own code and message. */
public class CommonServerError extends VolleyError {
    private final int code;

    public CommonServerError(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
