/*
 * Does the same for the image type, for ImageHeaderHelpers.getType(list, reader). Each call opens
 * a pooled buffered stream over the freshly rewound descriptor, lets the parser read the type and
 * returns the buffer to the pool. The descriptor is left rewound for whoever reads next.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class RewinderTypeReader implements ImageHeaderHelpers.TypeReader {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public RewinderTypeReader(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    @Override
    public final ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream pbis = null;
        try {
            pbis = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(pbis);
        } finally {
            if (pbis != null) {
                // release gives the stream's buffer back to pool b, which lent it when the stream
                // was made.
                pbis.release();
            }
            // Rewind the descriptor again so the next reader starts at the beginning.
            this.a.rewindAndGet();
        }
    }
}
