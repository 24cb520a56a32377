/*
 * Declares no methods of its own; the wrapped source is fixed when the object is built.
 */
package unnamed;

/**
 * Holds the wrapped source in delegate for callers to read.
 */
public final class DelegatingValueSource implements ValueSource {
    
    public final ValueSource delegate;
    
    public DelegatingValueSource(ValueSource delegate) {
        this.delegate = delegate;
    }
    
}
