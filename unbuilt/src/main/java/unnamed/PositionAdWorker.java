package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class PositionAdWorker extends AdWorkerBase {

    /**
     * Adds no behaviour; every argument is passed unchanged to AdWorkerBase.
     */
    public PositionAdWorker(Context context, AdSource ad, PositionConfigBean.PositionConfigItem adParam, IAdListener listener, AdWorkerParams workerParams, String adStyle) {
        super(context, ad, adParam, listener, workerParams, adStyle);
    }
}
