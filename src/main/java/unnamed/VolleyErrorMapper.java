/*
 * Converts a Volley error into a (code, message) pair. CommonServerError keeps its own code and
 * message. Timeout, parse, auth-failure and network errors each get a fixed resolved pair. A plain
 * ServerError gives only its HTTP status. Any other error gives two empty strings.
 */
package unnamed;

import android.os.Build;
import android.util.Pair;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.obraren.tool.network.volley.CommonServerError;

public class VolleyErrorMapper {
    public static Pair<String, String> mapError(VolleyError error) {
        // These empty defaults are returned unchanged for any error type not matched below.
        String code = "";
        String message = "";

        if (error instanceof CommonServerError) {
            // Appending to the empty string turns whatever getCode returns into text, so 401
            // becomes "401".
            code = code + ((CommonServerError) error).getCode();
            message = ((CommonServerError) error).getMessage();
        } else if (error instanceof TimeoutError) {
            code = StringResolver.decode("");
            message = StringResolver.decode("");
        } else if (error instanceof ParseError) {
            code = StringResolver.decode("");
            message = StringResolver.decode("");
        } else if (error instanceof AuthFailureError) {
            code = StringResolver.decode("");
            message = StringResolver.decode("");
        } else if (error instanceof NetworkError) {
            code = StringResolver.decode("");
            message = StringResolver.decode("");
        } else if (error instanceof ServerError) {
            // Only the status is taken and message stays empty, so a 503 response yields ("503",
            // "").
            code = String.valueOf(error.networkResponse.statusCode);
        }

        Pair<String, String> pair = new Pair<>(code, message);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return pair;
    }
}
