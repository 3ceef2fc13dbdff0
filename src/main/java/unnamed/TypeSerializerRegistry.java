package unnamed;

import kotlin.UByteArray;
import kotlin.UInt;
import kotlin.UIntArray;
import kotlin.ULong;
import kotlin.ULongArray;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.uuid.Uuid;

/**
 * Registry from class keys to built-in serializers. It is filled once during class initialization
 * and then published through the serializers field.
 */
public abstract class TypeSerializerRegistry {
    public static final ClassMap serializers;

    static {
        ClassMap result = new ClassMap(8);
        result.put(Reflection.getOrCreateKotlinClass(String.class), StringSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(char.class), CharSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(char[].class), CharArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(double.class), DoubleSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(double[].class), DoubleArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(float.class), FloatSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(float[].class), FloatArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(long.class), LongSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(long[].class), LongArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(ULong.class), ULongSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(int.class), IntSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(int[].class), IntArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(UInt.class), UIntSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(short.class), ShortSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(short[].class), ShortArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(UnsignedShort.class), UShortSerializer.instance);
        result.put(Reflection.getOrCreateKotlinClass(byte.class), ByteSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(byte[].class), ByteArraySerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(UnsignedByte.class),UByteSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(boolean.class), BooleanSerializer.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(boolean[].class), BooleanArrayAdapter.INSTANCE);
        result.put(Reflection.getOrCreateKotlinClass(Unit.class), UnitSerializer.descriptor);
        result.put(Reflection.getOrCreateKotlinClass(Void.class), NothingSerializer.INSTANCE);
        // Each optional type gets its own try block, so a type whose class cannot be loaded at run
        // time is skipped without losing the entries that follow.
        try {
            // never taken; lets the catch clause name ClassNotFoundException
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassKey key = Reflection.getOrCreateKotlinClass(ExtraTypeHolder.class);
            // Reading the static field forces ExtraTypeHolder to load and initialize inside the
            // try, so a failure there is caught here and its serializer is not registered.
            int marker = ExtraTypeHolder.marker;
            result.put(key, ExtraSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            result.put(Reflection.getOrCreateKotlinClass(ULongArray.class), LongArraySchema.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            result.put(Reflection.getOrCreateKotlinClass(UIntArray.class), UIntArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            result.put(Reflection.getOrCreateKotlinClass(ShortArray.class), ShortArrayTypeAdapter.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            result.put(Reflection.getOrCreateKotlinClass(UByteArray.class), UByteArraySerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            result.put(Reflection.getOrCreateKotlinClass(Uuid.class), UuidSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException error) {
        }
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            ClassKey key = Reflection.getOrCreateKotlinClass(ObjectHolder.class);
            // Touching INSTANCE loads and initializes ObjectHolder inside the try, so its
            // serializer is registered only if that succeeds.
            ObjectHolder holder = ObjectHolder.INSTANCE;
            result.put(key, ObjectSerializer.INSTANCE);
        } catch (NoClassDefFoundError | ClassNotFoundException e) {
        }
        // MapUtils.immutable is applied only after every put, so the field is assigned once, with
        // all available entries already in place.
        serializers = MapUtils.immutable(result);
    }
}
