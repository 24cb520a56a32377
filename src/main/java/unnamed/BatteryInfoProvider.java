/*
 * Reads the battery level and charging state from the sticky battery-changed broadcast. createTask
 * returns the executor's Promise for a BatteryStatusTask built with this provider.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public final class BatteryInfoProvider implements TaskProvider {

    public final Executor2 executor;
    public final Context context;

    public BatteryInfoProvider(Executor2 executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
    @Override
    public final int getType() {
        return 14;
    }

    @Override
    @SuppressLint({"UnprotectedReceiver"})
    public final Promise createTask() {
        return executor.submit(new BatteryStatusTask(this, 0));
    }

    public final BatteryStatus getBatteryStatus() {
        double batteryPercent;
        boolean isCharging;

        Intent registerReceiver;
        IntentFilter intentFilter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        Flag flag = FlagDefinitions.registerBatteryReceiverNotExported;
        // The not-exported overload is used only when the flag is on and the device runs API 33 or
        // later; otherwise the two-argument form is used.
        if ((Boolean) ClientConfig.INSTANCE.flags.get(flag) && Build.VERSION.SDK_INT >= 33) {
            // 4 = receiver not exported
            registerReceiver = context.registerReceiver(null, intentFilter, 4);
        } else {
            // Registering with a null receiver only returns the last sticky broadcast, and nothing
            // stays registered.
            registerReceiver = context.registerReceiver(null, intentFilter);
        }
        if (registerReceiver != null) {
            int status = registerReceiver.getIntExtra("status", -1);
            int level = registerReceiver.getIntExtra("level", -1);
            int scale = registerReceiver.getIntExtra("scale", -1);
            // The result is a fraction, not a percent: level 45 with scale 100 gives 0.45.
            batteryPercent = ((double) level) / ((double) scale);
            // In BatteryManager, status 2 means charging and 5 means full, and both count as
            // charging here.
            isCharging = (status == 2 || status == 5);
        } else {
            isCharging = false;
            // With no sticky broadcast, -1.0 marks the level as unknown.
            batteryPercent = -1.0d;
        }
        return new BatteryStatus(batteryPercent, isCharging);
    }


}
