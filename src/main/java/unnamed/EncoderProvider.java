/*
 * Encoder of resources of T that also supplies a ResourceEncoder for given options.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface EncoderProvider<T> extends Encoder<Resource<T>> {
    @NonNull
    ResourceEncoder getEncoder(@NonNull Options options);
}
