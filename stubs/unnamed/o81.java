/*
 * Gson's SerializedName under the name the code uses: the JSON name of a field. Gson reads it
 * through NAMING, which JsonConverter and the app's Retrofit client give their Gson.
 */
package unnamed;

import com.google.gson.FieldNamingStrategy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface o81 {
    String value();

    /** A field's JSON name: its o81 name, else the field's own. */
    FieldNamingStrategy NAMING = field -> field.isAnnotationPresent(o81.class) ? field.getAnnotation(o81.class).value() : field.getName();
}
