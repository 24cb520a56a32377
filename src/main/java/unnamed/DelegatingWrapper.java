/*
 * Hands the delegate to WrapperBase and adds no behaviour of its own.
 */
package unnamed;

public class DelegatingWrapper extends WrapperBase {
  public DelegatingWrapper(WrappedDelegate delegate) {
    super(delegate);
  }
}
