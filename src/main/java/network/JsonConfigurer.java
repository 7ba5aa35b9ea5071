package network;

import e9.a0_2;

import app.functional.l_2;

import app.collections.s_2;

final class JsonConfigurer extends s_2 implements l_2 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    JsonConfigurer() {
        super(1);
    }

    /**
     * Adapts configure to a one-argument function: it casts the argument and always returns
     * a0_2.a.
     */
    @Override
    public Object m(Object obj) {
        configure((ja.c_2) obj);
        return a0_2.a;
    }

    public final void configure(ja.c_2 Json) {
        Json.e(true);
    }
}
