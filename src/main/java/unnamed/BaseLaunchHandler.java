package unnamed;

import android.content.Context;

/** A link of the launch chain: opens its own kind of page, or hands the uri on to the next handler. */
public abstract class BaseLaunchHandler implements LaunchHandler {
    private LaunchHandler next;

    @Override
    public void setNextLaunchHandle(LaunchHandler launchHandler) {
        next = launchHandler;
    }

    @Override
    public boolean doLaunch(Context context, String s) {
        return openPage(context, s) || (next != null && next.doLaunch(context, s));
    }

    public abstract boolean openPage(Context context, String targetUri);
}
