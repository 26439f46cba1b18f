/*
 * Cancellation exception tied to a Job, compared by message, job and cause, and built without a
 * stack trace. toString appends the job, so logs show which job was cancelled.
 */
package unnamed

import java.util.concurrent.CancellationException

class JobCancellationException(
    message: String,
    cause: Throwable?,
    val job: Job
) : CancellationException(message) {
    init {
        if (cause != null) initCause(cause)
    }

    override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException && other.message == this.message && other.job == this.job && other.cause == this.cause

    override fun hashCode() = (message!!.hashCode() * 31 + job.hashCode()) * 31 + (cause?.hashCode() ?: 0)

    /**
     * Skipping stack capture makes construction cheap; the trace of this exception is always
     * empty.
     */
    override fun fillInStackTrace(): Throwable {
        setStackTrace(emptyArray())
        return this
    }


    override fun toString(): String = super.toString() + "; job=$job"
}
