/*
 * Starts an ad preload; the loader is registered with the host only after its load callback
 * reports success.
 */
package unnamed;

public final class AdLoadTask implements Runnable {
    public final AdHost host;
    public final AdPreloader adLoader;
    public final AdRequestInfo adRequest;

    public AdLoadTask(AdHost host, AdPreloader adLoader, AdRequestInfo adRequest){
        this.host = host;
        this.adLoader = adLoader;
        this.adRequest = adRequest;
    }

    @Override
    public final void run(){
        adLoader.load(new AdLoadCallback() {
            @Override
            public final void onAdLoaded() {
                AdHost host = AdLoadTask.this.host;
                // Registration happens inside the callback, so a load that never succeeds leaves
                // no entry under this key.
                host.loaders.put(AdLoadTask.this.adRequest.key, AdLoadTask.this.adLoader);
            }
        });
    }
}
