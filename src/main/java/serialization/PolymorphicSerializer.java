/*
 * Open polymorphic serializer for subtypes of one base class. Its descriptor is built lazily:
 * buildSerialDescriptor with kind OPEN, filled in by PolymorphicDescriptorBuilder and then tied to
 * the base class through withContext. The builder reads the base class and the annotation list
 * back from this instance. The annotation list is assigned only in the constructor, where it is
 * set to an empty list, so every descriptor built here carries no annotations.
 */
package serialization;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class PolymorphicSerializer<T> extends AbstractPolymorphicSerializer<T> {
    private final KClass<T> baseClass;
    /**
     * PUBLICATION mode allows concurrent first reads to run the builder more than once, but every
     * caller gets the first value stored.
     */
    private final Lazy descriptor;
    private List<? extends Annotation> annotations;

    public PolymorphicSerializer(KClass<T> baseClass) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        this.baseClass = baseClass;
        this.annotations = CollectionsKt.emptyList();
        // Builds the descriptor on first use
        final class DescriptorSupplier extends Lambda<SerialDescriptor> implements Function0<SerialDescriptor> {
            @Override
            public final SerialDescriptor invoke() {

                return ContextAwareKt.withContext(SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], (new PolymorphicDescriptorBuilder(PolymorphicSerializer.this))), PolymorphicSerializer.this.getBaseClass());
            }

            DescriptorSupplier() {
                super(0);
            }
        }
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorSupplier());
    }


    @Override
    public KClass<T> getBaseClass() {
        return this.baseClass;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The first call builds the descriptor. Later calls return that same stored object.
        return (SerialDescriptor)this.descriptor.getValue();
    }

    @Override
    public String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.getBaseClass() + ")";
    }

    /**
     * Static accessor so that PolymorphicDescriptorBuilder can read the private annotation list.
     */
    public static final List getAnnotations(PolymorphicSerializer serializer) {
        return serializer.annotations;
    }
}
