package serialization;

import app.core.Lazy;
import app.core.LazyKt;

import app.lists.CollectionUtils;

import app.collections.Intrinsics;
import app.collections.Lambda;
import app.functional.ResultSupplier;
import app.reflect.ClassType;
import app.serialization.descriptors.ContextAwareDescriptors;
import app.serialization.descriptors.PolymorphicKinds;
import app.serialization.descriptors.SerialDescriptorFactory;
import app.serialization.internal.PolymorphicSerializerBase;

import java.lang.annotation.Annotation;
import java.util.List;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Serializer for values whose runtime class is a subtype of baseClass. Its descriptor has a "type"
 * string element and a contextual "value" element.
 */
public final class PolymorphicSerializer<T> extends PolymorphicSerializerBase<T> {
    private final ClassType<T> baseClass;
    private final Lazy descriptor;
    private List<? extends Annotation> annotations;

    public PolymorphicSerializer(ClassType<T> baseClass) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        this.baseClass = baseClass;
        this.annotations = CollectionUtils.emptyList();
        // Builds the descriptor on first use
        final class DescriptorSupplier extends Lambda<SerialDescriptor> implements ResultSupplier<SerialDescriptor> {
            @Override
            public final SerialDescriptor invoke() {

                // Open polymorphic descriptor with no type parameters, filled in by
                // PolymorphicDescriptorBuilder and then bound to baseClass through withContext.
                return ContextAwareDescriptors.withContext(SerialDescriptorFactory.build("kotlinx.serialization.Polymorphic", PolymorphicKinds.Open.INSTANCE, new SerialDescriptor[0], (new PolymorphicDescriptorBuilder(PolymorphicSerializer.this))), PolymorphicSerializer.this.getBaseClass());
            }

            DescriptorSupplier() {
                super(0);
            }
        }
        // PUBLICATION mode allows concurrent first calls to each build a descriptor, but every
        // caller gets the single published value. Building lazily lets the builder read fields set
        // above.
        this.descriptor = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DescriptorSupplier());
    }


    @Override
    public ClassType<T> getBaseClass() {
        return this.baseClass;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return (SerialDescriptor)this.descriptor.getValue();
    }

    @Override
    public String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.getBaseClass() + ")";
    }

    /**
     * Static accessor so PolymorphicDescriptorBuilder can read the private list. The constructor
     * sets it to an empty list.
     */
    public static final List getAnnotations(PolymorphicSerializer serializer) {
        return serializer.annotations;
    }
}
