/*
 * Takes only the first URL, reads and decodes it on the background thread, and sets the bitmap on
 * the main thread in onPostExecute.
 */
package c7;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

// Downloads an image off the main thread and shows it; a failed download leaves the view as it was.
public final class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    public final ImageView imageView;

    public ImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    protected final Bitmap doInBackground(String... urls) {
        // A malformed URL is an IOException too, so it also ends in null; the stream closes either
        // way.
        try (InputStream in = new URL(urls[0]).openStream()) {
            // Data that BitmapFactory cannot decode gives null as well, and onPostExecute skips
            // it.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
