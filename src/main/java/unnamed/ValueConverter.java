/*
 * A single Function1 class whose caseIndex picks one of many small conversions. These include
 * packing points into longs and back, serializer lookup, render-flag updates, property-map writes,
 * text cursor offsets, JSON text for an event envelope, and building a LayoutWeight from a list.
 * The SessionStore constructor always selects case 15 and ignores its argument. The int
 * constructor accepts any index, and values outside 0..28 go to the default branch. Every case
 * runs inside one try, so checked exceptions escape unwrapped.
 */
package unnamed;

import android.content.res.Resources;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import kotlin.text.Charsets;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

public final class ValueConverter implements Function1 {
    /**
     * Fixed at construction; it selects the switch branch on every invoke.
     */
    public final int caseIndex;

    public ValueConverter(SessionStore store) {
        this.caseIndex = 15;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int caseIndex = this.caseIndex;
            Object result = null;
            Unit unit = Unit.INSTANCE;
            switch (caseIndex) {
                case 0:
                    PropertyMap receiver = (PropertyMap) obj;
                    ObservableListener[] listeners = PropertyKeys.listeners;
                    // Stores Unit under markerKey, so the presence of the key is what carries the
                    // information.
                    receiver.set(PropertyKeyTable.markerKey, unit);
                    return unit;
                case 1:
                    OffsetValue packedOffset = (OffsetValue) obj;
                    // The packed value is masked and compared with a fixed marker. Any other value
                    // is split: x comes from the high 32 bits and y from the low 32 bits, each
                    // reinterpreted as float bits.
                    if ((9223372034707292159L & packedOffset.packedValue) != 9205357640488583168L) {
                        long packed = packedOffset.packedValue;
                        long lowMask = 4294967295L;
                        float intBitsToFloat = Float.intBitsToFloat((int) (packed >> 32));
                        long packedLow = packedOffset.packedValue;
                        result = new Point2F(intBitsToFloat, Float.intBitsToFloat((int) (packedLow & lowMask)));
                    } else {
                        result = UnspecifiedPoint.UNSPECIFIED;
                    }
                    return result;
                case 2:
                    Point2F point2F2 = (Point2F) obj;
                    float f = point2F2.x;
                    float f2 = point2F2.y;
                    // This is the inverse of case 1: x's raw bits go to the high half and y's to
                    // the low half. Masking y's bits with 0xFFFFFFFF stops a negative int from
                    // sign-extending over x. Example: for (1f, -1f), 1f's bits stay above and
                    // -1f's bits fill only the low word.
                    long floatToRawIntBits = Float.floatToRawIntBits(f);
                    long floatToRawIntBits2 = (floatToRawIntBits << 32) | (Float.floatToRawIntBits(f2) & 4294967295L);
                    return new OffsetValue(floatToRawIntBits2);
                case 3:
                    return Boolean.valueOf(obj == null);
                case 4:
                    KClass kotlinClass = (KClass) obj;
                    KSerializer classRef = ClassMapper.toClassRef(kotlinClass);
                    // No registered serializer was found: interfaces get a PolymorphicSerializer,
                    // and other classes yield null.
                    if (classRef == null) {
                        if (ComposeUtils.toJavaClass(kotlinClass).isInterface()) {
                            classRef = new kotlinx.serialization.PolymorphicSerializer(kotlinClass);
                        } else {
                            classRef = null;
                        }
                    }
                    return classRef;
                case 5:
                    KClass kotlinClass2 = (KClass) obj;
                    KSerializer classRef2 = ClassMapper.toClassRef(kotlinClass2);
                    // Same lookup as case 4, but a found serializer is wrapped so it accepts null
                    // values. When none is found, the result is still null.
                    if (classRef2 == null && ComposeUtils.toJavaClass(kotlinClass2).isInterface()) {
                        classRef2 = new kotlinx.serialization.PolymorphicSerializer(kotlinClass2);
                    }
                    if (classRef2 != null) {
                        return BuiltinSerializersKt.getNullable(classRef2);
                    }
                    return null;
                case 6:
                    return OffsetRange.startOffset((OffsetRange) obj, 4);
                case 7:
                    return OffsetRange.endOffset((OffsetRange) obj, 4);
                case 8:
                    return OffsetRange.startOffset((OffsetRange) obj, 5);
                case 9:
                    return OffsetRange.endOffset((OffsetRange) obj, 5);
                case 10:
                    NavOptionsBuilder options = (NavOptionsBuilder) obj;
                    TaskScheduler.schedule(options);
                    return unit;
                case 11:
                    NavOptionsBuilder options2 = (NavOptionsBuilder) obj;
                    TaskScheduler.schedule(options2);
                    return unit;
                case 12:
                    LongBitSet longBitSet = (LongBitSet) obj;
                    ValueConverter receiver2 = TagRegistry.converter;
                    return unit;
                case 13:
                    RenderFlags renderFlags = (RenderFlags) obj;
                    renderFlags.getClass();
                    // Marks layout and draw as dirty and clears the measure flag; case 14 does the
                    // same and also forces a redraw.
                    renderFlags.layoutDirty = true;
                    renderFlags.measureDirty = false;
                    renderFlags.drawDirty = true;
                    return unit;
                case 14:
                    RenderFlags renderFlags2 = (RenderFlags) obj;
                    renderFlags2.getClass();
                    renderFlags2.forceRedraw = true;
                    renderFlags2.layoutDirty = true;
                    renderFlags2.measureDirty = false;
                    renderFlags2.drawDirty = true;
                    return unit;
                case 15:
                    EventEnvelope eventEnvelope = (EventEnvelope) obj;
                    // updated_at is always present. When stage_id is set, it is inserted at index
                    // 0 so it leads the object. Each later field is appended in the order below,
                    // and only when non-null, giving for example
                    // {"stage_id":…,"updated_at":…,"record_status":…}.
                    ArrayList asMutableList = Lists.asMutableList(new String[]{LogHelper.keyValue("\"updated_at\":", eventEnvelope.updatedAt)});
                    String str = eventEnvelope.stageId;
                    if (str != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("\"stage_id\":");
                        sb.append(SessionStore.quoteJson(str));
                        asMutableList.add(0, sb.toString());
                    }
                    String str2 = eventEnvelope.recordStatus;
                    if (str2 != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append("\"record_status\":");
                        sb2.append(SessionStore.quoteJson(str2));
                        asMutableList.add(sb2.toString());
                    }
                    String str3 = eventEnvelope.stepId;
                    if (str3 != null) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("\"last_step_id\":");
                        sb3.append(SessionStore.quoteJson(str3));
                        asMutableList.add(sb3.toString());
                    }
                    Boolean bool = eventEnvelope.sessionTerminal;
                    // session_terminal is written for both true and false whenever it is present,
                    // while has_terminal appears only when true.
                    if (bool != null) {
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append("\"session_terminal\":");
                        sb4.append(bool.booleanValue());
                        asMutableList.add(sb4.toString());
                    }
                    if (eventEnvelope.hasTerminal) {
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append("\"has_terminal\":");
                        sb5.append(true);
                        asMutableList.add(sb5.toString());
                    }
                    String str4 = eventEnvelope.envelopeEventId;
                    if (str4 != null) {
                        StringBuilder sb6 = new StringBuilder();
                        sb6.append("\"envelope_event_id\":");
                        sb6.append(SessionStore.quoteJson(str4));
                        asMutableList.add(sb6.toString());
                    }
                    String str5 = eventEnvelope.envelopeEvent;
                    if (str5 != null) {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append("\"envelope_event\":");
                        sb7.append(SessionStore.quoteJson(str5));
                        asMutableList.add(sb7.toString());
                    }
                    Number number = eventEnvelope.envelopeSchemaVersion;
                    if (number != null) {
                        StringBuilder sb8 = new StringBuilder();
                        sb8.append("\"envelope_schema_version\":");
                        // The schema version is truncated to int, so 2.7 is written as 2.
                        sb8.append(number.intValue());
                        asMutableList.add(sb8.toString());
                    }
                    String str6 = eventEnvelope.envelopeRaw;
                    if (str6 != null) {
                        StringBuilder sb9 = new StringBuilder();
                        sb9.append("\"envelope_raw_b64\":");
                        // The raw envelope is written as Base64 of its UTF-8 bytes, so quotes or
                        // control characters in it appear only in encoded form.
                        Base64.Encoder encoder = Base64.getEncoder();
                        Charset charset = Charsets.UTF_8;
                        charset.getClass();
                        byte[] bytes = str6.getBytes(charset);
                        bytes.getClass();
                        String encodeToString = encoder.encodeToString(bytes);
                        encodeToString.getClass();
                        sb9.append(SessionStore.quoteJson(encodeToString));
                        asMutableList.add(sb9.toString());
                    }
                    String str7 = eventEnvelope.checkpoint;
                    if (str7 != null) {
                        StringBuilder sb10 = new StringBuilder();
                        sb10.append("\"checkpoint\":");
                        sb10.append(SessionStore.quoteJson(str7));
                        asMutableList.add(sb10.toString());
                    }
                    // Joins the fields with commas and wraps them in braces to form one JSON
                    // object.
                    return StringBuilderHelper.concat3("{", CollectionUtils.joinToString(asMutableList, ",", null, null, null, 62), "}");
                case 16:
                    ReportNode reportNode = (ReportNode) obj;
                    // Produces name=<duration>ms, where the duration text comes from
                    // ClassMapper.formatDuration.
                    return reportNode.name + "=" + ClassMapper.formatDuration(reportNode.duration) + "ms";
                case 17:
                    // Blocks the calling thread; an interruption escapes as InterruptedException
                    // through the catch below.
                    Thread.sleep(((Long) obj).longValue());
                    return unit;
                case 18:
                    RenderFlags renderFlags3 = (RenderFlags) obj;
                    renderFlags3.getClass();
                    renderFlags3.drawDirty = true;
                    // Sets only the draw and place flags, leaving the layout and measure flags
                    // untouched.
                    renderFlags3.placeDirty = true;
                    return unit;
                case 19:
                    PropertyMap receiver3 = (PropertyMap) obj;
                    ObservableListener[] observableListenerArr = PropertyKeys.listeners;
                    PropertyKey flagKey = PropertyKeyTable.flagKey;
                    ObservableListener observableListener2 = PropertyKeys.listeners[5];
                    receiver3.set(flagKey, Boolean.TRUE);
                    return unit;
                case 20:
                    AnimationScope animationScope = (AnimationScope) obj;
                    return unit;
                case 21:
                    ((Resources) obj).getClass();
                    return Boolean.valueOf(false);
                case 22:
                    ((Resources) obj).getClass();
                    return Boolean.valueOf(true);
                case 23: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    String str8 = selection.textState.text;
                    long packedRange = selection.packedRange;
                    int flags = PackedTextRange.flags;
                    // The cursor is the low 32 bits of packedRange.
                    int end = (int) (packedRange & 4294967295L);
                    // Offset of the previous boundary before the cursor, falling back to one code point back
                    int previousOffset;
                    // At offset 0 there is nothing before the cursor, so the result stays null.
                    // Otherwise the segmenter's previous boundary is used. It falls back to one
                    // code point back when there is no segmenter or when the segmenter reports a
                    // negative offset.
                    if (end > 0) {
                        Segmenter segmenter = SegmenterProvider.segmenter();
                        if (segmenter == null) {
                            previousOffset = Character.offsetByCodePoints(str8, end, -1);
                        } else {
                            previousOffset = segmenter.previousBoundary(str8, end - 1);
                            if (previousOffset < 0) {
                                previousOffset = Character.offsetByCodePoints(str8, end, -1);
                            }
                        }
                    } else {
                        previousOffset = -1;
                    }
                    if (previousOffset != -1) {
                        // The first TextRange argument is the distance back to that boundary.
                        // Example: cursor 5 and boundary 3 give TextRange(2, 0).
                        result = new TextRange((int) (selection.packedRange & 4294967295L) - previousOffset, 0);
                    }
                    return result;
                }
                case 24: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    String str9 = selection.textState.text;
                    long packedRange = selection.packedRange;
                    int flags = PackedTextRange.flags;
                    // nextBoundary returning -1 leaves the result null. Otherwise the second
                    // argument is the distance forward: cursor 3 and boundary 7 give TextRange(0,
                    // 4).
                    int nextOffset = SegmenterProvider.nextBoundary((int) (packedRange & 4294967295L), str9);
                    if (nextOffset != -1) {
                        result = new TextRange(0, nextOffset - ((int) (selection.packedRange & 4294967295L)));
                    }
                    return result;
                }
                case 25: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    // Cases 25 to 28 share one pattern, and a null value yields null. Anchor and
                    // start give TextRange(cursor - value, 0); focus and end give TextRange(0,
                    // value - cursor). A negative difference is passed on unclamped.
                    Number anchorValue = selection.anchorValue();
                    if (anchorValue != null) {
                        int intValue = anchorValue.intValue();
                        long packedRange = selection.packedRange;
                        int flags = PackedTextRange.flags;
                        result = new TextRange(((int) (packedRange & 4294967295L)) - intValue, 0);
                    }
                    return result;
                }
                case 26: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    Number focusValue = selection.focusValue();
                    if (focusValue != null) {
                        int intValue = focusValue.intValue();
                        long packedRange = selection.packedRange;
                        int flags = PackedTextRange.flags;
                        result = new TextRange(0, intValue - ((int) (packedRange & 4294967295L)));
                    }
                    return result;
                }
                case 27: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    Number startValue = selection.startValue();
                    if (startValue != null) {
                        int intValue = startValue.intValue();
                        long packedRange = selection.packedRange;
                        int flags = PackedTextRange.flags;
                        result = new TextRange(((int) (packedRange & 4294967295L)) - intValue, 0);
                    }
                    return result;
                }
                case 28: {
                    TextFieldPreparedSelection selection = (TextFieldPreparedSelection) obj;
                    Number endValue = selection.endValue();
                    if (endValue != null) {
                        int intValue = endValue.intValue();
                        long packedRange = selection.packedRange;
                        int flags = PackedTextRange.flags;
                        result = new TextRange(0, intValue - ((int) (packedRange & 4294967295L)));
                    }
                    return result;
                }
                default:
                    // Expects a list with a Float weight at index 0 and a Boolean at index 1,
                    // where true selects Vertical. Example: [0.5f, false] gives a Horizontal
                    // LayoutWeight of 0.5. A null entry throws through getClass(), and a shorter
                    // list throws IndexOutOfBoundsException.
                    List list = (List) obj;
                    Object layoutWeightCompanion = LayoutWeight.companion;
                    Object obj2 = list.get(1);
                    obj2.getClass();
                    Orientation orientation = ((Boolean) obj2).booleanValue() ? Orientation.Vertical : Orientation.Horizontal;
                    Object obj3 = list.get(0);
                    obj3.getClass();
                    return new LayoutWeight(orientation, ((Float) obj3).floatValue());
            }
        } catch (Throwable th) {
            // Rethrows whatever any case threw, checked or not, without wrapping it.
            throw sneakyThrow(th);
        }
    }

    public ValueConverter(int i) {
        this.caseIndex = i;
    }

    // Rethrows checked exceptions (such as from Thread.sleep) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is and this method
        // never returns normally.
        throw (T) thrown;
    }
}
