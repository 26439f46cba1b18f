/*
 * Notifier callback that casts each notified object to Loader and runs execute on it; an object
 * that is not a Loader throws ClassCastException.
 */
package unnamed;

public final class NotifyCallback implements Notifier.Callback {
    public final Loader.Listener listener;
    public final boolean keepAlive;

    public NotifyCallback(Loader.Listener listener, boolean keepAlive) {
        this.listener = listener;
        this.keepAlive = keepAlive;
    }

    @Override
    public final void notify(Object obj) {
        ((Loader) obj).execute();
    }
}
