/*
 * Gson under the name the code uses: turns objects into JSON and back, with the field names that
 * SerializedName gives.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class JsonConverter {
    public static final Gson GSON = new Gson();

    public String toJson(Object object) {
        return GSON.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
