/*
 * Records a field's entries in a constant pool. The name and descriptor are always added as UTF-8
 * entries. The signature and the constant value are added only when non-null, and otherwise their
 * indexes stay 0. Instances can be chained through next.
 */
package unnamed;

public final class FieldEntryWriter {
    public final int access;
    public final int nameIndex;
    public final int descriptorIndex;
    public int signatureIndex;
    public int valueIndex;
    public DispatchHolder attributes;
    public AnnotationEntry annotationsHead;
    public AnnotationEntry invisibleAnnotations;
    public AnnotationEntry visibleTypeAnnotations;
    public AnnotationEntry invisibleTypeAnnotations;
    public FieldEntryWriter next = null;
    public final ConstantPoolTable constantPool;

    public FieldEntryWriter(
        ConstantPoolTable constantPool,
        int access,
        String name,
        String desc,
        String signature,
        Object value
    ) {
        super();
        this.constantPool = constantPool;
        this.access = access;
        this.nameIndex = constantPool.addUtf8(name);
        this.descriptorIndex = constantPool.addUtf8(desc);
        if (signature != null) {
            this.signatureIndex = constantPool.addUtf8(signature);
        }

        if (value != null) {
            // Keeps the index of the pool entry that addConstant returns for the value.
            this.valueIndex = constantPool.addConstant(value).index;
        }
    }
}
