// Stand-in for Solid collections (konmik): an immutable list whose streams are those of solid.stream (streams 3.0.1).
package solid.collections;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import solid.functions.Func1;
import solid.stream.Stream;

public class SolidList<T> extends AbstractList<T> {
    private static final SolidList<Object> EMPTY = new SolidList<>(Collections.emptyList());

    private final List<T> items;

    /** Copies the items, so later changes to the source do not show here; every change method throws. */
    public SolidList(Collection<? extends T> items) {
        this.items = new ArrayList<>(items);
    }

    @SuppressWarnings("unchecked")
    public static <T> SolidList<T> empty() {
        return (SolidList<T>) EMPTY;
    }

    public static <T> Stream<T> stream(Iterable<T> source) {
        return Stream.stream(source);
    }

    public Stream<T> filter(Func1<? super T, Boolean> predicate) {
        return Stream.stream(this).filter(predicate);
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
