/*
 * Calls a JavaScript function asynchronously. callJs creates a Deferred, fetches an engine and
 * registers a JsPromiseRunnable and a JsPromiseErrorHandler to run when the engine is ready. It
 * returns the Deferred at once, before either of them runs.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class JsCallInvoker implements JsInvoker {
    public final JsEngineProvider engineProvider;
    public final JsValueConverter valueConverter;
    public final JsCallbackFactory callbackFactory;
    public final String functionName;

    public JsCallInvoker(JsEngineProvider jsEngineProvider, String functionName, JsCallbackFactory jsCallbackFactory,
                  JsValueConverter jsValueConverter) {
        this.engineProvider = jsEngineProvider;
        this.functionName = functionName;
        this.callbackFactory = jsCallbackFactory;
        this.valueConverter = jsValueConverter;
    }

    @Override
    public final Promise invoke(@Nullable Object obj) {
        return callJs(obj);
    }

    /**
     * The runnable is given this invoker along with the engine, the argument and the promise; the
     * error handler gets only the promise and the engine.
     */
    public final Promise callJs(Object arg) {
        Deferred promise = new Deferred();
        JsEngine engine = this.engineProvider.getEngine();
        DebugLog.debug("callJs > getEngine: Promise created");
        engine.whenReady(new JsPromiseRunnable(this, engine, arg, promise), new JsPromiseErrorHandler(promise, engine));
        return promise;
    }

}
