/*
 * A base for function references that keep a receiver, owner class, name, signature, arity and
 * flags, compare and hash on all of them plus isSuspend, and take toString from ls2.a. isSuspend
 * is false for every instance built by this constructor, the only one shown.
 */
package unnamed;

import java.io.Serializable;

public abstract class ReflectiveFunctionRef implements w11, Serializable {
    public final int arity;
    public final Class ownerClass;
    public final int flags;
    public final String name;
    public final String signature;
    public final Object receiver;
    public final boolean isSuspend;

    public ReflectiveFunctionRef(int arity, int flags, Class ownerClass, Object receiver, String name, String signature) {
        this.receiver = receiver;
        this.ownerClass = ownerClass;
        this.name = name;
        this.signature = signature;
        this.isSuspend = false;
        this.arity = arity;
        // Stores flags shifted right by one, dropping bit 0: 5 becomes 2, so references whose
        // passed flags differ only in bit 0 compare equal.
        this.flags = flags >> 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof ReflectiveFunctionRef) {
            ReflectiveFunctionRef other = (ReflectiveFunctionRef) obj;
            // receiver, ownerClass, name and signature must be non-null, since equals and hashCode
            // call methods on each.
            return this.isSuspend == other.isSuspend
                    && this.arity == other.arity
                    && this.flags == other.flags
                    && this.receiver.equals(other.receiver)
                    && this.ownerClass.equals(other.ownerClass)
                    && this.name.equals(other.name)
                    && this.signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public final int getArity() {
        return arity;
    }

    @Override
    public final int hashCode() {
        int result = receiver.hashCode() * 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, folded in with
        // the 31 multiplier.
        return ((IoUtils.hashCombineString(IoUtils.hashCombineString((ownerClass.hashCode() + result) * 31, name, 31), signature, 31)
                + (isSuspend ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public final String toString() {
        return ls2.a(this);
    }
}
