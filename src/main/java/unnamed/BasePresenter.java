package unnamed;

/** A screen's presenter, told of its screen's resume, pause and destroy. */
public interface BasePresenter {
    void resume();

    void pause();

    void destroy();
}
