/*
 * getInstance forwards to the nested holder, so JVM class initialization creates the shared object
 * once, even under concurrent first calls.
 */
package unnamed;

/**
 * 单例：实例由静态内部类持有，首次访问时创建
 */
public class SharedInstance extends SingletonBase {

    /**
     * The public constructor still allows separate instances beside the shared one.
     */
    public SharedInstance() { }

    public static SharedInstance getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final SharedInstance INSTANCE = new SharedInstance();

        public static SharedInstance getInstance() {
            return INSTANCE;
        }
    }

}
