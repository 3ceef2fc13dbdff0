/*
 * One function object per conversion, chosen by the type code given at construction. Most codes
 * are stateless conversions between boxed wrappers: packed long points, sizes and offsets and
 * their float pairs, Dp and FloatValue, and Rect and RectF. Other codes act on their argument for
 * side effects and return Unit, such as marking render flags dirty, running a Function0, storing a
 * default property or advancing a node's animation. An argument of the wrong class for the code
 * throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * 按类型编号执行的转换函数。
 *
 * @see Function1
 */
public final class ValueConverter2 implements Function1 {
    /**
     * 转换类型编号。
     */
    public final int type;

    /**
     * 创建转换器实例。
     *
     * @param type 转换类型编号
     */
    public ValueConverter2(int type) {
        this.type = type;
    }

    /**
     * 执行转换操作。
     * 根据转换类型对输入对象进行处理。
     *
     * @param value 输入对象
     * @return 转换后的结果
     */
    @Override
    public final Object invoke(Object value) {
        switch (type) {
                // No-op returning Unit.
                case 0:
                {
                    return Unit.INSTANCE;
                }

                // Splits a link's span. When the link annotation provides any of its four styles,
                // the result holds the original value plus a copy over the same start and end. The
                // copy carries the first style, or a default TextStyleSpec when first is null.
                // Otherwise the result is a one-element list.
                case 1:
                {
                    EncodedValue encodedValue = ((EncodedValue) value);
                    Object encoded = encodedValue.encoded;
                    if (encoded instanceof LinkAnnotation) {
                        TextLinkStyles provide = ((LinkAnnotation) encoded).provide();

                        if (provide != null && (provide.first != null || provide.second != null || provide.third != null || provide.fourth != null)) {
                            TextStyleSpec textStyleSpec;

                            Object encoded2 = encodedValue.encoded;
                            encoded2.getClass();
                            TextLinkStyles provide2 = ((LinkAnnotation) encoded2).provide();

                            if (provide2 == null || provide2.first == null) {
                                textStyleSpec = new TextStyleSpec(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                            } else {
                                textStyleSpec = provide2.first;
                            }
                            return Lists.asList(new EncodedValue[]{
                                encodedValue,
                                new EncodedValue(encodedValue.start, encodedValue.end, textStyleSpec)
                            });
                        }
                    }
                    return Lists.asList(new EncodedValue[]{
                        encodedValue
                    });
                }

                // Stores Unit under the default key of PropertyKeyTable.
                case 2:
                {
                    ((PropertyMap) value).put(PropertyKeyTable.DEFAULT_KEY, Unit.INSTANCE);
                    return Unit.INSTANCE;
                }

                // Only a null check; the argument is otherwise untouched.
                case 3:
                {
                    ((PropertyMap) value).getClass();
                    return Unit.INSTANCE;
                }

                // Lets the shared animation driver update the node, then reacts only if its
                // position changed.
                case 4:
                {
                    ComposeNode composeNode = (ComposeNode) value;

                    long j = composeNode.position;

                    ((AnimationDriver) ComposeGlobals.provider.getValue()).update(composeNode, ComposeGlobals.spec, composeNode.duration);

                    long j2 = composeNode.position;
                    if (j != j2) {
                        AnimationState animationState = composeNode.animation;
                        if (animationState != null) {
                            // A new position before the animation's start time resets the node.
                            // Otherwise the time is recorded and, with no target, the offset
                            // becomes roundedValue of (1 − easing at 0) × position; e.g. easing
                            // 0.25 and position 200 give 0.75 × 200 = 150 before rounding.
                            if (animationState.startTime > j2) {
                                composeNode.reset();
                            } else {
                                animationState.lastTime = j2;
                                if (animationState.target == null) {
                                    animationState.offset = MultipartPartFactory.roundedValue((1.0d - animationState.easing.compute(0)) * composeNode.position);
                                }
                            }
                        } else {
                            // Without an animation, a change to position 0 starts nothing.
                            if (j2 != 0) {
                                composeNode.start();
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }

                // Runs the given function for its side effect.
                case 5:
                {
                    ((Function0) value).invoke();
                    return Unit.INSTANCE;
                }

                // Codes 6 and 26 both set the dirty flag after a null check.
                case 6:
                {
                    RenderFlags renderFlags = (RenderFlags) value;
                    renderFlags.getClass();
                    renderFlags.dirty = true;
                    return Unit.INSTANCE;
                }

                case 7:
                {
                    return new FloatValue(((Float) value));
                }

                case 8:
                {
                    return new FloatValue(((Integer) value));
                }

                case 9:
                {
                    // The cast truncates toward zero: 2.9 gives 2 and -2.9 gives -2.
                    return (int) ((FloatValue) value).value;
                }

                case 10:
                {
                    return new FloatValue(((Dp) value).value);
                }

                case 11:
                {
                    return new Dp(((FloatValue) value).value);
                }

                case 12:
                {
                    PackedPoint packedPoint = (PackedPoint) value;
                    // The high 32 bits hold x and the low 32 bits y, each as raw float bits; cases
                    // 14 and 16 unpack the same layout.
                    return new Point2F(Float.intBitsToFloat((int) (packedPoint.packed >> 32)), Float.intBitsToFloat((int) (packedPoint.packed & 4294967295L)));
                }

                case 13:
                {
                    Point2F point2F = (Point2F) value;
                    // The mask keeps y's sign-extended bits out of the high word where x goes;
                    // e.g. x = 1.0f (0x3F800000) and y = -1.0f (0xBF800000) pack to
                    // 0x3F800000BF800000. Cases 15 and 17 pack the same way.
                    return new PackedPoint((Float.floatToRawIntBits(point2F.y) & 4294967295L) | ((long) Float.floatToRawIntBits(point2F.x) << 32));
                }

                case 14:
                {
                    PackedSize packedSize = (PackedSize) value;
                    return new Point2F(Float.intBitsToFloat((int) (packedSize.packed >> 32)), Float.intBitsToFloat((int) (packedSize.packed & 4294967295L)));
                }

                case 15:
                {
                    Point2F point2F2 = (Point2F) value;
                    return new PackedSize((Float.floatToRawIntBits(point2F2.y) & 4294967295L) | ((long) Float.floatToRawIntBits(point2F2.x) << 32));
                }

                case 16:
                {
                    PackedFloats packedFloats = (PackedFloats) value;
                    return new Point2F(Float.intBitsToFloat((int) (packedFloats.packed >> 32)), Float.intBitsToFloat((int) (packedFloats.packed & 4294967295L)));
                }

                case 17:
                {
                    Point2F point2F3 = (Point2F) value;
                    return new PackedFloats((Float.floatToRawIntBits(point2F3.y) & 4294967295L) | ((long) Float.floatToRawIntBits(point2F3.x) << 32));
                }

                case 18:
                {
                    long j3 = ((Offset) value).packed;
                    // Both halves are read as signed ints, so a low word of 0xFFFFFFFE becomes y =
                    // -2.
                    return new Point2F((int) (j3 >> 32), (int) (j3 & 4294967295L));
                }

                case 19:
                {
                    Point2F point2F4 = (Point2F) value;
                    // Coordinates are rounded to the nearest int, e.g. (1.6, -2.4) packs x = 2
                    // high and y = -2 low.
                    return new Offset((Math.round(point2F4.y) & 4294967295L) | ((long) Math.round(point2F4.x) << 32));
                }

                case 20:
                {
                    long j4 = ((IntOffset) value).packed;
                    return new Point2F((int) (j4 >> 32), (int) (j4 & 4294967295L));
                }

                case 21:
                {
                    Point2F point2F5 = (Point2F) value;
                    int round = Math.round(point2F5.x);
                    // Unlike case 19, negative results clamp to 0: (-3.2, 4.5) rounds to -3 and 5
                    // and packs as 0 and 5.
                    if (round < 0) {
                        round = 0;
                    }
                    int round2 = Math.round(point2F5.y);
                    if (round2 < 0) {
                        round2 = 0;
                    }
                    return new IntOffset((round2 & 4294967295L) | ((long) round << 32));
                }

                case 22:
                {
                    Rect rect = (Rect) value;
                    return new RectF(rect.left, rect.top, rect.right, rect.bottom);
                }

                case 23:
                {
                    RectF rectF = (RectF) value;
                    return new Rect(rectF.left, rectF.top, rectF.right, rectF.bottom);
                }

                // Unboxes to a Float object; code 9 instead truncates to int.
                case 24:
                {
                    return Float.valueOf(((FloatValue) value).value);
                }

                // Builds a JavaScript statement that defines a function of the given name on a
                // namespace of window only if none exists yet; the function passes that name and
                // its options to invoke. A null name throws.
                case 25:
                {
                    String str = (String) value;
                    str.getClass();
                    return "window.wps." + str + " = window.wps." + str + " || function(options) { return invoke('" + str + "', options); };";
                }

                case 26:
                {
                    RenderFlags renderFlags2 = (RenderFlags) value;
                    renderFlags2.getClass();
                    renderFlags2.dirty = true;
                    return Unit.INSTANCE;
                }

                // Every other code, including any beyond 26, null-checks a Marker and returns
                // true.
                default:
                {
                    ((Marker) value).getClass();
                    return Boolean.TRUE;
                }
            }
    }
}
