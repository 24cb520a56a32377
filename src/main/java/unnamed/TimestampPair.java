/*
 * Holds a start and end time, both -9223372036854775807 (one above Long.MIN_VALUE) until set.
 */
package unnamed;

public final class TimestampPair {
    public long startTime;
    public long endTime;

    public TimestampPair() {
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
    }
}
