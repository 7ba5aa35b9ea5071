package network;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class JsonConfigurer extends Lambda implements Function1 {
    public static final JsonConfigurer INSTANCE = new JsonConfigurer();

    JsonConfigurer() {
        super(1);
    }

    /**
     * Adapts configure to a one-argument function: it casts the argument and always returns
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object obj) {
        configure((kotlinx.serialization.json.JsonBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void configure(kotlinx.serialization.json.JsonBuilder Json) {
        Json.setIgnoreUnknownKeys(true);
    }
}
