/*
 * Two-argument combiners chosen by opCode and shared as singleton instances. opCodes 0 to 2 return
 * the first argument. For 0 and 2 the second argument is also cast and unboxed, so a null or
 * wrongly typed second argument still throws. opCode 3 merges two LabeledValue objects field by
 * field, 4 picks the first non-null argument, and any other opCode compares the order values of
 * two NodeChain objects.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class CombineOperator extends Lambda<Object> implements BinaryFunction {
    public static final CombineOperator FLOAT_FIRST = new CombineOperator(2, 0);
    public static final CombineOperator STRING_FIRST = new CombineOperator(2, 1);
    public static final CombineOperator BOOLEAN_FIRST = new CombineOperator(2, 2);
    public static final CombineOperator PAIR_MERGE = new CombineOperator(2, 3);
    public static final CombineOperator NULL_FALLBACK = new CombineOperator(2, 4);
    public static final CombineOperator FLOAT_COMPARE = new CombineOperator(2, 5);
    public final int opCode;

    public CombineOperator(int arity, int opCode) {
        super(arity);
        this.opCode = opCode;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (opCode) {
            case 0:
                Float floatValue = (Float) firstArg;
                ((Number) secondArg).floatValue();
                return floatValue;
            case 1:
                String str = (String) firstArg;
                String str2 = (String) secondArg;
                return str;
            case 2:
                Boolean boolValue = (Boolean) firstArg;
                ((Boolean) secondArg).booleanValue();
                return boolValue;
            case 3:
                // Each field comes from the first value when it is non-null, else from the
                // fallback, which must then be non-null. Example: label "a" with no animation,
                // merged with fallback "b" with anim, gives "a" with anim.
                LabeledValue labeled = (LabeledValue) firstArg;
                LabeledValue fallback = (LabeledValue) secondArg;
                String str3 = labeled == null ? null : labeled.label;
                if (str3 == null) {
                    str3 = fallback.label;
                }
                Animation animation = labeled == null ? null : labeled.animation;
                if (animation == null) {
                    animation = fallback.animation;
                }
                return new LabeledValue(str3, animation);
            case 4:
                return firstArg == null ? secondArg : firstArg;
            default:
                // Returns Float.compare of the two orderKey values, counting a missing entry as 0.
                // Example: order 2.0 against a missing entry gives a positive result.
                NodeChain nodeChain = (NodeChain) firstArg;
                NodeChain nodeChain2 = (NodeChain) secondArg;
                PropertyMap propertyMap = nodeChain.state;
                PropertyKey orderKey = PropertyKeyTable.orderKey;
                Object obj = propertyMap.values.get(orderKey);
                float floatValue2 = ((Number) (obj == null ? Float.valueOf(0.0f) : obj)).floatValue();
                PropertyMap propertyMap2 = nodeChain2.state;
                Object obj2 = propertyMap2.values.get(orderKey);
                return Float.compare(floatValue2, ((Number) (obj2 != null ? obj2 : Float.valueOf(0.0f))).floatValue());
        }
    }
}
