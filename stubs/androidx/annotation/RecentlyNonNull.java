/*
 * Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull, which the SDK's android.jar
 * holds and Maven does not serve: a marker that a value is not null.
 */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNonNull {
}
