// Stand-in for data binding's DynamicUtil (not in the served library 1.3.1): unboxing that the generated bindings call.
package android.databinding;

public class DynamicUtil {
    /** A null box reads as the type's default value. */
    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }
}
