package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The app's own look for a native ad: the view the ad is drawn in, for the container the screen gives. */
public class CustomNativeAdRender extends FrameLayout {
    private final ViewGroup adContainer;

    public CustomNativeAdRender(Context context, ViewGroup adContainer) {
        super(context);
        this.adContainer = adContainer;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }
}
