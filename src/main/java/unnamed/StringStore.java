package unnamed;

import java.util.HashMap;

public final class StringStore {
    public HashMap<String, String> values;

    public StringStore() {
        this.values = new HashMap<>();
    }

    /**
     * 写入数据
     *
     * @param key   key
     * @param value value
     */
    public void put(String key, String value) {
        values.put(key, value);
    }

    /**
     * 取出数据
     *
     * @param key key
     * @return value
     */
    public long getLong(String key) {
        return Long.valueOf(values.get(key));
    }

    /**
     * 取出数据
     *
     * @param key key
     * @return value
     */
    public String getString(String key) {
        return values.get(key);
    }
}
