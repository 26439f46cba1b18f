/*
 * Counting collection whose reads all go through one lock: counts maps an element to its count,
 * and list backs iteration. In the code here the fields start empty and are not changed.
 */
package unnamed;

import androidx.annotation.GuardedBy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class MultiSet<E> implements Iterable<E> {
  public final Object lock = new Object();
  @GuardedBy("lock")
  public final HashMap counts = new HashMap();
  @GuardedBy("lock")
  public Set<E> set = Collections.emptySet();
  @GuardedBy("lock")
  public List<E> list = Collections.emptyList();

  public final int countOf(E element) {
    synchronized (this.lock) {
      // An element that was never counted yields 0 rather than null.
      return this.counts.containsKey(element) ? ((Integer) this.counts.get(element)).intValue() : 0;
    }
  }

  @Override
  public final Iterator<E> iterator() {
    synchronized (this.lock) {
      // Only fetching the iterator is locked; iteration then runs on whatever list object was
      // current at that moment.
      return this.list.iterator();
    }
  }
}
