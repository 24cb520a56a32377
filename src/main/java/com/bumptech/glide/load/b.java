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
public final class b implements c.a {
    public final BufferPool b;
    public final ParcelFileDescriptorRewinder a;

    public b(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }

    public final int a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return imageHeaderParser.getOrientation(stream, this.b);
        } finally {
            if (stream != null) {
                // Releases the pooled stream even when getOrientation throws.
                stream.release();
            }
            // Rewinds again, on success or failure, so the next reader of the same descriptor also
            // starts at the beginning.
            this.a.rewindAndGet();
        }
    }
}
