/*
 * Abstract buffer with a start time that subclasses clear through flush; a Listener receives each
 * chunk when it completes.
 */
package unnamed;

public abstract class TimedChunk extends BaseBuffer {
    public long startTimeUs;
    
    public abstract void flush();
    
    public interface Listener<S extends TimedChunk> {
        void onCompleted(S chunk);
    }
}
