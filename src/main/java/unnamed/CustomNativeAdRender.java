package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.INativeAdRender;

/** The app's own native-ad look: the ad is drawn into the container the screen gives. */
public class CustomNativeAdRender implements INativeAdRender {
    private final ViewGroup container;

    public CustomNativeAdRender(Context context, ViewGroup container) {
        this.container = container;
    }

    @Override
    public ViewGroup getAdContainer() {
        return container;
    }
}
