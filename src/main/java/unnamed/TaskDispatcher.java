/*
 * Holds the dependencies copied from a DispatcherParams, plus its own Cache and CallbackRegistry.
 * It schedules work as continuations of pendingTask, each attached through FutureUtils to run on
 * executor. submit transforms the task's result with a SubmitFunction, and the post methods attach
 * callbacks. While pendingTask is null, submit returns an immediately completed null result and
 * the post methods do nothing. Requests made before pendingTask is assigned are therefore not
 * queued for later.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class TaskDispatcher {

    public final Context context;
    public final Executor executor;
    public final Notifier notifier;
    public final IdentityParcel idGenerator;
    public final Storage storage;
    public final Cache cache;
    public final CallbackRegistry callbacks;
    public final SessionState sessionState;
    public final Settings settings;

    public final DataProvider dataSource;

    public final Clock clock;
    public final Scheduler scheduler;

    /**
     * Public and not assigned in this class; the synchronized methods read it under the instance
     * lock.
     */
    public PendingTask pendingTask;
    public final Logger logger;

    public TaskDispatcher(DispatcherParams paramsHolder) {
        this.context = paramsHolder.context;
        this.executor = paramsHolder.executor;
        this.notifier = paramsHolder.notifier;
        this.idGenerator = paramsHolder.idGenerator;
        this.storage = paramsHolder.storage;
        // Cache and CallbackRegistry are created fresh for each dispatcher instead of being taken
        // from the parameters.
        this.cache = new Cache();
        this.callbacks = new CallbackRegistry();
        this.sessionState = paramsHolder.sessionState;
        this.settings = paramsHolder.settings;
        this.dataSource = paramsHolder.dataSource;
        this.clock = paramsHolder.clock;
        this.scheduler = paramsHolder.scheduler;
        this.logger = paramsHolder.logger;

    }

    /**
     * synchronized makes the null check and the chaining use the same pendingTask value.
     */
    public final synchronized FutureResult submit(String id, JSONObject data) {
        if (pendingTask == null) { // Check for pending task
            return FutureUtils.immediate(null);
        }

        return FutureUtils.transform(pendingTask, new SubmitFunction(this, id, data), executor);
    }

    public final synchronized void postMap(Map properties) {
        if (pendingTask == null) {  // Check for pending task
            return;
        }

        FutureUtils.addCallback(pendingTask, new MapCallback(properties), executor);
    }

    public final synchronized void postCallback(String keyName, TaskListener listener) {
        if (pendingTask == null) {  // Check for pending task
            return;
        }

        FutureUtils.addCallback(pendingTask, new KeyedCallback(keyName, listener), executor);
    }

    public final void postWeakCallback(
            WeakReference reference,
            String keyName,
            TaskListener listener) {

        // Not synchronized itself; it wraps the listener in a WeakCallback tied to the reference
        // and relies on the synchronized postCallback.
        postCallback(keyName, new WeakCallback(this, reference, keyName, listener));
    }

    public final synchronized void postListener(String keyName, TaskListener listener) {
        if (pendingTask == null) {  // Check for pending task
            return;
        }

        FutureUtils.addCallback(pendingTask, new ListenerCallback(keyName, listener), executor);
    }

}
