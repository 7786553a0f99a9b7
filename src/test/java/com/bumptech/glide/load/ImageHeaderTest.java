/*
 * Checks ImageHeaderHelpers with Glide's DefaultImageHeaderParser under Robolectric, on small
 * images held in byte arrays. It covers the type from a stream with and without mark support, the
 * orientation from a JPEG stream, and the type from a ByteBuffer that must end rewound. Both
 * lookups are also run through the file-descriptor readers, which read a temporary file. Null
 * sources must give UNKNOWN or -1.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderTest {
    // The signature and header of a 1x1 RGB PNG.
    static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0d, 0x0a, 0x1a, 0x0a, 0, 0, 0, 13, 'I', 'H', 'D', 'R',
            0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0);
    // A JPEG start and an EXIF segment whose one IFD entry is orientation 6.
    static final byte[] JPEG = bytes(0xff, 0xd8, 0xff, 0xe1, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 0x2a, 0, 0, 0, 8,
            0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0xff, 0xd9);
    static final byte[] GIF = bytes('G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0);

    /**
     * With one parser, each lookup returns that parser's answer or the no-answer value; the pool
     * lends the buffers that the wrappers use.
     */
    final List<ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());
    final ArrayPool pool = new LruArrayPool();

    /**
     * Narrows each int to its low byte, so values above 127 need no cast; 0xff becomes -1.
     */
    static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }

    @Test
    public void typeOfStreamWithAndWithoutMark() throws IOException {
        assertEquals(ImageType.PNG, ImageHeaderHelpers.getType(this.parsers, new ByteArrayInputStream(PNG), this.pool));
        // Reports no mark support, which forces getType to wrap it; the PNG must still be found.
        InputStream noMark = new FilterInputStream(new ByteArrayInputStream(PNG)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        assertEquals(ImageType.PNG, ImageHeaderHelpers.getType(this.parsers, noMark, this.pool));
        assertEquals(ImageType.UNKNOWN, ImageHeaderHelpers.getType(this.parsers, null, this.pool));
    }

    @Test
    public void orientationOfJpegStream() throws IOException {
        assertEquals(6, ImageHeaderHelpers.getOrientation(this.parsers, new ByteArrayInputStream(JPEG), this.pool));
        assertEquals(-1, ImageHeaderHelpers.getOrientation(this.parsers, null, this.pool));
    }

    @Test
    public void typeOfByteBufferLeavesItRewound() throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(GIF);
        assertEquals(ImageType.GIF, ImageHeaderHelpers.getType(this.parsers, buffer));
        // Position 0 shows that the finally rewound the buffer after the hit.
        assertEquals(0, buffer.position());
        // The cast picks the ByteBuffer overload; a bare null would be ambiguous with the
        // TypeReader one.
        assertEquals(ImageType.UNKNOWN, ImageHeaderHelpers.getType(this.parsers, (ByteBuffer) null));
    }

    @Test
    public void typeAndOrientationOfFileDescriptor() throws IOException {
        // Each reader gets its own rewinder over a new temporary file.
        assertEquals(ImageType.PNG, ImageHeaderHelpers.getType(this.parsers, new RewinderTypeReader(rewinder(PNG), this.pool)));
        assertEquals(6, ImageHeaderHelpers.getOrientation(this.parsers, new RewinderOrientationReader(rewinder(JPEG), this.pool)));
    }

    static ParcelFileDescriptorRewinder rewinder(byte[] image) throws IOException {
        File file = File.createTempFile("image", null);
        Files.write(file.toPath(), image);
        // The descriptor is opened read-only; the readers rewind it through the rewinder before
        // each parser.
        return new ParcelFileDescriptorRewinder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
    }
}
