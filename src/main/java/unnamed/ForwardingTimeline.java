/*
 * MediaTimeline wrapper that answers every query by calling the same method on the wrapped
 * timeline with unchanged arguments, so on its own it behaves exactly like that timeline. The
 * counts, window navigation and resolvePeriodIndex are final and always delegate.
 * getIndexOfPeriod, getPeriod, getWindow and getUidOfPeriod stay overridable, so a subclass can
 * change period and window data without altering counts or navigation order.
 */
package unnamed;

/**
 * A {@link MediaTimeline} which forwards all methods to another timeline.
 */
public class ForwardingTimeline extends MediaTimeline {

  /**
   * Set once in the constructor; every call is forwarded to it, so a null timeline makes each
   * method throw NullPointerException.
   */
  public final MediaTimeline timeline;

  /**
   * @param timeline The timeline to which all calls are forwarded. Its window and period index are
   *     forwarded unchanged.
   */
  public ForwardingTimeline(MediaTimeline timeline) {
    this.timeline = timeline;
  }

  @Override
  public final int getWindowCount() {
    return timeline.getWindowCount();
  }

  @Override
  public final int getPeriodCount() {
    return timeline.getPeriodCount();
  }

  @Override
  public int getIndexOfPeriod(Object uid) {
    return timeline.getIndexOfPeriod(uid);
  }

  @Override
  public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    return timeline.getPeriod(periodIndex, period, setIds);
  }

  @Override
  public TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    return timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    return timeline.getUidOfPeriod(periodIndex);
  }

  @Override
  public final int getLastWindowIndex(boolean shuffleModeEnabled) {
    return timeline.getLastWindowIndex(shuffleModeEnabled);
  }

  @Override
  public final int getFirstWindowIndex(boolean shuffleModeEnabled) {
    return timeline.getFirstWindowIndex(shuffleModeEnabled);
  }

  @Override
  public final int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
    return timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
  }

  @Override
  public final int resolvePeriodIndex(int periodIndex) {
    return timeline.resolvePeriodIndex(periodIndex);
  }
}
