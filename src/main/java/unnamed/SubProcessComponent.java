package unnamed;

import android.app.Application;

/** A service or push sub-process: it shows no screens, so it only records that it started. */
public class SubProcessComponent implements ProcessComponent {
    private final Application application;
    private boolean ready;

    public SubProcessComponent(Application application) {
        this.application = application;
    }

    @Override
    public void attach() {
        ready = true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }
}
