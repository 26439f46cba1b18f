/*
 * A Job that can also cancel a given CancellableJob child.
 */
package unnamed

public interface ChildJob : Job {
    public fun cancelChild(cancellable: CancellableJob)
}
