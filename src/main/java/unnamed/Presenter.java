package unnamed;

/** A screen's presenter (what BaseSimpleActivity screens create). */
public interface Presenter extends BasePresenter {
}
