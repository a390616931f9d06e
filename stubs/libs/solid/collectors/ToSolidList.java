// Stand-in for Solid collections (konmik): collects a solid.stream.Stream into a SolidList.
package solid.collectors;

import java.util.ArrayList;

import solid.collections.SolidList;
import solid.functions.Func1;

public class ToSolidList {
    public static <T> Func1<Iterable<T>, SolidList<T>> toSolidList() {
        return new Func1<Iterable<T>, SolidList<T>>() {
            @Override
            public SolidList<T> call(Iterable<T> source) {
                ArrayList<T> items = new ArrayList<>();
                for (T item : source) {
                    items.add(item);
                }
                return new SolidList<>(items);
            }
        };
    }
}
