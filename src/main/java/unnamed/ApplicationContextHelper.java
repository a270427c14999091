package unnamed;

import android.app.Application;
import android.content.Context;

import com.lorvaria.base.CommonApp;

/** The application context, from the given application or the one CommonApp holds. */
public class ApplicationContextHelper {
    public static Context getContext(Application app) {
        return app != null ? app.getApplicationContext() : CommonApp.getInstance().getContext();
    }
}
