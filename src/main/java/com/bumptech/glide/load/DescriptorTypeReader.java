/*
 * Does for image types what the orientation reader does: each call rewinds the descriptor, opens a
 * fresh pooled stream over it for one parser and rewinds again afterwards, which lets
 * ImageHeaderReaders.getTypeInternal try parser after parser on one descriptor.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.BufferPool;
import unnamed.PooledBufferedInputStream;

/**
 * Reads an image type from a file descriptor for one parser at a time. The descriptor is rewound
 * before the stream is opened, so each parser starts from the beginning.
 */
public final class DescriptorTypeReader implements ImageHeaderReaders.TypeReader {
    public final BufferPool bufferPool;
    public final ParcelFileDescriptorRewinder rewinder;

    public DescriptorTypeReader(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.bufferPool = bufferPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        // Kept outside the try so the finally block can release it; it stays null when opening
        // fails, so nothing is released then.
        PooledBufferedInputStream stream = null;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.bufferPool);
            // The parser gets only the stream; the pool here serves just the buffered stream.
            return imageHeaderParser.getType(stream);
        } finally {
            if (stream != null) {
                // Releases the pooled stream even when getType throws.
                stream.release();
            }
            // Rewinds again, on success or failure, so the next reader of the same descriptor also
            // starts at the beginning.
            this.rewinder.rewindAndGet();
        }
    }
}
