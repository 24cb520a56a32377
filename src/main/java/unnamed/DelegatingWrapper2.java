package unnamed;

/**
 * Holds the wrapped source in delegate for callers to read.
 */
public final class DelegatingWrapper2 implements ValueSource {
    
    public final ValueSource delegate;
    
    public DelegatingWrapper2(ValueSource delegate) {
        this.delegate = delegate;
    }
    
}
