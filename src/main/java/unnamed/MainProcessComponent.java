package unnamed;

import android.app.Application;

/** The main (UI) process: it records that it started, as a sub-process does. */
public class MainProcessComponent extends SubProcessComponent {

    public MainProcessComponent(Application application) {
        super(application);
    }
}
