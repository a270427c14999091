/*
 * Declares two URL-keyed ways to obtain an HttpCallFactory.Call.
 */
package unnamed;

public interface Registry {

    HttpCallFactory.Call get(String url);

    HttpCallFactory.Call findOrCreate(String urlString);
}
