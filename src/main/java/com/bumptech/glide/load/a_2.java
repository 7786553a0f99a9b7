package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import i5.ArrayPool;
import o5.PoolBackedInputStream;

public final class a_2 implements c_2.b_2 {
    public final ArrayPool b;
    public final ParcelFileDescriptorRewinder a;

    public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool byteArrayPool) {
        this.a = rewinder;
        this.b = byteArrayPool;
    }

    public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        PoolBackedInputStream pbis = null;
        try {
            pbis = new PoolBackedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(pbis);
        } finally {
            if (pbis != null) {
                pbis.release();
            }
            // Rewind the descriptor again so the next reader starts at the beginning.
            this.a.rewindAndGet();
        }
    }
}
