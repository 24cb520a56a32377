/*
 * Node of a circular doubly linked list of byte buffers; the readable bytes lie in data from pos
 * up to but not including limit. push inserts a node after this one, and pop unlinks this one,
 * returning its successor or null if it was alone. writeTo moves bytes from this segment into a
 * sink, compacting the sink when needed, and refuses any sink whose owner flag is false.
 * sharedCopy hands out a non-owning view of the same array and marks both segments shared, so
 * writeTo never shifts bytes under the copy.
 */
package unnamed;

/**
 * A segment of a buffer.
 */
public final class Segment {
    public final byte[] data;

    public int pos;

    public int limit;

    public boolean shared;

    public boolean owner;

    public Segment next;

    public Segment prev;

    public Segment() {
        // Allocates a fresh 8192-byte array that this segment owns; pos and limit start at 0, so
        // it is empty.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * next == this means this is the only node, so null is returned; afterwards this node's own
     * links are cleared.
     */
    public final Segment pop() {
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Needs this.next to be non-null, so a single node must point next and prev at itself before
     * anything is pushed after it.
     */
    public final Segment push(Segment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
        return segment;
    }

    public final void writeTo(Segment sink, int byteCount) {
        if (!sink.owner) throw new IllegalStateException("only owner can write".toString());

        // Example: sink pos 5000, limit 8000 and byteCount 1000 give 9000 > 8192. The 3000 unread
        // bytes move to index 0, limit becomes 3000, and the new bytes land at 3000 to 3999.
        if (sink.limit + byteCount > 8192) {
            // We can't fit byteCount bytes at the sink's current position. Shift sink first.
            if (sink.shared) throw new IllegalArgumentException();
            // Compaction only helps if the unread bytes plus byteCount fit in 8192. Shared sinks
            // are refused just above because other segments view the same array positions.
            if (sink.limit + byteCount - sink.pos > 8192) throw new IllegalArgumentException();
            byte[] data = sink.data;
            ArraysCompat.copyRange(data, data, 0/* dstOffset*/, sink.pos, sink.limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        ArraysCompat.copyRange(data, sink.data, sink.limit/* dstOffset*/, pos, pos + byteCount);
        sink.limit += byteCount;
        // byteCount is not checked against this segment's limit - pos, so callers must keep it
        // within that range; pos then moves past the copied bytes.
        pos += byteCount;
    }

    public final Segment sharedCopy() {
        // Marking this segment shared stops writeTo from compacting it, since the copy reads the
        // same array between the same pos and limit.
        shared = true;
        return new Segment(data, pos, limit, true,/* owner*/ false);
    }

}
