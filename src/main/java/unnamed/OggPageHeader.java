/*
 * Parses an Ogg page's fixed header and segment table by peeking, recording page type, granule
 * position, segment lengths and payload size. populate fills these fields and returns false when
 * the pattern, revision or peeked bytes are missing, while skipToNextPage scans forward for the
 * next page start.
 */
package unnamed;

import java.io.EOFException;

public final class OggPageHeader {
   public int type;
   public long granulePosition;
   public int segmentCount;
   public int headerSize;
   public int payloadSize;
   public final int[] laces = new int[255];
   public final ByteBufferReader scratch = new ByteBufferReader(255);

    public final boolean populate(final InputStreamReader input, final boolean quiet) throws EOFException, ParserException {
      this.reset();
      // The fixed header is 27 bytes: pattern 4, revision 1, type 1, granule 8, three 32-bit
      // fields 12, segment count 1.
      this.scratch.reset(27);
      boolean peeked = StreamUtil.peekFullyQuietly(input, this.scratch.data, 27, quiet);
      int index = 0;
      // 1332176723 is the "OggS" capture pattern
      if (peeked && this.scratch.readUnsignedInt() == 1332176723L) {
         if (this.scratch.readUnsignedByte() != 0) {
            if (!quiet) {
               throw ParserException.createForMalformedContainer("unsupported bit stream revision");
            }
            return false;
         }
         this.type = this.scratch.readUnsignedByte();
         this.granulePosition = this.scratch.readLittleEndianLong();
         this.scratch.readLittleEndianUnsignedInt();
         this.scratch.readLittleEndianUnsignedInt();
         this.scratch.readLittleEndianUnsignedInt();
         int count = this.scratch.readUnsignedByte();
         this.segmentCount = count;
         // Header size adds one lacing byte per segment, e.g. 3 segments give 30 bytes.
         this.headerSize = count + 27;
         this.scratch.reset(count);
         if (StreamUtil.peekFullyQuietly(input, this.scratch.data, this.segmentCount, quiet)) {
            for (; index < this.segmentCount; index++) {
               this.laces[index] = this.scratch.readUnsignedByte();
               // Payload size sums the lacing values, e.g. 255, 255 and 10 give 520; only the
               // first segmentCount laces belong to this page.
               this.payloadSize += this.laces[index];
            }
            return true;
         }
      }

      return false;
   }

    public final boolean skipToNextPage(final InputStreamReader input, final long limit) throws EOFException {
      Checks.checkArgument(input.getPosition() == input.getPeekPosition());
      this.scratch.reset(4);
      // A limit of -1 means unbounded; otherwise a whole 4-byte pattern must fit before it.
      while ((limit == -1L || input.getPosition() + 4L < limit) && StreamUtil.peekFullyQuietly(input, this.scratch.data, 4, true)) {
         this.scratch.setPosition(0);
         if (this.scratch.readUnsignedInt() == 1332176723L) {
            input.resetPeekPosition();
            return true;
         }
         ((DefaultInputReader) input).skipFully(1);
      }
      // When no pattern is found, the rest up to the limit or end of input is consumed.
      while ((limit == -1L || input.getPosition() < limit) && input.skipByte() != -1) {}
      return false;
   }

   public final void reset() {
      this.type = 0;
      this.granulePosition = 0L;
      this.segmentCount = 0;
      this.headerSize = 0;
      this.payloadSize = 0;
   }
}
