package unnamed;

public interface CombinedMainService extends IMainService, ValueProvider {

}
