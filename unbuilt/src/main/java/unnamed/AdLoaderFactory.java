/*
 * Picks a concrete AdLoader for an ad source and position config. A loader is built only when the
 * source type string equals the key from StringResolver. The position's ad type number then
 * selects one of eleven loader classes, each given the same six arguments. Every other combination
 * yields null, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context context,
                                          AdSource adSource,
                                          PositionConfigBean.PositionConfigItem positionConfigItem,
                                          IAdListener adListener,
                                          AdWorkerParams adWorkerParams,
                                          String requestId) {
        AdLoader adLoader = null;
        // A null source maps to an empty string, so for that case the equals call below has a
        // non-null receiver.
        String type = adSource != null ? adSource.getSourceType() : "";
        // A null position config gets -1, which no case matches, so the method then returns null.
        int styleType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        if (type.equals(StringResolver.resolve(""))) {
            // Cases are not in numeric order, and type 3 is listed late. Numbers 4, 5 and 14 to 21
            // have no loader.
            switch (styleType) {
                case 6:
                    adLoader = new AdLoaderTypeSix(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 8:
                    adLoader = new AdLoaderTypeEight(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 7:
                    adLoader = new AdLoaderTypeSeven(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 9:
                    adLoader = new AdLoaderTypeNine(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 10:
                    adLoader = new AdLoaderTypeTen(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 11:
                    adLoader = new AdLoaderTypeEleven(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 12:
                    adLoader = new AdLoaderTypeTwelve(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 13:
                    adLoader = new AdLoaderTypeThirteen(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 3:
                    adLoader = new AdLoaderTypeThree(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 22:
                    adLoader = new AdLoaderTypeTwentyTwo(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                case 23:
                    adLoader = new AdLoaderTypeTwentyThree(context, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
                    break;
                // Unlisted ad types leave adLoader null; there is no fallback loader.
                default:
                    break;
            }
        }
        for (int i = 0; i < 10; i++) {}
        // May return null. A new loader is created on each matching call, and it is not registered
        // or stored anywhere here.
        return adLoader;
    }

}
