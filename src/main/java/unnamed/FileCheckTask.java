/*
 * Routes a load request to one of two executors: requests whose URI is already in the disk cache,
 * or whose scheme is assets, file or drawable, go to the cached executor; every other request goes
 * to the task executor.
 */
package unnamed;

public final class FileCheckTask implements Runnable {
    public final ResourceLoader loader;
    public final LoadRequest request;

    public FileCheckTask(ResourceLoader loader, LoadRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        boolean isExits = loader.config.diskCache.get(request.uri).exists();
        boolean isLocal = true;
        if (!isExits) {
            ImageSource.Scheme scheme = ImageSource.Scheme.fromUri(request.uri);
            if (scheme != ImageSource.Scheme.ASSETS && scheme != ImageSource.Scheme.FILE && scheme != ImageSource.Scheme.DRAWABLE) {
                isLocal = false;
            }
        }
        // Executors are initialised before either is used.
        loader.initExecutors();
        if (isLocal) {
            loader.cachedTaskExecutor.execute(request);
        } else {
            loader.taskExecutor.execute(request);
        }
    }
}
