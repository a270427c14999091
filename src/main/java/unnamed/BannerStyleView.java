package unnamed;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The view a banner ad is drawn into, sized to its container. */
public class BannerStyleView extends FrameLayout {

    public BannerStyleView(Activity activity, ViewGroup container) {
        super(activity);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                container != null && container.getHeight() > 0 ? container.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
