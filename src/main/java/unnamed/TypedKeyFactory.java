/*
 * Base factory that stores a key class and a value class. Subclasses implement create, which
 * builds an object from an AdapterBase and may throw GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract class TypedKeyFactory {
    public final Class keyClass;
    public final Class valueClass;

    public TypedKeyFactory(Class keyClass, Class valueClass) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
    }

    public abstract Object create(AdapterBase keyProto) throws GeneralSecurityException;
}
