/*
 * Serializable ParameterizedType built from an owner, a raw type and type arguments, all
 * canonicalized through TaskScheduler at construction. Equality is checked against any
 * ParameterizedType through TaskScheduler.typesEqual. The argument array is copied on the way in
 * and on the way out, so callers cannot change the stored arguments.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type type, Type type2, Type... typeArr) {
        Objects.requireNonNull(type2);
        // A raw Class that is non-static and declared inside another class needs an explicit
        // owner; top-level and static nested classes may omit it.
        if (type == null && (type2 instanceof Class)) {
            Class cls = (Class) type2;
            if (!Modifier.isStatic(cls.getModifiers()) && cls.getDeclaringClass() != null) {
                Errors.illegalArgument(type2, "Must specify owner type for ");
                throw null;
            }
        }
        this.ownerType = type == null ? null : TaskScheduler.canonicalize(type);
        this.rawType = TaskScheduler.canonicalize(type2);
        // Cloning keeps later changes to the caller's array out of this instance.
        Type[] arguments = (Type[]) typeArr.clone();
        this.typeArguments = arguments;
        // Each argument must be non-null and not primitive, and is then replaced in place by its
        // canonical form.
        for (int i = 0; i < arguments.length; i++) {
            Objects.requireNonNull(arguments[i]);
            TaskScheduler.checkNotPrimitive(this.typeArguments[i]);
            Type[] current = this.typeArguments;
            current[i] = TaskScheduler.canonicalize(current[i]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterizedType) && TaskScheduler.typesEqual(this, (ParameterizedType) obj);
    }

    @Override
    public final Type[] getActualTypeArguments() {
        return (Type[]) this.typeArguments.clone();
    }

    @Override
    public final Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public final Type getRawType() {
        return this.rawType;
    }

    @Override
    public final int hashCode() {
        // Owner, raw type and arguments are combined by XOR, and a null owner contributes 0.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        Type type = this.ownerType;
        return (type != null ? type.hashCode() : 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        Type[] arguments = this.typeArguments;
        if (arguments.length == 0) {
            return TaskScheduler.typeToString(this.rawType);
        }
        // The text is the raw type followed by the arguments in angle brackets, separated by ", ".
        // The owner is not shown, and the builder is sized at about 30 characters per type.
        StringBuilder sb = new StringBuilder((arguments.length + 1) * 30);
        sb.append(TaskScheduler.typeToString(this.rawType));
        sb.append("<");
        sb.append(TaskScheduler.typeToString(arguments[0]));
        for (int i = 1; i < arguments.length; i++) {
            sb.append(", ");
            sb.append(TaskScheduler.typeToString(arguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
