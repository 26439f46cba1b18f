/*
 * Receives a start event and per-task add, remove and change notifications.
 */
package unnamed;

public interface TransferListener {
    void onStart();

    void onItemAdded(TransferTask task, boolean init);

    void onItemRemoved(TransferTask task, boolean success);

    void onItemChanged(TransferTask task, boolean successful, int ret);
}
