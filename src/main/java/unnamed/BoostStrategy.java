package unnamed;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

/** A way of listing the running apps for the phone boost. */
public interface BoostStrategy {

    /** Lists the running apps; with a limit above 0, the callback gets the list each time that many more are found. */
    ArrayList<BoostAppInfo> scan(int limit, Callback callback);

    interface Callback {
        void onResult(ArrayList<BoostAppInfo> list);
    }
}
