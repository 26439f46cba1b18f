/*
 * Maps each key to a group of values and records the total value count. Instances come from the
 * builder returned by f(): b() collects values per key, and a() copies them into the final
 * structure.
 */
package unnamed;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class gy<K, V> extends jy<K, V> {
    public gy(hy<K, fy<V>> map, int size) {
        super(map, size);
    }

    public static <K, V> gy.a<K, V> f() {
        return new gy.a<>();
    }

    public static final class a<K, V> extends jy.a<K, V> {

        @CanIgnoreReturnValue
        public final gy.a<K, V> b(K key, V... values) {
            Iterable valueList = Arrays.asList(values);
            Collection collection = (Collection) this.a.get(key);
            if (collection != null) {
                Iterator it = valueList.iterator();
                while (it.hasNext()) {
                    Object value = it.next();
                    qg.e(key, value);
                    collection.add(value);
                }
            } else {
                Iterator iterator = valueList.iterator();
                if (iterator.hasNext()) {
                    ArrayList arrayList = new ArrayList();
                    while (iterator.hasNext()) {
                        Object value = iterator.next();
                        qg.e(key, value);
                        arrayList.add(value);
                    }
                    this.a.put(key, arrayList);
                }
            }
            return this;
        }

        /**
         * An empty builder returns the shared bm.a. Otherwise, keys whose copied group is empty
         * are dropped, and the size sums the rest; for example, x → [1, 2] and y → [3] give 3.
         */
        public final gy<K, V> a() {
            Set entrySet = this.a.entrySet();
            if (entrySet.isEmpty()) {
                return bm.a;
            }
            int size = 0;
            hy.a mapBuilder = new hy.a(((zc.a) entrySet).this$0.c);
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                fy values = fy.j((Collection) entry.getValue());
                if (!values.isEmpty()) {
                    mapBuilder.c(key, values);
                    size += values.size();
                }
            }
            return new gy<>(mapBuilder.a(), size);
        }
    }
}
