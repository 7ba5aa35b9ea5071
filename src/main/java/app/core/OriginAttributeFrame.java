/*
 * Attribute frame built from an attribute source. Its frame type is always the origin-attribute
 * constant, whatever the source holds.
 */
package app.core;

public final class OriginAttributeFrame extends AttributeFrame {
    public OriginAttributeFrame(AttributeSource attributeSource) {
        super(attributeSource);
    }

    @Override
    public final com.flurry.sdk.u1_2 getFrameType() {
        return com.flurry.sdk.u1_2.ORIGIN_ATTRIBUTE;
    }
}
