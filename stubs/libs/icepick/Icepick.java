// Stand-in for Icepick (frankiesardo): saves and restores @State fields through the generated ...$$Icepick classes.
package icepick;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Icepick {
    private static final Map<Class<?>, Injector.Object<Object>> INJECTORS = new HashMap<>();
    private static final Injector.Object<Object> NO_OP = new Injector.Object<>();

    private Icepick() {
    }

    /**
     * Only the Bundle forms exist here; Icepick also has View overloads that take and return a
     * Parcelable.
     */
    public static <T> void saveInstanceState(T target, Bundle state) {
        injector(target.getClass()).save(target, state);
    }

    public static <T> void restoreInstanceState(T target, Bundle state) {
        injector(target.getClass()).restore(target, state);
    }

    /** The injector of the class or, failing that, of its nearest superclass that has one. */
    @SuppressWarnings("unchecked")
    private static synchronized Injector.Object<Object> injector(Class<?> cls) {
        Injector.Object<Object> injector = INJECTORS.get(cls);
        if (injector != null) return injector;
        String name = cls.getName();
        if (cls == Object.class || name.startsWith("android.") || name.startsWith("java.")) return NO_OP;
        try {
            injector = (Injector.Object<Object>) Class.forName(name + "$$Icepick").getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            injector = injector(cls.getSuperclass());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Unable to create the injector of " + name, e);
        }
        INJECTORS.put(cls, injector);
        return injector;
    }
}
