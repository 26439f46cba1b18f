/*
 * Contract for a task that can be cancelled and asked whether it was, plus a callback through
 * which a fetch reports failure, ready data or cancellation.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface CancellableTask {
    boolean isCancelled();

    void cancel();

    interface FetchCallback {
        void onLoadFailed(DataKey key, Exception e, DataFetcher<?> dataFetcher, DataSource datasource);

        void onResourceReady(DataKey sourceKey, @Nullable Object data, DataFetcher<?> fetcher, DataSource dataSource, DataKey attemptedKey);

        void onFetchCancelled();
    }
}
