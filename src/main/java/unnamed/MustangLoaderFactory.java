package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Makes the Mustang network's loader for an ad type. Those loaders belong to the ad SDK, which this build has
 * only as a stand-in, so no ad type has one here: the generator reports the type as not supported.
 */
public class MustangLoaderFactory {

    public static AdLoader create(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item,
                                  IAdListener listener, AdWorkerParams params, String key) {
        return null;
    }
}
