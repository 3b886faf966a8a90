// Stand-in for androidx.work (Google's Maven only, not served here): a worker's key-value input.
package androidx.work;

import java.util.HashMap;
import java.util.Map;

public final class Data {
    private final Map<String, Object> values;

    public Data(Map<String, ?> values) {
        this.values = new HashMap<>(values);
    }

    public int getInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
