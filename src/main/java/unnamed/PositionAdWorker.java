/*
 * Defines an AdLoader subclass whose only member is a constructor that forwards its context, ad
 * source, position config item, listener, worker params and ad style to the superclass, so all
 * loading behaviour comes from AdLoader.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class PositionAdWorker extends AdLoader {

    /**
     * Adds no behaviour; every argument is passed unchanged to AdLoader.
     */
    public PositionAdWorker(Context context, AdSource ad, PositionConfigBean.PositionConfigItem adParam, IAdListener listener, AdWorkerParams workerParams, String adStyle) {
        super(context, ad, adParam, listener, workerParams, adStyle);
    }
}
