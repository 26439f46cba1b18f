/*
 * IOException carrying a retryable flag and an error code; the retryable and fatal factories both
 * use code 1 and differ in the flag and in whether a cause is kept.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public class RecoverableIOException extends IOException {
    public final boolean retryable;
    public final int errorCode;

    public RecoverableIOException(@Nullable String msg, @Nullable Throwable cause, boolean z, int errCode) {
        super(msg, cause);
        this.retryable = z;
        this.errorCode = errCode;
    }

    public static RecoverableIOException retryable(@Nullable String str, @Nullable Throwable th) {
        return new RecoverableIOException(str, th, true, 1);
    }

    public static RecoverableIOException fatal(@Nullable String str) {
        return new RecoverableIOException(str, null, false, 1);
    }
}
