/*
 * Gson under the name the code uses: turns objects into JSON and back, with the field names that
 * o81 gives.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonConverter {
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(o81.NAMING).create();

    public String toJson(Object object) {
        return GSON.toJson(object);
    }

    public <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }
}
