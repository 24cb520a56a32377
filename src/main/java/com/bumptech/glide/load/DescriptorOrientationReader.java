/*
 * Opens a new buffered stream over the rewound descriptor for every call and hands it to a single
 * parser, then rewinds again, so the parsers that ImageHeaderReaders.getOrientationInternal tries
 * in turn each read the same descriptor from its start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.BufferPool;
import unnamed.PooledBufferedInputStream;

/**
 * Reads orientation from a file descriptor for one parser at a time. The descriptor is rewound
 * before the stream is opened, so each parser starts from the beginning.
 */
public final class DescriptorOrientationReader implements ImageHeaderReaders.OrientationReader {
    public final BufferPool bufferPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public DescriptorOrientationReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.bufferPool = bufferPool;
    }

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        // Declared outside the try so the finally block can release it; it stays null when opening
        // the descriptor fails, and the null check covers that case.
        PooledBufferedInputStream stream = null;
        try {
            // The stream's buffer comes from bufferPool, the same pool the parser is given.
            stream = new PooledBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.bufferPool);
            return imageHeaderParser.getOrientation(stream, this.bufferPool);
        } finally {
            if (stream != null) {
                // Releases the pooled stream even when getOrientation throws.
                stream.release();
            }
            // Rewinds again, on success or failure, so the next reader of the same descriptor also
            // starts at the beginning.
            this.rewinder.rewindAndGet();
        }
    }
}
