package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/** Listens to the app download an ad starts, for the loader it belongs to. */
public class DownloadListenerImpl implements TTAppDownloadListener {
    private final AbstractAdWrapper loader;

    public DownloadListenerImpl(AbstractAdWrapper loader) {
        this.loader = loader;
    }
}
