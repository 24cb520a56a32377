/*
 * Subclass of AdapterBase that adds no members of its own.
 */
package unnamed;

public class AdapterWrapperBase extends AdapterBase {
}
