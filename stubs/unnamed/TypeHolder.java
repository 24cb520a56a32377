/*
 * Gson's TypeToken under the name the code uses: a subclass such as
 * `class ListToken extends TypeHolder<ArrayList<Item>>` holds the full generic type in `type`, for
 * JsonConverter.fromJson. (Gson's own TypeToken takes only direct subclasses.)
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Raw subclasses fail with ClassCastException, not Gson's error.
 */
public abstract class TypeHolder<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
