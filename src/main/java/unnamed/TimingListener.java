/*
 * Records a start time per key on onTaskStarted. When a task succeeds or fails, it stores the
 * clock difference as "task." plus the name. If that key also completes a label, it stores
 * "label." plus the label, timed from the start of the label's own task. Values are written as
 * decimal strings, and start times are never removed.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * Writes task and label durations into {@link TimingProperties}.
 */
public final class TimingListener implements TimingStatsListener {
  public final TimingProperties properties;
  public final HashMap<TimingKey, Long> startTimes;
  // Labels taken at construction, keyed by the task key that completes them.
  public final HashMap<TimingKey, LabelSpec> labelsByKey;
  public final Clock clock;

  public TimingListener(TimingProperties properties, Set<LabelSpec> labels, Clock clock) {
    this.properties = properties;
    this.startTimes = new HashMap<>();
    this.labelsByKey = new HashMap<>();
    for (LabelSpec spec : labels) {
      // A later spec with the same key replaces an earlier one.
      labelsByKey.put(spec.key, spec);
    }
    this.clock = clock;
  }

  public final void putLabelTiming(TimingKey key, boolean alwaysOverwrite) {
    // Both callers check labelsByKey before calling; an unknown key here would throw
    // NullPointerException.
    TimingKey attributionKey = labelsByKey.get(key).task;
    // No label value is written when its task never started.
    if (!startTimes.containsKey(attributionKey)) {
      return;
    }
    String prefix = alwaysOverwrite ? "" : "";
    long startTime = startTimes.get(attributionKey);
    long endTime = clock.now();
    // For a start of 100 and a clock reading of 350, this stores "250" under "label." plus the
    // label.
    this.properties.values.put(
        "label.".concat(labelsByKey.get(key).label), prefix + Long.toString(endTime - startTime));
  }

  @Override
  public final void onTaskStarted(TimingKey key, String name) {
    Long timestamp = clock.now();
    // A second start for the same key overwrites the first, so durations count from the latest
    // start.
    startTimes.put(key, timestamp);
  }

  @Override
  public final void onTaskSucceeded(TimingKey key, String name) {
    if (startTimes.containsKey(key)) {
      long endTime = clock.now();
      this.properties.values.put(
          "task." + name,
          Long.toString(endTime - startTimes.get(key)));
    }
    if (labelsByKey.containsKey(key)) {
      putLabelTiming(key, true);
    }
  }

  @Override
  public final void onTaskFailed(TimingKey key, String name, Throwable throwable) {
    if (startTimes.containsKey(key)) {
      long endTime = clock.now();
      this.properties.values.put(
          "task." + name,
          Long.toString(endTime - startTimes.get(key)));
    }
    if (labelsByKey.containsKey(key)) {
      putLabelTiming(key, false);
    }
  }

  @Override
  public final void onLabel(String name) {
  }
}
