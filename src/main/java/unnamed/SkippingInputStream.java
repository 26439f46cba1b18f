/*
 * Stream wrapper whose skip keeps going until n bytes are passed or the stream ends, returning the
 * count actually skipped; n of zero or less returns 0.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class SkippingInputStream extends FilterInputStream {

    public SkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long n) throws IOException {
        long pos = 0;
        while (pos < n) {
            long skippedBytes = in.skip(n - pos);
            if (skippedBytes == 0L) {
                // skip() made no progress; read a single byte to detect end of stream
                if (read() < 0) {
                    break;
                }
                // The byte just read counts as skipped, so pos advances by one and the loop
                // retries skip.
                skippedBytes = 1L;
            }
            pos += skippedBytes;
        }
        return pos;
    }
}
