/*
 * Returns the response info of the AdResponseData fetched from the lazy provider on each getResult
 * call.
 */
package unnamed;

public final class ResponseInfoSource implements ServiceFactory {
    public final LazyProvider holder;

    public ResponseInfoSource(LazyProvider lazyProvider) {
        this.holder = lazyProvider;
    }

    @Override
    public final AdResponseInfo getResult() {
        return ((AdResponseData) this.holder.get()).responseInfo;
    }
}
