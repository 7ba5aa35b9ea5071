package app.menu;

public interface MenuProvider<T> {
    T getMenu(String s);


    public final class DefaultImpls {

        /**
         * The last argument must be null; a non-null value signals a super call with defaults,
         * which is rejected.
         */
        public static Object getMenu(MenuProvider provider, String s, int i, Object object) {
            if (object != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getMenu");
            }
            // Bit 0 of the mask means the name was left at its default.
            return provider.getMenu((i & 1) != 0 ? null : s);
        }
    }
}
