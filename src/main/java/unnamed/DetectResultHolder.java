package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The steps of the WiFi safety check, in the order they run. */
public class DetectResultHolder {
    private final List<DetectItem> results = new ArrayList<>();

    public DetectResultHolder() {
        for (String title : new String[]{StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")}) {
            results.add(new DetectItem(title));
        }
    }

    public List<DetectItem> getResults() {
        return results;
    }
}
