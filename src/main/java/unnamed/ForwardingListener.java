/*
 * Passes each pair of result strings from the ResultCallbackBase hook straight to a ResultSink,
 * unchanged and in the same order.
 */
package unnamed;

public final class ForwardingListener extends ResultCallbackBase {
    public final ResultSink listener;

    public ForwardingListener(ResultSink resultSink) {
        this.listener = resultSink;
    }

    @Override
    public final void forwardResult(String str, String str2) {
        this.listener.onResult(str, str2);
    }
}
