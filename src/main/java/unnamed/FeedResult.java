package unnamed;

/** The outcome of a feed load: the error it ended with, or null. */
public class FeedResult {
    public final Throwable throwable;

    public FeedResult(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
