/*
 * One shared instance. update() records the list's last visible row and returns the instance, so
 * highlight() can be chained onto it.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps the running step of the safety check in view. */
public class DetectHighlighter {
    private static final DetectHighlighter INSTANCE = new DetectHighlighter();
    private int lastVisible;

    public static DetectHighlighter getInstance() {
        return INSTANCE;
    }

    public DetectHighlighter update(int lastVisiblePosition) {
        lastVisible = lastVisiblePosition;
        return this;
    }

    public void highlight(int step, RecyclerView list, int count) {
        // Scrolls only to a step past that row and below count. With the last visible row 3 and a
        // count of 6, step 4 scrolls and step 2 does not.
        if (list != null && step > lastVisible && step < count) {
            list.smoothScrollToPosition(step);
        }
    }
}
