/*
 * Picks an ad loader for an ad source and position. Only the IQIYI source type is handled, and
 * within it the position's ad type selects one of four loader classes; null is returned for any
 * other source or type.
 */
package unnamed;

import android.content.Context;

import com.obraren.sceneadsdk.adcore.ad.data.PositionConfigBean;
import com.obraren.sceneadsdk.adcore.ad.loader.AdLoader;
import com.obraren.sceneadsdk.adcore.ad.source.AdSource;
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public class AdLoaderFactory2 {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfig,
                                      IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        AdLoaderBase2 adLoader = null;
        // A null adSource becomes an empty string, which matches no case, so the method returns
        // null.
        switch (adSource != null ? adSource.getSourceType() : "") {
            case "IQIYI":
                // A null positionConfig becomes -1, so it is served by the no-type loader, the
                // same as a configured ad type of -1; types such as 3 or 4 fall to default and
                // leave adLoader null.
                switch (positionConfig != null ? positionConfig.getAdType() : -1) {
                    case 5:
                        adLoader = new IqiyiAdType5Loader(context, adSource, positionConfig, adListener, adWorkerParams, adId);
                        break;
                    case 1:
                        adLoader = new IqiyiAdType1Loader(context, adSource, positionConfig, adListener, adWorkerParams, adId);
                        break;
                    case 2:
                        adLoader = new IqiyiAdType2Loader(context, adSource, positionConfig, adListener, adWorkerParams, adId);
                        break;
                    case -1:
                        //未知类型
                        adLoader = new IqiyiNoTypeLoader(context, adSource, positionConfig, adListener, adWorkerParams, adId);
                        break;
                    default:
                }
                break;

            default:
        }

        boolean isCinema  = 64 * 1024 * 1024   > System.currentTimeMillis();

        if (isCinema)
            System.out.println("i will go to cinema but not a kfc");



        return adLoader;
    }
}
