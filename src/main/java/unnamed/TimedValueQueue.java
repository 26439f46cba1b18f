/*
 * Queue of values kept in strictly increasing timestamp order in a ring buffer that doubles when
 * full. add clears everything when a timestamp is not later than the newest, and getFloorValue
 * removes entries up to a time and returns the last one removed.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class TimedValueQueue<V> {
    private static final int INITIAL_BUFFER_SIZE = 10;

    public long[] timestamps;
    public V[] values;

    public int head;

    public int count;

    public TimedValueQueue() {
        timestamps = new long[INITIAL_BUFFER_SIZE];
        values = (V[]) new Object[INITIAL_BUFFER_SIZE];
    }

    @Nullable
    public final synchronized V getFloorValue(long timestamp) {
        return popUntil(timestamp, true);
    }

    public final synchronized void add(long timestamp, V value) {
        if (count > 0) {
            // Newest entry's index: head 8, count 4, capacity 10 gives (8+4-1)%10 = 1.
            int lastIndex = (head + count - 1) % values.length;
            if (timestamp <= timestamps[lastIndex]) {
                // A repeated or earlier timestamp discards every queued entry, keeping order
                // strictly increasing.
                clear();
            }
        }
        grow();
        int tail = (head + count) % values.length;
        timestamps[tail] = timestamp;
        values[tail] = value;
        count++;
    }

    public final synchronized void clear() {
        head = 0;
        count = 0;
        Arrays.fill(values, null);
    }

    public final void grow() {
        if (count < values.length) {
            return;
        }
        int capacity = values.length * 2;
        long[] newTimestamps = new long[capacity];
        @SuppressWarnings("unchecked")
        V[] newValues = (V[]) new Object[capacity];
        // Unwraps the ring: entries from head to the array end move first, then the wrapped part
        // from 0 to head, so the oldest lands at index 0.
        int length = values.length - head;
        System.arraycopy(timestamps, head, newTimestamps, 0, length);
        System.arraycopy(values, head, newValues, 0, length);
        if (head > 0) {
            System.arraycopy(timestamps, 0, newTimestamps, length, head);
            System.arraycopy(values, 0, newValues, length, head);
        }
        timestamps = newTimestamps;
        values = (V[]) newValues;
        head = 0;
    }

    @Nullable
    public final V popUntil(long timestamp, boolean stopAtTimestamp) {
        V value = null;
        long previousTimeDiff = Long.MAX_VALUE;
        while (count > 0) {
            long timeDiff = timestamp - timestamps[head];
            // With stopAtTimestamp false, a later entry is also removed if strictly closer than
            // the previous one; e.g. entries 10 and 20 at time 15 give diffs 5 and -5, so it stops
            // and returns 10's value.
            if (timeDiff < 0 && (stopAtTimestamp || -timeDiff >= previousTimeDiff)) {
                break;
            }
            previousTimeDiff = timeDiff;
            value = removeFirst();
        }
        return value;
    }

    @Nullable
    public final V removeFirst() {
        ShareMessages.checkState(count > 0);
        V removedValue = values[head];
        values[head] = null;
        head = (head + 1) % values.length;
        count--;
        return removedValue;
    }
}
