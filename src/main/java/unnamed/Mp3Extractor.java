/*
 * Detects and parses a stream of frames that begin with a 12-bit sync pattern and carry a 13-bit
 * length, optionally preceded by ID3 tags. The parsed data goes to an AdtsPayloadReader. sniff
 * probes the start of the input only by peeking. init must run before read, to attach the output
 * sink and create the track. read then pulls 2048-byte chunks into readBuffer and feeds them to
 * the payload reader. seek resets the reader and stores a time offset that read applies before the
 * next chunk.
 */
package unnamed;

public final class Mp3Extractor implements StreamExtractor {
    public final BitReader bitReader;
    public final AdtsPayloadReader adtsReader = new AdtsPayloadReader(true, null);
    public final ParsableBuffer readBuffer = new ParsableBuffer(2048);
    /**
     * -1 means not yet known; sniff records the offset just past the ID3 tags only on the first
     * call.
     */
    public long firstFramePosition = -1;
    public final ParsableBuffer id3Buffer = new ParsableBuffer(10);
    public OutputSink output;
    public long timeOffset;
    /**
     * False after construction and after seek, so the next read copies timeOffset into the payload
     * reader exactly once.
     */
    public boolean firstSampleWritten;
    public boolean seekMapSent;

    public Mp3Extractor(){
        // The bit reader wraps id3Buffer's own array, so bits read through it reflect whatever
        // bytes were last peeked into id3Buffer.
        bitReader = new BitReader(id3Buffer.data, id3Buffer.data.length);
    }

    @Override
    public final int read(InputSource input, SeekPosition seekPosition) throws ParseFailure {
        Checks.checkNotNull(output);

        int bytesRead = input.read(readBuffer.data, 0, 2048);

        if (!seekMapSent) {
            // The seek map is sent once, on the first read, even if that read already reaches end
            // of input.
            output.seekMap(new UnseekableMap(-9223372036854775807L, 0L));
            seekMapSent = true;
        }

        // -1 from the input marks end of data and is returned as-is; 0 tells the caller more data
        // may follow.
        if (bytesRead == -1) {
            return -1;
        } else {
            // Only the bytesRead bytes just filled are exposed to the payload reader.
            readBuffer.setPosition(0);
            readBuffer.setLimit(bytesRead);
            if (!firstSampleWritten) {
                adtsReader.timeOffsetUs = timeOffset;
                firstSampleWritten = true;
            }

            adtsReader.consume(readBuffer);
            return 0;
        }
    }

    @Override
    public final boolean sniff(InputSource input){
        int c = 0;
        BufferedInput extractorInput = (BufferedInput) input;
        // Skip any leading ID3 tags (4801587 is the "ID3" header).
        while (true) {
            extractorInput.peekFully(id3Buffer.data, 0, 10, false);
            id3Buffer.setPosition(0);
            if (id3Buffer.readUnsignedInt24() != 4801587) {
                break;
            }
            id3Buffer.skipBytes(3);
            int length = id3Buffer.readSynchsafeInt();
            // Each tag spans its 10-byte header plus the synchsafe length, so two tags with
            // lengths 100 and 50 give c = 170.
            c += 10 + length;
            extractorInput.advancePeekPosition(length, false);
        }

        // The peek position is rewound and moved to just past the tags so the frame search starts
        // there.
        extractorInput.peekPosition = 0;
        extractorInput.advancePeekPosition(c, false);
        if (firstFramePosition == -1L) {
            firstFramePosition = c;
        }

        int frameSize = 0;
        int startPos = c;
        int validFramesCount = 0;

        do {
            // Masking the two peeked bytes with 0xFFF6 keeps the top 12 bits and bits 1 and 2. A
            // match needs those 12 bits all set and the two low bits clear.
            extractorInput.peekFully(id3Buffer.data, 0, 2, false);
            id3Buffer.setPosition(0);
            // Look for a frame sync word.
            if ((id3Buffer.readUnsignedShort() & 0xFFF6) == 0xFFF0) {
                // Success needs a fourth consecutive sync, with the three frames before it
                // totalling over 188 bytes. For example, three 100-byte frames give 300, so the
                // fourth sync returns true.
                if (++validFramesCount >= 4 && frameSize > 188) {
                    return true;
                }

                extractorInput.peekFully(id3Buffer.data, 0, 4, false);
                bitReader.setPosition(14);
                int frameLength = bitReader.readBits(13);
                // frameLength - 6 skips the rest of the frame, since the 2 + 4 bytes peeked so far
                // count toward it. Lengths of 6 or less are treated like a failed sync.
                if (frameLength > 6) {
                    extractorInput.advancePeekPosition(frameLength - 6, false);
                    frameSize += frameLength;
                    continue;
                }
            }
            // On any mismatch the search restarts one byte further on with the counters cleared.
            // It gives up after 8192 candidate offsets past the tags.
            ++startPos;
            extractorInput.peekPosition = 0;
            extractorInput.advancePeekPosition(startPos, false);
            validFramesCount = 0;
            frameSize = 0;
        } while(startPos - c < 8192);

        return false;
    }

    @Override
    public final void init(OutputSink output){
        this.output = output;
        TrackIds trackId = new TrackIds(Integer.MIN_VALUE, 0, 1);
        // The track must be created on the output before endTracks declares that no more tracks
        // follow.
        adtsReader.createTracks(output, trackId);
        output.endTracks();
    }

    @Override
    public final void seek(long position, long timeUs){
        // Clearing firstSampleWritten makes the next read hand timeUs to the payload reader before
        // consuming data.
        firstSampleWritten = false;
        adtsReader.seek();
        this.timeOffset = timeUs;
    }
}
