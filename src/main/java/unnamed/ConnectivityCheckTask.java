/*
 * Runs one network-dependent step for a request and its attempt number, choosing the path by the
 * current connectivity.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityCheckTask implements Runnable {
    public final hy0 owner;
    public final ov0 request;
    public final int attempt;
    public final Runnable callback;

    public ConnectivityCheckTask(hy0 owner, ov0 request, int attempt, Runnable callback) {
        this.owner = owner;
        this.request = request;
        this.attempt = attempt;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            owner.a_9.a(new r1(owner.a_6));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) owner.a.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // With no active network, or one that is not connected, an ey0 built from the same
            // request and attempt goes to owner.a_9. Otherwise, owner.a is called directly.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                owner.a_9.a(new ey0(owner, this.request, this.attempt));
            } else {
                owner.a(this.request, this.attempt);
            }
        } catch (bs0 e) {
            // On bs0 the request goes to owner.a_7 with the attempt number raised by one.
            owner.a_7.a(this.request, this.attempt + 1);
        } finally {
            // In finally, so the callback runs on every path, even when another exception escapes.
            this.callback.run();
        }
    }
}
