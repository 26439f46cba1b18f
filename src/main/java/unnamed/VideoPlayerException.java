/*
 * Builds player I/O errors with numeric error codes, turning certain exception types into fixed
 * codes.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class VideoPlayerException extends xg {
	public VideoPlayerException() {
		super(adjustErrorCode(2008, 1));
    }

    /**
     * The type argument is the error code and loadType is the type checked by adjustErrorCode.
     */
    public VideoPlayerException(IOException cause, int type, int loadType) {
        super(cause, adjustErrorCode(type, loadType));
    }

    public static VideoPlayerException fromIOException(IOException cause, zg dataSpec, int type) {
        int errorCode;
        String message = cause.getMessage();
        // SocketTimeoutException is a subclass of InterruptedIOException, so it must be checked
        // first or it would get code 1004.
        if (cause instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (cause instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && k21.n(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        if (errorCode == 2007) {
            // The cleartext case returns an ew instead of this class.
            return new ew(cause, dataSpec);
        }
        // The chosen code goes in as the error code, and the type argument becomes the load type.
        return new VideoPlayerException(cause, errorCode, type);
    }

    public VideoPlayerException(String message, int type) {
        super(message, adjustErrorCode(type, 1));
    }

    public VideoPlayerException(String message, @Nullable IOException cause, int type) {
        super(message, cause, adjustErrorCode(type, 1));
    }

    public static int adjustErrorCode(int errorCode, int type) {
        // Only code 2000 with type 1 changes. For example, (2000, 1) gives 2001, while (2000, 2)
        // and (2008, 1) are returned unchanged.
        return (errorCode == 2000 && type == 1) ? 2001 : errorCode;
    }
}
