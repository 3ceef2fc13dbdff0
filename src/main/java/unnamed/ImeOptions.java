package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Describes how the text field would prefer the IME to behave.
 *
 * @param singleLine When `true`, declares the input to be single line.
 * @param capitalization Hint for the IME that specifies how it would capitalize the input text.
 * @param autoCorrect Hint for the IME if it should enable autoCorrection functionality.
 * @param keyboardType Describes the keyboard type to be used.
 * @param imeAction signifies the action to be presented by the IME.
 * @param hintLocales Hints for the list of languages the application prefers in the given input
 * field.
 */
public final class ImeOptions {
    /**
     * Fields are public and final; equals and hashCode both cover all six.
     */
    public final boolean singleLine;
    public final int capitalization;
    public final boolean autoCorrect;
    public final int keyboardType;
    public final int imeAction;
    public final ListWrapper hintLocales;

    public ImeOptions(boolean singleLine, int capitalization, boolean autoCorrect, int keyboardType, int imeAction, ListWrapper hintLocales) {
        this.singleLine = singleLine;
        this.capitalization = capitalization;
        this.autoCorrect = autoCorrect;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.hintLocales = hintLocales;
    }

    /**
     * Shared default: multi-line input with autocorrect on; the integer codes and default locale
     * list are passed as they stand.
     */
    public static final ImeOptions Default = new ImeOptions(
            /* singleLine = */ false,
            0,
            /* autoCorrect = */ true,
            1,
            1,
            ListWrapper.DEFAULT
    );

    /**
     * Equal only when all six fields match; the same instance short-circuits to true.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ImeOptions) {
                ImeOptions options = (ImeOptions) other;
                boolean otherSingleLine = options.singleLine;
                if (this.singleLine == otherSingleLine && capitalization == options.capitalization && autoCorrect == options.autoCorrect
                        && keyboardType == options.keyboardType && imeAction == options.imeAction
                        && Intrinsics.areEqual(hintLocales, options.hintLocales)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Must stay consistent with equals, so every compared field is folded in.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.singleLine) * 31;
        result = StringFormat.combineHash(capitalization, result, 31);
        result = IoUtils.hashCombineBoolean(autoCorrect, result, 31);
        result = StringFormat.combineHash(keyboardType, result, 31);
        // 961 is 31 * 31.
        result = StringFormat.combineHash(imeAction, result, 961);
        // Dereferences hintLocales.list, so hashing needs a non-null hintLocales.
        return hintLocales.list.hashCode() + result;
    }

    /**
     * platformImeOptions is printed as a fixed null because this class holds no such field.
     */
    @Override
    public final String toString() {
        return "ImeOptions(singleLine=" + singleLine + ", capitalization=" + Formatters.capitalizationName(capitalization) + ", autoCorrect=" + autoCorrect + ", keyboardType=" + KeyboardTypeNames.name(keyboardType) + ", imeAction=" + ImeActionNames.name(imeAction) + ", platformImeOptions=null, hintLocales=" + hintLocales + ")";
    }

}
