/*
 * Specializes BaseAdHandler for ad loaders. It builds a log tag from decoded strings, a
 * brand-dependent segment and the handler's name, group name and id, and it drops loaders that do
 * not support caching. When a loader reports loaded, it adjusts the loader list before the base
 * handling runs. shouldSkipLaunch and canShow always return false, and onActivityEvent does
 * nothing with its arguments.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class CacheAwareAdHandler extends BaseAdHandler {

    public CacheAwareAdHandler(AdGroupConfig adGroupConfig) {
        super(adGroupConfig);
        // This manufacturer segment is a default that only the fourth-brand branch replaces.
        String manufacturer = StringDecoder.decode("");
        String autoTrackBrand = "";
        // The first DeviceBrand check that matches picks the brand segment; if none matches, it
        // stays the empty string.
        if (DeviceBrand.isFirstBrand()) {
            autoTrackBrand = StringDecoder.decode("");
        } else if (DeviceBrand.isSecondBrand()) {
            autoTrackBrand = StringDecoder.decode("");
        } else if (DeviceBrand.isThirdBrand()) {
            autoTrackBrand = StringDecoder.decode("");
        } else if (DeviceBrand.isFourthBrand()) {
            autoTrackBrand = StringDecoder.decode("");
            manufacturer = StringDecoder.decode("");
        }

        StringBuilder cacheKeyBuilder = new StringBuilder();
        // name and id are inherited state, read after super has run with adGroupConfig.
        String cacheKey = cacheKeyBuilder.append(manufacturer)
                .append(StringDecoder.decode(""))
                .append(name)
                .append(StringDecoder.decode(""))
                .append(adGroupConfig.getName())
                .append(StringDecoder.decode(""))
                .append(id)
                .append(StringDecoder.decode(""))
                .append(autoTrackBrand)
                .append(StringDecoder.decode(""))
                .toString();
        // The composed string is stored as logTag, which loadIfCacheable puts in front of its
        // message.
        this.logTag = cacheKey;
    }

    @Override
    public boolean shouldSkipLaunch() {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return false;
    }

    @Override
    public void onActivityEvent(Activity activity, int event) {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadIfCacheable(AdLoader adLoader) {
        // A loader without cache support returns before super.loadIfCacheable, so the base
        // handling never receives it.
        if (!adLoader.isSupportCache()) {
            StringBuilder logMessage = new StringBuilder();
            logMessage.append(logTag).append(adLoader).append(StringDecoder.decode(""));
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        super.loadIfCacheable(adLoader);
        for (int i = 0; i < 10; i++);
    }

    @Override
    public void notifyLoaded(AdLoader adLoader) {
        // With no current loader the new one is only added. Otherwise the handler is updated with
        // it, the loader is added, and then it is refreshed. Both paths end in the base
        // notifyLoaded.
        if (current == null) {
            addLoader(loaders, adLoader);
        } else {
            updateLoader(adLoader, false);
            addLoader(loaders, adLoader);
            refreshLoader(adLoader);
        }
        super.notifyLoaded(adLoader);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public boolean canShow(AdLoader adLoader) {

        for (int i = 0; i < 10; i++);
        // Always false, so this handler reports no loader as showable.
        return false;
    }
}
