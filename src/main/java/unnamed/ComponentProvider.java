/*
 * Contract for listing the component specs a registrar contributes; DEFAULT points at the shared
 * DefaultComponentProvider instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProvider {
    DefaultComponentProvider DEFAULT = DefaultComponentProvider.INSTANCE;

    List<ComponentSpec<?>> getComponents(ComponentRegistrar componentRegistrar);
}
