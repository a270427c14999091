/*
 * Generic one-method check that answers true or false for a value.
 */
package unnamed;

/**
 * 断言接口
 */
public interface Predicate<T> {

    boolean test(T t);

}
