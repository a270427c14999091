/*
 * Appends the page's activity entrance and activity source to the url as query parameters, each
 * only when it is non-empty. An empty url or a null path returns the url unchanged.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.xm.ark.base.common.ad.SceneAdPath;

/** Marks a page's url with where the page was entered from. */
public class UrlConverter {
    public static String convert(String url, SceneAdPath path) {
        if (TextUtils.isEmpty(url) || path == null) return url;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (!TextUtils.isEmpty(path.getActivityEntrance())) builder.appendQueryParameter(StringResolver.resolve(""), path.getActivityEntrance());
        if (!TextUtils.isEmpty(path.getActivitySource())) builder.appendQueryParameter(StringResolver.resolve(""), path.getActivitySource());
        return builder.build().toString();
    }
}
