/*
 * A singleton that resolves a class by its fully qualified name, returning null for a null name or
 * for a class that cannot be found.
 */
package app.util;

public final class ClassLookup {
    public static final ClassLookup INSTANCE = new ClassLookup();

    private ClassLookup() {
    }

    public final Class<?> loadClassOrNull(String className) {
        if (className == null) {
            return null;
        }
        try {
            // Only ClassNotFoundException is swallowed. Linkage or initialisation errors thrown by
            // forName still propagate.
            return Class.forName(className);
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }
}
