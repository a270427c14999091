package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** A modifiable list of the given items. */
public class ArrayListFactory {
    public static ArrayList<String> create(String... items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
