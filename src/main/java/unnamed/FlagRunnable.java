/*
 * Runnable that calls update on its target with force, which the constructor sets to false.
 */
package unnamed;

public final class FlagRunnable implements Runnable {
    public final TaskCallback2 target;
    public final boolean force;

    public FlagRunnable(TaskCallback2 target) {
        this.target = target;
        force = false;
    }

    @Override
    public final void run() {
        target.update(force);
    }
}
