/*
 * Failure to instantiate a mediation adapter class, reported with value 3.
 */
package unnamed;

public final class AdapterInstantiationException extends AdapterException {
    
    public AdapterInstantiationException() {
        super(3, "Unable to instantiate mediation adapter class.");
    }
}
