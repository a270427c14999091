package unnamed;

/** Follows the live wallpaper's life: started with the service, shown or hidden with its engine, released at the end. */
public class WallpaperHelper {

    private boolean started;
    private boolean visible;

    public void start() {
        started = true;
    }

    public void resume() {
        visible = started;
    }

    public void pause() {
        visible = false;
    }

    public void release() {
        started = false;
        visible = false;
    }
}
