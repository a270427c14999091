package unnamed;

import android.app.Application;

/** A service or push sub-process: it only records that it started. */
public class SubProcessComponent implements ProcessComponent {
    private boolean ready;

    public SubProcessComponent(Application application) {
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
