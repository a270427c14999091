package unnamed;

/** Follows the live wallpaper's life: started with the service, shown or hidden with its engine, released at the end (nothing reads it). */
public class WallpaperHelper {

    public void start() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void release() {
    }
}
