/*
 * No-op transformation shared through INSTANCE: transform returns the input resource for any size,
 * and updateDiskCacheKey writes nothing, so cache keys stay unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class IdentityTransformation<T> implements Transformation<T> {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    @NonNull
    public final Resource<T> transform(@NonNull Context ctx, @NonNull Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest digest) {
    }
}
