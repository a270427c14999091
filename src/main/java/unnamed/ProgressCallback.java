package unnamed;

/**
 * Told how a download goes: {@code contentLength} is the kilobytes read so far, {@code speed} the bytes a second
 * since the start, {@code downloadFinished} whether the body has been read to its end.
 */
public class ProgressCallback {

    public void onStart(int id, long contentLength, long speed, boolean downloadFinished) {
    }

    public void onProgress(int id, long contentLength, long speed, boolean downloadFinished) {
    }

    public void onFinished(int id, long contentLength, long speed, boolean downloadFinished) {
    }
}
