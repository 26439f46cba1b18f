/*
 * Splits a character sequence into an unmodifiable list by running a SeparatorIterator over it and
 * collecting every piece. The strategy must be a SeparatorStrategy, since split casts it. The
 * trimmer is CharMatcher.None and the limit Integer.MAX_VALUE; SplittingIterator copies both and
 * sets omitEmptyStrings to false.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Splitter {
    public final CharMatcher trimmer;
    public final Strategy strategy;
    public final int limit;

    public Splitter(Strategy strategy) {
        CharMatcher.None defaultTrimmer = CharMatcher.None.INSTANCE;
        this.strategy = strategy;
        this.trimmer = defaultTrimmer;
        this.limit = Integer.MAX_VALUE;
    }

    public abstract static class SplittingIterator extends AbstractIterator<String> {
        public int limit;
        public int offset = 0;
        public final boolean omitEmptyStrings;
        public final CharSequence toSplit;
        public final CharMatcher trimmer;

        public SplittingIterator(Splitter splitter, CharSequence input) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = false;
            this.limit = splitter.limit;
            this.toSplit = input;
        }
    }

    public interface Strategy {
    }

    public final List<String> split(CharSequence str) {
        // getClass throws NullPointerException on null input before any work starts.
        str.getClass();
        SeparatorStrategy separatorStrategy = (SeparatorStrategy) strategy;
        AbstractIterator<String> iterable = new SeparatorIterator(separatorStrategy, this, str);
        ArrayList arrayList = new ArrayList();
        while (iterable.hasNext()) {
            arrayList.add(iterable.next());
        }
        return Collections.unmodifiableList((List) arrayList);
    }
}
