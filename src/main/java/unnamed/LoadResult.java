package unnamed;

import com.airbnb.lottie.LottieComposition;

/** What a loading animation has loaded. */
public final class LoadResult {
    public final LottieComposition composition;

    public LoadResult(LottieComposition composition) {
        this.composition = composition;
    }
}
