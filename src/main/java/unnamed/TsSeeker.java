/*
 * SearchSeeker set up with a timestamp converter and a seeker over the given TimeSource, plus a
 * static helper that builds a big-endian int from four bytes.
 */
package unnamed;

public final class TsSeeker extends SearchSeeker {

    public TsSeeker(TimeSource dataSource, long inputLength, long duration) {
        super(
                new TimestampConverter(),
                new TimestampSeeker(dataSource),
                inputLength,
                inputLength + 1,
                0,
                duration,
                188,
                1000);
    }

    public static int readBigEndianInt(byte[] buffer, int pos) {
        // Each byte is masked with 0xFF to stop sign extension. Bytes 01 02 03 04 give 0x01020304,
        // and a first byte of 0x80 or more gives a negative int.
        return (buffer[pos] & 0xFF) << 24
                | (buffer[pos + 1] & 0xFF) << 16
                | (buffer[pos + 2] & 0xFF) << 8
                | ((buffer[pos + 3] & 0xFF));
    }
}
