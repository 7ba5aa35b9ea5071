package serialization;

import app.core.IdleState;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.functional.Transformer;

import app.collections.StringCompanion;
import app.collections.Intrinsics;
import app.collections.Lambda;

import app.serialization.builtins.BuiltinSerializers;
import app.serialization.descriptors.DescriptorBuilder;
import app.serialization.descriptors.SerialDescriptorFactory;
import app.serialization.descriptors.SerialKinds;

/**
 * Adds the "type" and "value" elements and the annotations to a polymorphic descriptor.
 */
final class PolymorphicDescriptorBuilder extends Lambda implements Transformer {
    final PolymorphicSerializer serializer;

    /**
     * "type" is added before "value", so the two elements get indices 0 and 1 in that order.
     */
    public final void buildDescriptor(DescriptorBuilder builder) {
        // The "$this$buildSerialDescriptor" string is only the name used in the null-check
        // message.
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        DescriptorBuilder.element(builder, "type", BuiltinSerializers.stringSerializer(StringCompanion.INSTANCE).getDescriptor(), null, false, 12, null);
        // The name embeds the simple name, so base class Animal gives
        // "kotlinx.serialization.Polymorphic<Animal>". Its kind is contextual, so its structure is
        // not fixed here.
        DescriptorBuilder.element(builder, "value", SerialDescriptorFactory.buildWithDefaults("kotlinx.serialization.Polymorphic<" + this.serializer.getBaseClass().getSimpleName() + ">", SerialKinds.Contextual.INSTANCE, new SerialDescriptor[0], null, 8, null), null, false, 12, null);
        builder.setAnnotations(PolymorphicSerializer.getAnnotations(this.serializer));
    }

    @Override
    public Object invoke(Object o) {
        this.buildDescriptor((DescriptorBuilder) o);
        // The result is IdleState.INSTANCE, a fixed unit-like value.
        return IdleState.INSTANCE;
    }

    PolymorphicDescriptorBuilder(PolymorphicSerializer serializer) {
        super(1);
        this.serializer = serializer;
    }
}
