/*
 * Function object that PolymorphicSerializer passes to buildSerialDescriptor to fill in the
 * structure of its OPEN descriptor. It runs once per build, inside the serializer's lazy
 * initializer, and reads the base class and annotations back from the serializer it holds. The
 * type element is described by the plain String serializer. The value element is a contextual
 * placeholder with no children.
 */
package serialization;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Adds the "type" and "value" elements and the annotations to a polymorphic descriptor.
 */
final class PolymorphicDescriptorBuilder extends Lambda implements Function1 {
    final PolymorphicSerializer serializer;

    public final void buildDescriptor(ClassSerialDescriptorBuilder builder) {
        Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
        // The false flag makes the element required rather than optional.
        builder.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
        // The value descriptor's name embeds the base class simple name, so a base class Shape
        // gives kotlinx.serialization.Polymorphic<Shape>. The lambda passed to it adds no
        // elements.
        builder.element("value", SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + this.serializer.getBaseClass().getSimpleName() + ">", SerialKind.CONTEXTUAL.INSTANCE, new SerialDescriptor[0], it -> Unit.INSTANCE), CollectionsKt.emptyList(), false);
        builder.setAnnotations(PolymorphicSerializer.getAnnotations(this.serializer));
    }

    @Override
    public Object invoke(Object o) {
        // A non-builder argument fails here with ClassCastException.
        this.buildDescriptor((ClassSerialDescriptorBuilder) o);
        // The result is Unit.INSTANCE, a fixed unit-like value.
        return Unit.INSTANCE;
    }

    PolymorphicDescriptorBuilder(PolymorphicSerializer serializer) {
        super(1);
        this.serializer = serializer;
    }
}
