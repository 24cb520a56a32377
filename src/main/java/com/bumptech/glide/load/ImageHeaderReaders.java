/*
 * Shares one source among parsers in two ways: the stream and buffer lookups restore a single
 * stream or buffer between parsers with mark/reset or rewind, while the Internal lookups let a
 * descriptor reader reopen the source for each parser. Every loop stops at the first definite
 * answer, so list order sets priority. A parser that throws ends the search with its exception,
 * after the source has been restored in finally.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.BufferPool;
import unnamed.ByteBufferUtils;
import unnamed.PooledBufferedInputStream;

/**
 * Asks each parser in list order and returns the first definite answer. For orientation that is
 * anything but -1, and for type anything but UNKNOWN.
 */
public final class ImageHeaderReaders {

    /**
     * Both interfaces declare no methods; the Internal lookups cast them to the descriptor reader
     * classes in order to call them.
     */
    public interface TypeReader {
    }

    public interface OrientationReader {
    }

    /**
     * Returns -1 when the stream is null, the list is empty or no parser finds an orientation.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull BufferPool bufferPool) throws IOException {
        // Holds -1 until a parser answers; with answers -1 then 6 the loop breaks at 6 and never
        // asks a third parser.
        int i = -1;
        if (inputStream == null) {
            return -1;
        }
        // Every parser must read from the same start, which needs mark/reset. Streams without mark
        // support are wrapped in a pooled buffered stream. The mark limit of 5242880 bytes is 5
        // MiB.
        if (!inputStream.markSupported()) {
            // From here on only the wrapper is read; it supplies mark and reset on top of the
            // caller's stream.
            inputStream = new PooledBufferedInputStream(inputStream, bufferPool);
        }
        // Mark far enough ahead that every parser can read its header and rewind.
        inputStream.mark(5242880);
        int size = list.size();
        for (int index = 0; index < size; index++) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            int orientation;
            try {
                orientation = imageHeaderParser.getOrientation(inputStream, bufferPool);
            } finally {
                // Reset runs in finally, so the stream is back at the mark before the next parser,
                // even if this one throws.
                inputStream.reset();
            }
            // Any value other than -1 ends the search, 0 included, since only -1 means not found.
            if (orientation != -1) {
                i = orientation;
                break;
            }
        }
        return i;
    }

    /**
     * Runs the same mark, parse and reset loop as getOrientation but returns from inside it; a
     * null stream, an empty list or only UNKNOWN answers give UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull BufferPool bufferPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new PooledBufferedInputStream(inputStream, bufferPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            ImageHeaderParser.ImageType type;
            try {
                type = imageHeaderParser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Needs neither a mark nor a pool, because the buffer is rewound directly; a null buffer or an
     * empty list gives UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(byteBuffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                // Rewinds after every parser, including on return or exception, so the next parser
                // and the caller see the buffer from its start.
                ByteBufferUtils.rewind(byteBuffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * The reader is cast to the concrete DescriptorOrientationReader class, so any other
     * OrientationReader implementation throws ClassCastException.
     */
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        // Each reader call reopens and rewinds the descriptor itself, so no mark is kept here; an
        // empty list or only -1 answers give -1.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int orientation = ((DescriptorOrientationReader) orientationReader).getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    /**
     * Same loop for types: the first answer other than UNKNOWN wins, and the cast to
     * DescriptorTypeReader throws ClassCastException for any other TypeReader.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = ((DescriptorTypeReader) typeReader).getType(list.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
