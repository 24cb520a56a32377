/*
 * Holds JS flag definitions, each a key with a default: mf is false, update_interval is 14400000,
 * and the three persist_js_flag keys are true.
 */
package unnamed;

public final class GadsJsFlags {

    public static final JsFlag  mfFlag = JsFlag.ofBoolean("gads:js_flags:mf", false);

    public static final JsFlag  updateIntervalFlag = JsFlag.ofLong("gads:js_flags:update_interval", 14400000L);

    public static final JsFlag arsFlag = JsFlag.ofBoolean("gads:persist_js_flag:ars", true);

    public static final JsFlag  asFlag = JsFlag.ofBoolean("gads:persist_js_flag:as", true);

    public static final JsFlag  scarFlag = JsFlag.ofBoolean("gads:persist_js_flag:scar", true);

}
