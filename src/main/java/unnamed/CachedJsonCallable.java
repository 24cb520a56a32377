/*
 * Runs one of two background lookups, chosen by kind. Kind 0 looks up a JSON entry in a JsonStore
 * by key and resource name. Any other kind takes a snapshot of version and consent data from
 * ConsentSettings. Each branch checks feature flags in FlagStore before it uses its data, and
 * returns a small result object.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class CachedJsonCallable implements Callable {
    public final Object payload;

    @Override
    public final Object call() {
        // Kind 0 selects the JSON lookup, and every other value falls into the default version
        // branch, not only 1.
        switch (this.kind) {
            default: {
                VersionTask request = (VersionTask) payload;
                ConsentSettings holder = request.settings;

                String msgVersion;
                // The version is read and possibly reset under the holder's lock, so an expired
                // value is cleared in one step and is never returned.
                synchronized (holder) {
                    msgVersion = "";
                    ConfigFlag flag = ConfigFlags.VERSION_CHECK;
                    if (((Boolean) FlagStore.INSTANCE.reader.read(flag)).booleanValue() && holder.hasVersion()) {
                        Objects.requireNonNull(AppServices.INSTANCE.clock);
                        // Expiry is compared in seconds, so the millisecond clock is divided by
                        // 1000. For example, an expiry of 1000 and a clock of 1,000,500 ms gives
                        // 1000 < 1000, which is not expired.
                        boolean expiredVersion = holder.versionExpiry < System.currentTimeMillis() / 1000L;
                        if (expiredVersion) {
                            // An expired version becomes "{}" with the maximum expiry, so later
                            // calls see it as unexpired and, because it equals "{}", report an
                            // empty version.
                            holder.version = "{}";
                            holder.versionExpiry = Long.MAX_VALUE;
                        } else if (!holder.version.equals("{}")) {
                            msgVersion = holder.version;
                        }
                    }
                }
                boolean saveVideoTime;
                synchronized (holder) {
                    saveVideoTime = holder.saveVideoTime;
                }
                boolean isMobileDev = AppServices.INSTANCE.deviceInfo.isMobileDev();
                boolean hasOuEid = request.settings.ouEid != null;
                boolean canUseOuEid = request.settings.canUseOuEid();
                return new VersionResult(msgVersion, saveVideoTime, isMobileDev, hasOuEid, canUseOuEid);
            }
            case 0: {
                JsonLookupTask request = (JsonLookupTask) payload;
                LookupConfig ad = request.config;
                JsonStore store = request.store;
                String key = ad.key;
                String res = null;
                Objects.requireNonNull(store);
                // When the flag is off or the config has no key, key is forced to null and res
                // stays null, so the lookup below is skipped.
                if (!((Boolean) FlagStore.INSTANCE.reader.read(ConfigFlags.JSON_LOOKUP)).booleanValue() || key == null) {
                    key = null;
                } else {
                    res = request.resourceName;
                }

                JSONObject json = null;
                if (key != null && res != null) {
                    // The store is loaded lazily, on first use only.
                    if (!store.loaded) store.load();
                    Map resMap = (Map) store.entries.get(res);
                    if (resMap != null) {
                        json = (JSONObject) resMap.get(key);
                        if (json == null) {
                            // When the key has no direct entry, an alias for it is looked up and
                            // tried instead. A null alias leaves json null.
                            String opt = AdapterBase.findAlias(store.aliases, key, res);
                            json = opt != null ? (JSONObject) resMap.get(opt) : null;
                        }
                    }
                }

                // The global JSON is returned whatever the per-key result was, gated only by its
                // own flag.
                JSONObject globalX = ((Boolean) FlagStore.INSTANCE.reader.read(ConfigFlags.GLOBAL_JSON)).booleanValue()
                        ? store.globalJson
                        : null;
                return new JsonLookupResult(json, globalX);
            }
        }
    }

    public CachedJsonCallable(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    public final int kind;
}
