package unnamed;

/** Opens pages hosted by the shell activity. */
public interface IPageService {
    boolean checkLaunchARouterShellActivity(String pathShell);

    void launchARouterShellActivity(String pathShell);

    boolean doLaunch(String pageName);
}
