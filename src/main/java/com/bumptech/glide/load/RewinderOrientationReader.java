/*
 * Lets ImageHeaderHelpers.getOrientation(list, reader) read the orientation from a file
 * descriptor. For each parser it rewinds the descriptor, wraps it in a pooled buffered stream and
 * asks the parser. It then releases the buffer and rewinds again, so the next parser sees the file
 * from its start.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class RewinderOrientationReader implements ImageHeaderHelpers.OrientationReader {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public RewinderOrientationReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    @Override
    public final int getOrientation(ImageHeaderParser parser) throws IOException {
        // Stays null if rewinding or opening throws, so the finally releases only a stream that
        // was actually made.
        RecyclableBufferedInputStream pbis = null;
        try {
            pbis = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getOrientation(pbis, this.b);
        } finally {
            if (pbis != null) {
                pbis.release();
            }
            // Rewind the descriptor again so the next reader starts at the beginning.
            this.a.rewindAndGet();
        }
    }
}
