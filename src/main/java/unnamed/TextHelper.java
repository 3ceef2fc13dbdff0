/*
 * Bundles unrelated helpers in one class: percent encoding and decoding, query splitting, curve
 * interpolation, deleting text around the cursor in an Editable, JSON string escaping and quoting
 * checks, plus implementations of several listener, policy and lookup interfaces. percentEncode
 * and percentDecode first scan the range without allocating. At the first character that must
 * change, they copy the untouched prefix into an okio Buffer and rewrite the rest, so unchanged
 * input comes back as a plain substring. The static helpers share no state. The only instance
 * state is variant, which escapeJsonString and needsQuoting switch on to choose their rules, and
 * no call order is needed between methods.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.Editable;
import android.text.Selection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import okio.Buffer;

public class TextHelper implements ScaleRule, Filter, ComponentListener, BackoffPolicy, HostResolver, Tagged {
    // selects which of the shared implementations this instance provides
    public final int variant;

    public TextHelper(int variant) {
        this.variant = variant;
    }

    // Piecewise linear lookup of |value| in the curve, applied with the sign of value;
    // beyond the last point the last output/input ratio is extrapolated.
    public static final float interpolateCurve(float value, float[] inputs, float[] outputs) {
        float abs = Math.abs(value);
        float signum = Math.signum(value);
        // inputs must be sorted ascending for binarySearch; on an exact hit it returns the index,
        // otherwise minus the insertion point minus one.
        int binarySearch = Arrays.binarySearch(inputs, abs);
        if (binarySearch >= 0) {
            return signum * outputs[binarySearch];
        }
        // upper is the insertion point, the first index whose input exceeds abs; for inputs
        // {1,2,4} and abs 3, binarySearch gives -3, so upper is 2 and lower is 1.
        int upper = -(binarySearch + 1);
        int lower = upper - 1;
        // abs lies past the last point; with inputs {1,2,4} and outputs {10,20,40}, value -8 gives
        // ratio 10 and returns -80, the sign coming from value itself; a last input of zero
        // returns 0 instead of dividing by zero.
        if (lower >= inputs.length - 1) {
            float lastInput = inputs[inputs.length - 1];
            float lastOutput = outputs[inputs.length - 1];
            return lastInput == 0.0f ? 0.0f : (lastOutput / lastInput) * value;
        }
        float lowInput = 0.0f;
        float lowOutput = 0.0f;
        float highInput;
        float highOutput;
        // Below the first point the segment starts at the origin, so with first point (1,10) an
        // abs of 0.5 maps to 5.
        if (lower == -1) {
            highInput = inputs[0];
            highOutput = outputs[0];
        } else {
            lowInput = inputs[lower];
            highInput = inputs[upper];
            lowOutput = outputs[lower];
            highOutput = outputs[upper];
        }
        // The fraction is clamped to [0,1] and set to 0 when both ends share an input, which
        // avoids a zero divisor; abs 3 between (2,20) and (4,40) gives fraction 0.5 and output 30.
        return signum * ((highOutput - lowOutput) * Math.max(0.0f, Math.min(1.0f, lowInput == highInput ? 0.0f : (abs - lowInput) / (highInput - lowInput))) + lowOutput);
    }

    // Bits of mask reset the range to its defaults (1, 2) or switch an option off (8, 16, 32, 64).
    public static String percentEncode(String input, int start, int end, String encodeSet, int mask) throws java.io.EOFException {
        // With mask 3 the whole input is encoded whatever start and end were passed.
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = input.length();
        }
        // With bit 8 set every '%' is encoded; with it clear a '%' is kept when bit 16 is set, or
        // when it begins a valid %XX escape.
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 16) == 0;
        boolean plusIsSpace = (mask & 32) == 0;
        boolean unicodeAllowed = (mask & 64) == 0;
        int pos = start;
        // First pass only looks for a code point that needs work; if none is found the substring
        // is returned with no buffer allocated.
        while (pos < end) {
            int codePoint = input.codePointAt(pos);
            // Triggers on C0 controls, DEL, non-ASCII when bit 64 is set, members of encodeSet, a
            // '%' under the rules above, or a '+' while bit 32 is clear.
            if (codePoint < 32 || codePoint == 127 || ((codePoint >= 128 && !unicodeAllowed) || StringIndexKt.containsChar(encodeSet, (char) codePoint) || ((codePoint == 37 && (!alreadyEncoded || (strict && !isEscapeSequence(pos, input, end)))) || (codePoint == 43 && plusIsSpace)))) {
                Buffer out = new Buffer();
                // Characters before the first one that needs work are copied unchanged; the inner
                // loop then restarts at that same position.
                out.writeUtf8(input, start, pos);
                int i = pos;
                Buffer encoded = null;
                while (i < end) {
                    int current = input.codePointAt(i);
                    // While bit 8 is clear, tab, line feed, form feed and carriage return are
                    // dropped from the output entirely rather than encoded.
                    if (!alreadyEncoded || !(current == 9 || current == 10 || current == 12 || current == 13)) {
                        if (current == 43 && plusIsSpace) {
                            // A '+' stays literal when bit 8 is clear and becomes %2B when bit 8
                            // is set, so it is not read back as a space.
                            out.writeUtf8(alreadyEncoded ? "+" : "%2B");
                        } else if (current < 32 || current == 127 || ((current >= 128 && !unicodeAllowed) || StringIndexKt.containsChar(encodeSet, (char) current) || (current == 37 && (!alreadyEncoded || (strict && !isEscapeSequence(i, input, end)))))) {
                            // The scratch buffer is created once and reused, since each code
                            // point's bytes are drained before the next is written.
                            if (encoded == null) {
                                encoded = new Buffer();
                            }
                            // The code point goes in as UTF-8, so U+00E9 yields bytes C3 and A9,
                            // each written as '%' followed by its high and then its low nibble
                            // from HEX_DIGITS.
                            encoded.writeUtf8CodePoint(current);
                            while (!encoded.exhausted()) {
                                byte readByte = encoded.readByte();
                                out.writeByte(37);
                                char[] hexDigits = HexAlphabet.HEX_DIGITS;
                                out.writeByte(hexDigits[((readByte & 255) >> 4) & 15]);
                                out.writeByte(hexDigits[readByte & 15]);
                            }
                        } else {
                            out.writeUtf8CodePoint(current);
                        }
                    }
                    // charCount is 2 for a surrogate pair, so a supplementary code point is
                    // consumed whole.
                    i += Character.charCount(current);
                }
                return out.readUtf8();
            }
            pos += Character.charCount(codePoint);
        }
        return input.substring(start, end);
    }

    public static ViewMode parseMode(String name) {
        // Locale.ROOT keeps the lowercasing independent of the device locale; every name except
        // "subtitle" in any case, "compact" included, yields COMPACT.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        if (lowerCase.equals("compact")) {
            return ViewMode.COMPACT;
        }
        return lowerCase.equals("subtitle") ? ViewMode.SUBTITLE : ViewMode.COMPACT;
    }

    // Deletes around a collapsed selection, widened to cover any TextSpan touching the range.
    public static boolean deleteAroundCursor(android.view.inputmethod.InputConnection target, Editable editable, int beforeLength, int afterLength, boolean inCodePoints) {
        int end;
        // Null text or a negative length is refused before anything is read.
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        // Only a collapsed cursor is handled; a missing selection or a real range returns false
        // without editing.
        if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
            return false;
        }
        // In code-point mode a surrogate pair counts as one unit, and any broken pair met while
        // walking aborts the whole call.
        if (inCodePoints) {
            int remaining = Math.max(beforeLength, 0);
            int textLength = editable.length();
            if (selectionStart < 0 || textLength < selectionStart || remaining < 0) {
                selectionStart = -1;
            } else {
                // pendingLow means a low surrogate was just passed while stepping back, so the
                // next char must be its high surrogate.
                boolean pendingLow = false;
                while (true) {
                    if (remaining == 0) {
                        break;
                    }
                    selectionStart--;
                    // Running off the start clamps to 0, so asking for more than exists is fine,
                    // unless a pair was left half read.
                    if (selectionStart < 0) {
                        if (pendingLow) {
                            selectionStart = -1;
                        } else {
                            selectionStart = 0;
                        }
                        break;
                    }
                    // For "a😀" with the cursor at 3 and beforeLength 1: index 2 is a low
                    // surrogate, index 1 its high one, so the start becomes 1.
                    char charAt = editable.charAt(selectionStart);
                    if (pendingLow) {
                        if (!Character.isHighSurrogate(charAt)) {
                            selectionStart = -1;
                            break;
                        }
                        remaining--;
                        pendingLow = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remaining--;
                    } else if (Character.isHighSurrogate(charAt)) {
                        selectionStart = -1;
                        break;
                    } else {
                        pendingLow = true;
                    }
                }
            }
            int remainingAfter = Math.max(afterLength, 0);
            end = editable.length();
            if (selectionEnd < 0 || end < selectionEnd || remainingAfter < 0) {
                end = -1;
            } else {
                // selectionEnd is reused as the forward cursor, and end starts as the text length
                // and becomes the result only when the count runs out.
                boolean pendingHigh = false;
                while (true) {
                    if (remainingAfter == 0) {
                        end = selectionEnd;
                        break;
                    }
                    // At the end of the text, end keeps the text length, so the range is clamped
                    // there unless a high surrogate is still waiting for its low half.
                    if (selectionEnd >= end) {
                        if (pendingHigh) {
                            end = -1;
                        }
                        break;
                    }
                    char charAt = editable.charAt(selectionEnd);
                    if (pendingHigh) {
                        if (!Character.isLowSurrogate(charAt)) {
                            end = -1;
                            break;
                        }
                        remainingAfter--;
                        selectionEnd++;
                        pendingHigh = false;
                    } else if (!Character.isSurrogate(charAt)) {
                        remainingAfter--;
                        selectionEnd++;
                    } else if (Character.isLowSurrogate(charAt)) {
                        end = -1;
                        break;
                    } else {
                        selectionEnd++;
                        pendingHigh = true;
                    }
                }
            }
            // -1 from either walk means a malformed surrogate, and nothing is deleted.
            if (selectionStart == -1 || end == -1) {
                return false;
            }
        } else {
            // In UTF-16 unit mode the lengths are applied directly and clamped to the text bounds.
            selectionStart = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }
        // Deletion happens only when at least one TextSpan overlaps the range; otherwise the
        // method returns false and leaves the text alone.
        TextSpan[] spans = editable.getSpans(selectionStart, end, TextSpan.class);
        if (spans == null || spans.length <= 0) {
            return false;
        }
        // The range grows to the union with every overlapping span so spans are removed whole;
        // cursor 5 with beforeLength 1 and a span over [2,6] deletes [2,6].
        for (TextSpan span : spans) {
            selectionStart = Math.min(editable.getSpanStart(span), selectionStart);
            end = Math.max(editable.getSpanEnd(span), end);
        }
        int deleteStart = Math.max(selectionStart, 0);
        int deleteEnd = Math.min(end, editable.length());
        // The delete is wrapped in a batch edit on the connection, so the change is reported as
        // one update when endBatchEdit runs.
        target.beginBatchEdit();
        editable.delete(deleteStart, deleteEnd);
        target.endBatchEdit();
        return true;
    }

    public static boolean isEscapeSequence(int pos, String input, int end) {
        // True only when '%' and two hex digits all lie before end: "%2F" at 0 with end 3 passes,
        // with end 2 it fails.
        int last = pos + 2;
        return last < end && input.charAt(pos) == '%' && ByteConstants.hexDigitValue(input.charAt(pos + 1)) != -1 && ByteConstants.hexDigitValue(input.charAt(last)) != -1;
    }

    public static void logFetchEntry(String tag, int index, boolean isSuccess, String serverName, Endpoint endpoint) {
        String url = "";
        String host;
        // If getHost throws after getUrl succeeded, the url still gets logged and only host falls
        // back to empty.
        if (endpoint != null) {
            try {
                url = endpoint.getUrl();
                host = endpoint.getHost();
            } catch (Exception e) {
                AppLog.error("EntryConfig", "onFetchEntry error " + e);
                host = "";
            }
        } else {
            host = "";
        }
        AppLog.info("EntryConfig", "onFetchEntry tag = " + tag + " index = " + index + " isSuccess = " + isSuccess + " serverName = " + serverName + " url = " + url + " host = " + host);
    }

    // Bits of mask reset the range to its defaults (1, 2) or stop '+' from decoding to a space (4).
    public static String percentDecode(String input, int start, int end, int mask) {
        if ((mask & 1) != 0) {
            start = 0;
        }
        if ((mask & 2) != 0) {
            end = input.length();
        }
        // Bit 4 keeps '+' literal, for inputs where it does not stand for a space.
        boolean plusIsSpace = (mask & 4) == 0;
        int pos = start;
        // The first pass stops at the first '%' or space-meaning '+'; input without either is
        // returned as a substring.
        while (pos < end) {
            char charAt = input.charAt(pos);
            if (charAt != '%' && (charAt != '+' || !plusIsSpace)) {
                pos++;
                continue;
            }
            Buffer out = new Buffer();
            out.writeUtf8(input, start, pos);
            while (pos < end) {
                int codePoint = input.codePointAt(pos);
                int last;
                // A '%' needs two more characters before end; nearer the end it falls through and
                // is copied literally.
                if (codePoint == 37 && (last = pos + 2) < end) {
                    int high = ByteConstants.hexDigitValue(input.charAt(pos + 1));
                    int low = ByteConstants.hexDigitValue(input.charAt(last));
                    // A '%' followed by non-hex characters also falls through and is copied as is.
                    if (high != -1 && low != -1) {
                        // Bytes are written raw and decoded as UTF-8 only at the end, so "%C3%A9"
                        // becomes one character, U+00E9.
                        out.writeByte((high << 4) + low);
                        // charCount of '%' is 1, so pos moves three places, past the escape.
                        pos = Character.charCount(codePoint) + last;
                        continue;
                    }
                } else if (codePoint == 43 && plusIsSpace) {
                    out.writeByte(32);
                    pos++;
                    continue;
                }
                out.writeUtf8CodePoint(codePoint);
                pos += Character.charCount(codePoint);
            }
            return out.readUtf8();
        }
        return input.substring(start, end);
    }

    public static String buildAudioMessage(Context context, JSONObject json) {
        // optString returns the default when a key is absent; the null checks that follow still
        // give empty strings.
        String audioId = json.optString("audioID", "");
        String safeAudioId = audioId == null ? "" : audioId;
        String fileId = json.optString("fileID", "");
        String safeFileId = fileId == null ? "" : fileId;
        int seconds = json.optInt("seconds", 0);
        String modeName = json.optString("mode", "compact");
        String safeModeName = modeName != null ? modeName : "";
        ViewMode mode = parseMode(safeModeName);
        // The has check keeps an absent key as null, separate from a present but empty value.
        String lastSentence = json.has("lastSentence") ? json.optString("lastSentence") : null;
        return AudioMessages.build(context, new AudioRequest(safeAudioId, safeFileId, seconds, mode, lastSentence));
    }

    // Splits a query into alternating names and values; a value is null when the pair has no '='.
    public static ArrayList parseQuery(String query) {
        ArrayList list = new ArrayList<>();
        int pos = 0;
        // Using <= runs the loop once more after a trailing '&', so "a=1&b" gives [a, 1, b, null],
        // "a&" gives [a, null, "", null] and "" gives ["", null].
        while (pos <= query.length()) {
            int ampersand = StringIndexKt.indexOfChar(query, '&', pos, 4);
            if (ampersand == -1) {
                // Without a later '&' the pair runs to the end of the query.
                ampersand = query.length();
            }
            int equalsSign = StringIndexKt.indexOfChar(query, '=', pos, 4);
            // An '=' beyond the next '&' belongs to a later pair; in "a&b=2" the first pair is
            // name "a" with a null value.
            if (equalsSign == -1 || equalsSign > ampersand) {
                list.add(query.substring(pos, ampersand));
                list.add(null);
            } else {
                list.add(query.substring(pos, equalsSign));
                // Only the first '=' splits, so "a=b=c" has name "a" and value "b=c".
                list.add(query.substring(equalsSign + 1, ampersand));
            }
            pos = ampersand + 1;
        }
        return list;
    }

    /**
     * These listener callbacks only log through formatLog and keep no state.
     */
    @Override
    public void onInit(ApmComponent apmComponent) {
        StringUtils2.formatLog("KApm.DefaultComponentListener", "%s Component is inited", apmComponent.getComponentName());
    }

    @Override
    public void onReportIssue(IssueReport report) {
        StringUtils2.formatLog("KApm.DefaultComponentListener", "report issue content: %s", report);
    }

    @Override
    public void onStart(ApmComponent apmComponent) {
        StringUtils2.formatLog("KApm.DefaultComponentListener", "%s Component is started", apmComponent.getComponentName());
    }

    // Sizes are two floats packed into a long (width in the high bits); a source that fits keeps scale 1.
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        // Width and height are compared separately, so the source keeps scale 1 only when both
        // fit.
        if (Float.intBitsToFloat((int) (srcSize >> 32)) <= Float.intBitsToFloat((int) (dstSize >> 32))
                && Float.intBitsToFloat((int) (srcSize & 0xffffffffL)) <= Float.intBitsToFloat((int) (dstSize & 0xffffffffL))) {
            // 1.0f has bits 0x3F800000, so the result is 0x3F8000003F800000; the low-half mask
            // stops sign extension from overwriting the high half.
            return (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 0xffffffffL;
        }
        // Otherwise one factor from fitScale goes into both halves, giving a uniform scale.
        float scale = ScaleMath.fitScale(srcSize, dstSize);
        return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
    }

    @Override
    public String getDefaultTag() {
        return "";
    }

    /**
     * Appends the escaped characters to sb without surrounding quotes; variant 25 escapes '/' as
     * well, every other variant leaves it alone.
     */
    public void escapeJsonString(String str, StringBuilder sb) {
        switch (this.variant) {
            case 25:
                try {
                    // The Appendable cast makes append declare IOException, which is why the try
                    // block exists; a StringBuilder append does not throw it.
                    int length = str.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str.charAt(i);
                        if (charAt == 12) {
                            ((Appendable) sb).append("\\f");
                        } else if (charAt == 13) {
                            ((Appendable) sb).append("\\r");
                        } else if (charAt == '\"') {
                            ((Appendable) sb).append("\\\"");
                        } else if (charAt == '/') {
                            ((Appendable) sb).append("\\/");
                        } else if (charAt == '\\') {
                            ((Appendable) sb).append("\\\\");
                        } else {
                            switch (charAt) {
                                case '\b':
                                    ((Appendable) sb).append("\\b");
                                    break;
                                case '\t':
                                    ((Appendable) sb).append("\\t");
                                    break;
                                case '\n':
                                    ((Appendable) sb).append("\\n");
                                    break;
                                default:
                                    if ((charAt >= 0 && charAt <= 31) || ((charAt >= 127 && charAt <= 159) || (charAt >= 8192 && charAt <= 8447))) {
                                        ((Appendable) sb).append("\\u");
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 12) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 8) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 4) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt(charAt & 15));
                                        break;
                                    }
                                    ((Appendable) sb).append(charAt);
                                    break;
                            }
                        }
                    }
                } catch (IOException e) {
                    ErrorHelper.throwRuntimeMessage("Impossible Error");
                }
                return;
            // Same escaping as variant 25 except that '/' is copied unchanged.
            default:
                try {
                    int length = str.length();
                    for (int i = 0; i < length; i++) {
                        char charAt = str.charAt(i);
                        if (charAt == 12) {
                            ((Appendable) sb).append("\\f");
                        } else if (charAt == 13) {
                            ((Appendable) sb).append("\\r");
                        } else if (charAt == '\"') {
                            ((Appendable) sb).append("\\\"");
                        } else if (charAt == '\\') {
                            ((Appendable) sb).append("\\\\");
                        } else {
                            switch (charAt) {
                                case '\b':
                                    ((Appendable) sb).append("\\b");
                                    break;
                                case '\t':
                                    ((Appendable) sb).append("\\t");
                                    break;
                                case '\n':
                                    ((Appendable) sb).append("\\n");
                                    break;
                                default:
                                    if ((charAt >= 0 && charAt <= 31) || ((charAt >= 127 && charAt <= 159) || (charAt >= 8192 && charAt <= 8447))) {
                                        ((Appendable) sb).append("\\u");
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 12) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 8) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt((charAt >> 4) & 15));
                                        ((Appendable) sb).append("0123456789ABCDEF".charAt(charAt & 15));
                                        break;
                                    }
                                    ((Appendable) sb).append(charAt);
                                    break;
                            }
                        }
                    }
                } catch (IOException e) {
                    ErrorHelper.throwRuntimeMessage("Impossible Exception");
                }
                return;
        }
    }

    public Signature[] getSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, which fills the signatures field; a missing package
        // raises NameNotFoundException.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public List lookup(String hostname) {
        try {
            try {
                // The resulting list holds every address getAllByName returns for the host.
                InetAddress[] allByName = InetAddress.getAllByName(hostname);
                return ArrayHelper.asList(allByName);
            } catch (NullPointerException e) {
                UnknownHostException unknownHostException = new UnknownHostException("Broken system behaviour for dns lookup of ".concat(hostname));
                unknownHostException.initCause(e);
                throw unknownHostException;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and
            // UnknownHostException leaves unwrapped although lookup does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public String getSummary() {
        return "";
    }

    // Tells whether the string has to be quoted to be read back as a plain string.
    public boolean needsQuoting(String s) {
        // A null string never needs quotes under variants 27 and 28; the default branch answers
        // true for everything, null included.
        int variant = this.variant;
        boolean needsQuotes = false;
        switch (variant) {
            case 27:
                if (s != null) {
                    int length = s.length();
                    check: {
                        // trim returns the same instance only when nothing was trimmed, so empty
                        // strings and strings with outer whitespace need quotes.
                        if (length != 0 && s.trim() == s) {
                            char first = s.charAt(0);
                            if (!TokenChars.isReservedStart(first) && !TokenChars.isSpecial(first)) {
                                for (int i = 1; i < length; i++) {
                                    char c = s.charAt(i);
                                    // After the first character, closing brackets, commas, colons
                                    // and special characters force quotes.
                                    if (c == '}' || c == ']' || c == ',' || c == ':'
                                            || TokenChars.isSpecial(c)) {
                                        break check;
                                    }
                                }
                                // Keywords need quotes so they are read back as strings.
                                if (!TokenChars.isKeyword(s)) {
                                    // only text that reads as a number still needs quotes
                                    char c = s.charAt(0);
                                    if ((c < '0' || c > '9') && c != '-') {
                                        return needsQuotes;
                                    }
                                    int i;
                                    // The rest of this branch scans digits, an optional '.' and
                                    // digits, then an optional exponent; only a string consumed
                                    // completely falls through to true.
                                    for (i = 1; i < length; i++) {
                                        c = s.charAt(i);
                                        if (c < '0' || c > '9') {
                                            break;
                                        }
                                    }
                                    if (i != length) {
                                        if (c == '.') {
                                            i++;
                                        }
                                        for (; i < length; i++) {
                                            c = s.charAt(i);
                                            if (c < '0' || c > '9') {
                                                break;
                                            }
                                        }
                                        if (i != length) {
                                            // "1e" returns false, and so does "1e+"; "1e5"
                                            // consumes every character and needs quotes.
                                            if (c == 'E' || c == 'e') {
                                                int next = i + 1;
                                                if (next == length) {
                                                    return needsQuotes;
                                                }
                                                char sign = s.charAt(next);
                                                if (sign != '+' && sign != '-') {
                                                    i = next;
                                                } else {
                                                    i += 2;
                                                    // bounds check on the character after the sign
                                                    if (i >= length) {
                                                        return needsQuotes;
                                                    }
                                                }
                                            }
                                            if (i == length) {
                                                return needsQuotes;
                                            }
                                            for (; i < length; i++) {
                                                char digit = s.charAt(i);
                                                if (digit < '0' || digit > '9') {
                                                    break;
                                                }
                                            }
                                            // Stray characters such as the x in "12x" mean it does
                                            // not read as a number, so no quotes are needed.
                                            if (i != length) {
                                                return needsQuotes;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when a check broke out of the block or the text read as a number,
                    // such as "42", "-" or "1.5".
                    needsQuotes = true;
                }
                return needsQuotes;
            case 28:
                if (s != null) {
                    int length = s.length();
                    check: {
                        if (length != 0 && s.trim() == s) {
                            char first = s.charAt(0);
                            // Unlike variant 27, any string starting with a digit or '-' needs
                            // quotes, with no number scan.
                            if ((first < '0' || first > '9') && first != '-') {
                                for (int i = 0; i < length; i++) {
                                    char c = s.charAt(i);
                                    // Any whitespace, backspace, form feed, reserved-start or
                                    // special character anywhere forces quotes, so "a b" is quoted
                                    // while "abc" is not unless it is a keyword.
                                    if (c == '\r' || c == '\n' || c == '\t' || c == ' '
                                            || TokenChars.isReservedStart(c) || c == '\b' || c == '\f' || c == '\n'
                                            || TokenChars.isSpecial(c)) {
                                        break check;
                                    }
                                }
                                if (!TokenChars.isKeyword(s)) {
                                    return needsQuotes;
                                }
                            }
                        }
                    }
                    needsQuotes = true;
                }
                return needsQuotes;
            default:
                return true;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at runtime,
        // so a checked exception passes through unchanged.
        throw (T) thrown;
    }
}
