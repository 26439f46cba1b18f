/*
 * Loads thumbnails for MediaStore image URIs. handles accepts MediaStore URIs whose path has no
 * video segment. buildLoadData then serves only requests with both sizes given and within 512 by
 * 384, keyed by the URI, and returns null for anything larger or unsized. UriStreamFactory builds
 * a new loader on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public final class UriThumbnailLoader implements DataLoader {
    public final Context context;
    
    @Override
    public final DataLoader.LoadRequest buildLoadData(@NonNull Object model, int width, int height, @NonNull Options options) {
        // The cast expects a Uri model, such as one that handles has accepted.
        Uri uri = (Uri) model;
        // Only small, explicitly sized requests are served from thumbnails
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            return new DataLoader.LoadRequest<>(new CacheKey(uri), ThumbnailFetcher.build(this.context, uri, new ThumbnailFetcher.ImageQuery(this.context.getContentResolver())));
        }
        // Reached for 1024 by 768, or when either size is Integer.MIN_VALUE; a request of 256 by
        // 256 is served above.
        return null;
    }
    
    @Override
    public final boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // Only the path segments are checked, so any segment equal to video excludes the URI.
        return MediaStoreUris.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
    }
    
    public UriThumbnailLoader(Context context) {
        // The application context is kept, so the loader does not hold on to an activity.
        this.context = context.getApplicationContext();
    }
    
    public static final class UriStreamFactory implements DataLoaderFactory<Uri, InputStream> {
        public final Context context;
        
        public UriStreamFactory(Context context) {
            this.context = context;
        }
        
        @Override
        @NonNull
        public final DataLoader<Uri, InputStream> build(LoaderRegistry unused) {
            // The registry argument is ignored, and each build returns a fresh loader on the
            // factory's context.
            return new UriThumbnailLoader(this.context);
        }
    }
}
