/*
 * Async step whose behaviour depends on kind. Kind 0 passes a JSON object to the JavaScript
 * function AFMA_getAdDictionary, built from the loader's context, version info and settings, and
 * runs on the loader's executor. Any other kind returns the stored promise for non-null input, or
 * a promise failed with error code 1 for null input.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONObject;

public final class NativeAdResponseMapper implements JsInvoker {
   public final int kind;
   public final Object source;

   @Override
   public final Promise convert(Object input) {
      Promise result;
      switch (this.kind) {
         case 0:
            AdDictionaryLoader loader = (AdDictionaryLoader)this.source;
            JSONObject json = (JSONObject)input;
            Objects.requireNonNull(loader);
            JsCallInvoker invoker = AdRuntime.instance.jsFactory.create(loader.context, loader.versionInfo, loader.settings).getFunction("AFMA_getAdDictionary", JsonCodecs.ENCODER, ResponseParsers.DICTIONARY);
            // The JSON is wrapped in an already completed future so the JavaScript call chains
            // asynchronously on the executor.
            result = FutureUtils.transformAsync(FutureChain.from(FutureUtils.immediate(json)), invoker, loader.executor);
            return result;
         default:
            if (input != null) {
               result = (Promise)this.source;
            } else {
               AdapterException error = new AdapterException(1, "Retrieve required value in native ad response failed.");
               result = new FailedPromise(error);
            }
            return result;
      }
   }

   public NativeAdResponseMapper(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }
}
