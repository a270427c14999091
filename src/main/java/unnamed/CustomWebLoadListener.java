package unnamed;

/** Told how a web page's loading goes. */
public interface CustomWebLoadListener {
    void onComplete();

    void onProgressChanged(int progress);

    void onReceivedTitle(String title);

    void onUrlLoading(String url);
}
