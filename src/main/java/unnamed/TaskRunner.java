/*
 * Runnable that executes a load request's worker and, once execute returns, releases the
 * releasable it read from the request beforehand.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final LoadRequest host;

    public TaskRunner(LoadRequest loadRequest) {
        this.host = loadRequest;
    }

    @Override
    public final void run() {
        LoadRequest loadRequest = this.host;
        Releasable releasable = loadRequest.releasable;
        ((Worker) loadRequest.worker).execute();
        releasable.release();
    }
}
