/*
 * Holds a mutable pair of public string fields, key and value, that the constructor sets exactly
 * as given.
 */
package unnamed;

public class KeyValue {

    public String key = "";
    public String value = "";

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }

}
