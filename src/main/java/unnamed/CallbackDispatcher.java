/*
 * Serves several unrelated callbacks. The constructor used decides what handlers and target hold.
 * Mode 4 builds a script function registry that resolveFunction consults; it maps each operator
 * name to its function group and falls back to a default group. The other constructors pair a
 * store with an offline ping for writeOfflinePing, a downstream callback with a pending request
 * for onSuccess and onFailure, or a pending trigger with a measurement engine for
 * retryRegisterTrigger. Each method casts the fields to the types it needs, so calling it on an
 * instance built for another role fails with a cast or null-pointer error.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class CallbackDispatcher implements ResultCallback, ValueConsumer, DatabaseOperation {
    public Object handlers;
    public Object target;

    public CallbackDispatcher(int mode) {
        // only mode 4 builds the operator registry
        if (mode != 4) {
            return;
        }
        this.handlers = new HashMap();
        this.target = new DefaultFunctionGroup();
        // Order matters: a later group that registers the same operator name replaces the earlier
        // map entry.
        registerRule(new BitwiseOperations());
        registerRule(new ComparisonOperations());
        registerRule(new ControlOperations());
        registerRule(new FunctionOperations());
        registerRule(new LogicOperations());
        registerRule(new MathOperations());
        registerRule(new VariableOperations());
    }

    public CallbackDispatcher(Object target, Object handlers) {
        this.handlers = handlers;
        this.target = target;
    }

    public CallbackDispatcher(OfflinePingStore store, OfflinePing ping) {
        this.handlers = store;
        this.target = ping;
    }
    public CallbackDispatcher(TriggerRegistrar registrar, String label) {
        this.handlers = registrar;
        this.target = label;
    }

    /**
     * Must run on the worker thread. It clears the pending flag before deciding whether to retry.
     */
    public final void retryRegisterTrigger(Throwable throwable) {
        ((MeasurementEngine) this.target).checkOnWorkerThread();
        ((MeasurementEngine) this.target).triggerRegistrationPending = false;
        // With the retry flag off, registration state is reset and the error logged; nothing is
        // queued or scheduled.
        if (!((MeasurementEngine) this.target).getConfig().isFeatureEnabled(null, MeasurementFlags.retryTriggerRegistration)) {
            ((MeasurementEngine) this.target).resetTriggerRegistration();
            ((MeasurementEngine) this.target).getLog().error.log("registerTriggerAsync failed with throwable", throwable);
            return;
        }
        ((MeasurementEngine) this.target).getPendingTriggers().add((PendingTrigger) this.handlers);
        // The delay doubles after each scheduled retry. Once it exceeds 64, it is reset to 1 and
        // no retry is scheduled. Starting from 1, retries run after 1, 2, 4, 8, 16, 32 and 64
        // seconds; the next failure sees 128, resets the delay and only logs. The pending trigger
        // has already been queued on both paths.
        if (((MeasurementEngine) this.target).triggerRetryDelaySeconds > 64) {
            ((MeasurementEngine) this.target).triggerRetryDelaySeconds = 1;
            ((MeasurementEngine) this.target).getLog().warning.log("registerTriggerAsync failed. May try later. App ID, throwable", MeasurementLog.safeArg(((MeasurementEngine) this.target).getAppMetadata().getAppId()), MeasurementLog.safeArg(throwable.toString()));
            return;
        }
        ((MeasurementEngine) this.target).getLog().warning.log("registerTriggerAsync failed. App ID, delay in seconds, throwable", MeasurementLog.safeArg(((MeasurementEngine) this.target).getAppMetadata().getAppId()), MeasurementLog.safeArg(String.valueOf(((MeasurementEngine) this.target).triggerRetryDelaySeconds)), MeasurementLog.safeArg(throwable.toString()));
        MeasurementEngine engine = (MeasurementEngine) this.target;
        int delaySeconds = engine.triggerRetryDelaySeconds;
        // The retry task is created once and then reused for later retries.
        if (engine.triggerRetryTask == null) {
            engine.triggerRetryTask = new TriggerRetryTask(engine, (MeasurementHost) ((MeasurementEngine) this.target).host);
        }
        ((MeasurementEngine) this.target).triggerRetryTask.schedule(((long) delaySeconds) * 1000);
        ((MeasurementEngine) this.target).triggerRetryDelaySeconds <<= 1;
    }
    public final ScriptValue resolveFunction(ScriptScope variableRegistry, ScriptValue argument) {
        ScriptChecks.checkScope(variableRegistry);
        // A value that is not a function call is returned unchanged.
        if (!(argument instanceof FunctionCall)) {
            return argument;
        }

        FunctionCall call = (FunctionCall) argument;
        ArrayList<ScriptValue> arrayList = call.arguments;
        String str = call.name;
        FunctionGroup group;
        // Names with no registered group go to the default group set up by the mode 4 constructor.
        if (((Map) this.handlers).containsKey(str)) {
            group = (FunctionGroup) ((Map) this.handlers).get(str);
        } else {
            group = (DefaultFunctionGroup) this.target;
        }

        return group.evaluate(str, variableRegistry, arrayList);

    }
    @Override
    public final Object writeOfflinePing(Object obj) {
        OfflinePingStore store = (OfflinePingStore) this.handlers;
        OfflinePing offlinePing = (OfflinePing) this.target;
        SQLiteDatabase database = (SQLiteDatabase) obj;
        Objects.requireNonNull(store);
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(offlinePing.timestamp));
        contentValues.put("gws_query_id", offlinePing.gwsQueryId);
        contentValues.put("url", offlinePing.url);
        // event_state is stored one lower than the in-memory value, so 2 is written as 1.
        contentValues.put("event_state", Integer.valueOf(offlinePing.eventState - 1));
        database.insert("offline_buffered_pings", null, contentValues);
        OfflinePingService service;

        AdUtil adUtil = AdServices.INSTANCE.util;
        service = adUtil.getOfflinePingService(store.context);
        // After the insert, a sender is scheduled only if the service is available. A
        // RemoteException is only logged, the row stays written, and the method returns null on
        // every path.
        if (service != null) {
            try {
                service.scheduleOfflinePingSender(new ObjectHandle<>(store.context));
            } catch (RemoteException e) {
                AdSdkLog.warn("Failed to schedule offline ping sender.", e);
            }
            return null;
        }

        return null;
    }

    @Override
    public final void accept(Object obj) {
        ServiceResponse response = (ServiceResponse) obj;
    }

    @Override
    public final void onFailure(Throwable th) {
        // The request is marked done before the result is passed on, on both failure and success.
        PendingRequest.markDone((PendingRequest) this.target);
        ((ResultCallback) this.handlers).onFailure(th);
    }

    @Override
    public final void onSuccess(Object obj) {
        PendingRequest request = (PendingRequest) this.target;
        RequestResult result = (RequestResult) obj;
        PendingRequest.markDone(request);
        ((ResultCallback) this.handlers).onSuccess(result);
    }

    public final void registerRule(FunctionGroup rule) {
        // Map keys come from each operator's toString.
        for (Operator op : (ArrayList<Operator>) rule.operators) {
            ((Map) this.handlers).put(op.toString(), rule);
        }
    }
}
