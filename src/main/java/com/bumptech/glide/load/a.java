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
public final class a implements c.b {
    public final BufferPool b;
    public final ParcelFileDescriptorRewinder a;

    public a(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool bufferPool) {
        this.a = parcelFileDescriptorRewinder;
        this.b = bufferPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException {
        PooledBufferedInputStream stream = null;
        try {
            stream = new PooledBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return imageHeaderParser.getType(stream);
        } finally {
            if (stream != null) {
                // Releases the pooled stream even when getType throws.
                stream.release();
            }
            // Rewinds again, on success or failure, so the next reader of the same descriptor also
            // starts at the beginning.
            this.a.rewindAndGet();
        }
    }
}
