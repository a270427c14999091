package unnamed;

/** Base of the app's holder-created singletons (SharedInstance); it holds nothing itself. */
public class SingletonBase {
}
