/*
 * Runnable that performs one of four deferred actions, chosen by kind, each pairing a target with
 * one argument. Kind 0 reports an exception and every kind outside 0–2 reports release info, both
 * as events through the event sender held by the owner of the target's listener. Kind 1 hands a
 * throwable to one of two crash reporters picked by a config flag, and kind 2 passes a string to a
 * relay's receiver. Target and argument are cast when run, so they must match the kind.
 */
package unnamed;

import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ErrorEventSource errorSource = (ErrorEventSource) this.target;
                Exception exc = (Exception) this.argument;
                Objects.requireNonNull(errorSource);
                int i = PlatformUtil.version;
                // The target's listener must be a ComponentListener; the sender is taken from that
                // listener's owner.
                EventSender sender = (EventSender) ((ComponentListener) errorSource.listener).owner.eventSender;
                EventTime eventTime = sender.createEventTime();
                // The same EventTime goes to sendEvent and to the notifier, with 1030 as the event
                // code.
                sender.sendEvent(eventTime, 1030, new ErrorEventNotifier(eventTime, exc, 3));
                return;
            case 1:
                AttributionReporter reporter = (AttributionReporter) this.target;
                Throwable th = (Throwable) this.argument;
                Objects.requireNonNull(reporter);
                ConfigFlag flag = ConfigFlags.secondaryReporterFlag;
                CrashReporter crashReporter;
                // The flag decides which reporter is obtained; the chosen one is stored on the
                // reporter's matching field, and the other field is left untouched.
                if ((Boolean) ClientSingletons.instance.flagReader.read(flag)) {
                    crashReporter = CrashReporters.obtainSecondary(reporter.context);
                    reporter.secondaryReporter = crashReporter;
                } else {
                    crashReporter = CrashReporters.obtainPrimary(reporter.context);
                    reporter.primaryReporter = crashReporter;
                }
                crashReporter.report(th, "AttributionReporting");
                return;
            case 2:
                MessageRelay relay = (MessageRelay) this.target;
                String str = (String) this.argument;
                relay.receiver.onMessage(str);
                return;
            // Every kind outside 0–2, such as 3 or -1, lands here and sends event code 1032 with a
            // release notifier.
            default:
                ReleaseEventSource releaseSource = (ReleaseEventSource) this.target;
                ReleaseInfo releaseInfo = (ReleaseInfo) this.argument;
                Objects.requireNonNull(releaseSource);
                int i2 = PlatformUtil.version;
                EventSender sender2 = (EventSender) ((ComponentListener) releaseSource.listener).owner.eventSender;
                EventTime eventTime2 = sender2.createEventTime();
                sender2.sendEvent(eventTime2, 1032, new ReleaseEventNotifier(eventTime2, releaseInfo));
                return;
        }
    }
}
