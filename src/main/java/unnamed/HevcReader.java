package unnamed;

import java.util.Collections;

/**
 * Splits an HEVC byte stream into samples at NAL unit boundaries. It builds the track format once
 * from the first complete VPS, SPS and PPS, and passes prefix and suffix SEI units to
 * payloadReader.
 */
public final class HevcReader implements PesStreamReader {

  public final SeiPayloadReader payloadReader;

  // Timestamp of the current packet and total number of bytes consumed so far.
  public long pesTimeUs;
  public long totalBytesRead;

  // Scratch variables to avoid allocations.
  public final boolean[] prefixFlags;

  // NAL units of interest.
  public final NalBuffer vpsReader;
  public final NalBuffer spsReader;
  public final NalBuffer ppsReader;
  public final NalBuffer prefixSeiReader;
  public final NalBuffer suffixSeiReader;

  // SEI scratch buffer and per NAL unit state. A sample consists of one or more NAL units.
  public final ByteBufferReader seiScratch;
  public HevcSampleTracker nalState;

  // Per sequence/stream state.
  public String trackId;
  public SampleSink trackOutput;
  public boolean formatWritten;

  public HevcReader(SeiPayloadReader payloadReader) {
    this.payloadReader = payloadReader;
    // Start-code scan state, kept across consume calls and cleared only by reset().
    prefixFlags = new boolean[3];
    // Each buffer collects units of one type: 32 VPS, 33 SPS, 34 PPS, 39 prefix SEI and 40 suffix
    // SEI.
    vpsReader = new NalBuffer(32);
    spsReader = new NalBuffer(33);
    ppsReader = new NalBuffer(34);
    prefixSeiReader = new NalBuffer(39);
    suffixSeiReader = new NalBuffer(40);
    // Long.MIN_VALUE + 1, meaning no PES time has been set yet.
    pesTimeUs = -9223372036854775807L;
    seiScratch = new ByteBufferReader();
  }

  @Override
  public void reset() {
    // formatWritten, trackId and trackOutput survive a reset, so parameter sets are not collected
    // again afterwards.
    totalBytesRead = 0;
    pesTimeUs = -9223372036854775807L;
    NalUnits.clearPrefixFlags(prefixFlags);
    vpsReader.reset();
    spsReader.reset();
    ppsReader.reset();
    prefixSeiReader.reset();
    suffixSeiReader.reset();
    if (nalState != null) {
      nalState.lookingForFirstSliceFlag = false;
      nalState.isFirstSlice = false;
      nalState.isFirstPrefixNalUnit = false;
      nalState.readingSample = false;
      nalState.readingPrefix = false;
    }
  }

  @Override
  public void createTracks(TrackProvider output, TrackIds idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getFormatId();
    trackOutput = output.track(idGenerator.getTrackId(), 2);
    nalState = new HevcSampleTracker(trackOutput);
    payloadReader.createTracks(output, idGenerator);
  }

  @Override
  public void seek(boolean allowEndOfStream) {
    StateChecks.checkNotNull(trackOutput);
    int i = DeviceInfo.SDK_INT;
    // When set, the sample in progress is ended at the current byte count. readingSample is then
    // cleared so that sample is not emitted a second time.
    if (allowEndOfStream) {
      nalState.nalUnitStartPosition = totalBytesRead;
      nalState.outputSample(0);
      nalState.readingSample = false;
    }
  }

  @Override
  public void setPesTimeUs(long timeUs, int flags) {
    pesTimeUs = timeUs;
  }

  @Override
  public void consume(ByteBufferReader data) {
    StateChecks.checkNotNull(trackOutput);
    int i = DeviceInfo.SDK_INT;
    int offset;
    int limit;
    while ((limit = data.limit) - (offset = data.position) > 0) {
      byte[] dataArray = data.data;
      // Append the data to the buffer.
      int readLength = limit - offset;
      totalBytesRead += readLength;
      // The whole readable range goes to the sink before scanning. Sample boundaries found below
      // are positions counted against totalBytesRead.
      trackOutput.writeSampleData(data, readLength);

      // Scan the appended data, processing NAL units as they are encountered

      int lastOffset = offset;
      while (lastOffset < limit) {
        offset = NalUnits.findNalUnit(dataArray, lastOffset, limit, prefixFlags);
        if (offset == limit) {
          // We've scanned to the end of the data without finding the start of another NAL unit.
          appendData(dataArray, lastOffset, limit);
          return;
        }

        // We've seen the start of a NAL unit of the following type.
        int nalUnitType = (dataArray[offset + 3] & 0x7E) >> 1;

        int lengthToOffset = offset - lastOffset;
        if (lengthToOffset > 0) {
          appendData(dataArray, lastOffset, offset);
        }

        int bytesWrittenPastOffset = limit - offset;
        // Stream position of the start code. With totalBytesRead 1000 and 40 bytes from offset to
        // limit, it is 960.
        long absolutePosition = totalBytesRead - (long) bytesWrittenPastOffset;

        // Indicate the end of the previous NAL unit. If the length to the start of the next unit
        // is negative then we wrote too many bytes to the NAL buffers. Discard the excess bytes
        // when notifying that the unit has ended.
        int bytesAfterOffset = lengthToOffset < 0 ? -lengthToOffset : 0;
        // Ending must come before starting: end() closes the finished unit in its buffer before
        // start() resets the buffers for the new type.
        endNalUnit(absolutePosition, bytesWrittenPastOffset, bytesAfterOffset, pesTimeUs);

        // Indicate the start of the next NAL unit.
        startNalUnit(absolutePosition, bytesWrittenPastOffset, nalUnitType, pesTimeUs);

        // Continue scanning the data.
        lastOffset = offset + 3;
      }
    }
  }

  /**
   * A first slice inside a prefix only sets the keyframe flag of the sample the prefix opened.
   * Otherwise a first prefix unit or a first slice closes the previous sample and opens a new one
   * at this unit.
   */
  private void endNalUnit(long position, int offset, int discardPadding, long pesTimeUs) {
    // Decide whether the finished NAL unit closes the current sample.
    if (nalState.readingPrefix && nalState.isFirstSlice) {
      nalState.sampleIsKeyframe = nalState.nalUnitHasKeyframeData;
      nalState.readingPrefix = false;
    } else if (nalState.isFirstPrefixNalUnit || nalState.isFirstSlice) {
      // No sample is emitted before the format is written.
      if (formatWritten && nalState.readingSample) {
        nalState.outputSample((int) (position - nalState.nalUnitStartPosition) + offset);
      }
      nalState.samplePosition = nalState.nalUnitStartPosition;
      nalState.sampleTimeUs = nalState.nalUnitTimeUs;
      nalState.sampleIsKeyframe = nalState.nalUnitHasKeyframeData;
      nalState.readingSample = true;
    }

    // Parameter sets are gathered only until the format is written; later ones are not read.
    if (!formatWritten) {
      vpsReader.end(discardPadding);
      spsReader.end(discardPadding);
      ppsReader.end(discardPadding);
      if (vpsReader.completed && spsReader.completed && ppsReader.completed) {
        SampleSink output = trackOutput;
        String id = trackId;
        int vpsLength = vpsReader.nalLength;
        int spsLength = spsReader.nalLength;
        int ppsLength = ppsReader.nalLength;
        // Codec-specific data is VPS, SPS and PPS back to back, in that order.
        byte[] csd = new byte[vpsLength + spsLength + ppsLength];
        System.arraycopy(vpsReader.nalData, 0, csd, 0, vpsLength);
        System.arraycopy(spsReader.nalData, 0, csd, vpsReader.nalLength, spsLength);
        System.arraycopy(ppsReader.nalData, 0, csd, vpsReader.nalLength + spsLength, ppsLength);

        HevcSpsInfo data = NalUnits.parseSps(spsReader.nalData, 5, spsReader.nalLength);
        String codecs = CodecStrings.buildHevcCodecString(data.generalProfileSpace, data.generalTierFlag, data.generalProfileIdc, data.generalProfileCompatibilityFlags, data.constraintBytes, data.generalLevelIdc);

        FormatBuilder format = new FormatBuilder();
        format.id = id;
        format.setSampleMimeType("video/hevc");
        format.codecs = codecs;
        format.width = data.width;
        format.height = data.height;
        format.pixelAspectRatio = data.pixelAspectRatio;
        // Bit depths are stored minus 8, so a stored 2 gives 10-bit.
        format.colorInfo = new VideoColorInfo(data.colorSpace, data.colorRange, data.colorTransfer, null, data.bitDepthLumaMinus8 + 8, data.bitDepthChromaMinus8 + 8);
        format.initializationData = Collections.singletonList(csd);
        output.setFormat(new TrackFormat(format));

        formatWritten = true;
      }
    }

    if (prefixSeiReader.end(discardPadding)) {
      // Unescaping shortens the data in place, so only unescapedLength bytes are read.
      int unescapedLength = NalUnits.unescape(prefixSeiReader.nalData, prefixSeiReader.nalLength);
      seiScratch.reset(prefixSeiReader.nalData, unescapedLength);
      seiScratch.skipBytes(5); // NAL header
      payloadReader.consume(pesTimeUs, seiScratch);
    }
    if (suffixSeiReader.end(discardPadding)) {
      int unescapedLength = NalUnits.unescape(suffixSeiReader.nalData, suffixSeiReader.nalLength);
      seiScratch.reset(suffixSeiReader.nalData, unescapedLength);
      seiScratch.skipBytes(5); // NAL header
      payloadReader.consume(pesTimeUs, seiScratch);
    }
  }

  /**
   * Called when a NAL unit of the given type starts at the given position.
   */
  private void startNalUnit(long position, int offset, int nalUnitType, long pesTimeUs) {
    // Initialize the sample reader
    nalState.isFirstSlice = false;
    nalState.isFirstPrefixNalUnit = false;
    nalState.nalUnitTimeUs = pesTimeUs;
    nalState.nalUnitBytesRead = 0;
    nalState.nalUnitStartPosition = position;

    // Every type from 32 up except suffix SEI (40) ends the sample being read, unless a prefix is
    // already in progress.
    if (nalUnitType >= 32 /*H265_NAL_UNIT_TYPE_VPS*/ && nalUnitType != 40 /*H265_NAL_UNIT_TYPE_SUFFIX_SEI*/) {
      if (nalState.readingSample && !nalState.readingPrefix) {
        // Update the sample size if we have just seen the end of the previous sample.
        int lengthMinusOffset = (int) (position - nalState.nalUnitStartPosition);
        if (formatWritten) {
          nalState.outputSample(lengthMinusOffset + offset);
        }
        nalState.readingSample = false;
      }
      // Types 32 to 35 and prefix SEI start a prefix. Only the first unit of a run is marked as
      // first.
      if (nalUnitType <= 35 /*H265_NAL_UNIT_TYPE_AUD*/ || nalUnitType == 39 /*H265_NAL_UNIT_TYPE_PREFIX_SEI*/) {
        nalState.isFirstPrefixNalUnit = !nalState.readingPrefix;
        nalState.readingPrefix = true;
      }
    }

    // Types 16 to 21 carry keyframe data.
    nalState.nalUnitHasKeyframeData = (nalUnitType >= 16 /*H265_NAL_UNIT_TYPE_BLA_W_LP*/ && nalUnitType <= 21 /*H265_NAL_UNIT_TYPE_CRA_NUT*/);
    // Slice types need the first-slice flag read from their header.
    nalState.lookingForFirstSliceFlag = nalState.nalUnitHasKeyframeData || nalUnitType <= 9 /*H265_NAL_UNIT_TYPE_RASL_R*/;

    if (!formatWritten) {
      vpsReader.start(nalUnitType);
      spsReader.start(nalUnitType);
      ppsReader.start(nalUnitType);
    }
    prefixSeiReader.start(nalUnitType);
    suffixSeiReader.start(nalUnitType);
  }

  /**
   * Called with all sample data
   */
  public final void appendData(byte[] dataArray, int offset, int limit) {
    if (nalState.lookingForFirstSliceFlag) {
      // The flag is the top bit of the byte after the two-byte NAL header. nalUnitBytesRead shifts
      // the index when earlier appends already covered part of the header: after a 1-byte append,
      // the next call reads index offset + 1.
      int headerOffset = offset + 2 - nalState.nalUnitBytesRead;
      if (headerOffset < limit) {
        nalState.isFirstSlice = (dataArray[headerOffset] & 0x80) != 0;
        nalState.lookingForFirstSliceFlag = false;
      } else {
        // Header not reached yet; these bytes are counted so the next call finds it.
        nalState.nalUnitBytesRead += (limit - offset);
      }
    }
    if (!formatWritten) {
      vpsReader.append(dataArray, offset, limit);
      spsReader.append(dataArray, offset, limit);
      ppsReader.append(dataArray, offset, limit);
    }
    prefixSeiReader.append(dataArray, offset, limit);
    suffixSeiReader.append(dataArray, offset, limit);
  }

}
