package unnamed;

import com.xm.ark.adcore.core.bean.ErrorInfo;

/** An ad listener whose callbacks do nothing until overridden (SimpleAdListener under another name). */
public class AdListenerAdapter extends SimpleAdListener {

    public void onAdShowFailed(ErrorInfo errorInfo) {
    }
}
