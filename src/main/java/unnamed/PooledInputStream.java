/*
 * Wraps another stream, forwarding each call to delegate and storing the IOException from any
 * failed read or skip in exception, so the failure can be read back later even if a caller
 * swallowed it. delegate must be set before any call. The static POOL deque is guarded by its own
 * monitor and starts empty.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class PooledInputStream extends InputStream {

    @GuardedBy("POOL")
    public static final ArrayDeque<PooledInputStream> POOL;

    public InputStream delegate;
    public IOException exception;

    static {
        char[] charTable = Utils.CHAR_TABLE;
        POOL = new ArrayDeque<>(0);
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        try {
            return delegate.read(buffer);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        try {
            return delegate.read(buffer, byteOffset, byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        try {
            return delegate.skip(byteCount);
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }

    @Override
    public final int available() throws IOException {
        return delegate.available();
    }

    @Override
    public final void close() throws IOException {
        delegate.close();
    }

    @Override
    public final void mark(int readAheadLimit) {
        delegate.mark(readAheadLimit);
    }

    @Override
    public final synchronized void reset() throws IOException {
        delegate.reset();
    }

    @Override
    public final boolean markSupported() {
        return delegate.markSupported();
    }

    @Override
    public final int read() throws IOException {
        try {
            return delegate.read();
        } catch (IOException e) {
            exception = e;
            throw e;
        }
    }
}
