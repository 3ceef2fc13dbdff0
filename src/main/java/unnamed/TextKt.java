/*
 * Compose text entry points that resolve defaulted arguments, pick a colour and merge the explicit
 * values into a style before handing off to BasicTextRenderer. Each function reads its change
 * flags as three-bit slots, one per parameter, and decides from them whether the group can be
 * skipped. It then registers a restart lambda that carries the resolved values, so recomposition
 * can call the function again. ProvideTextStyle merges into LocalTextStyle for nested content, and
 * both Text overloads read LocalTextStyle when their style argument is defaulted.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Material3's Text composables, LocalTextStyle and ProvideTextStyle. */
public abstract class TextKt {
	/**
	 * Holds TextStyleSpec.DEFAULT when no provider is above. Structural equality means that
	 * providing an equal style does not invalidate readers.
	 */
	public static final ProvidableCompositionLocal LocalTextStyle;

	static {
		Function0 nop = () -> TextStyleSpec.DEFAULT;
		LocalTextStyle = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), nop);
	}

	/**
	 * Merges pmStyleProvider onto the current LocalTextStyle style and provides the result to
	 * the content in modifier.
	 */
	public static final void ProvideTextStyle(TextStyleSpec pmStyleProvider, ComposableLambda modifier, Composer composer, int i) {
		// Group keys such as 15327438 must stay stable, because the runtime matches stored slots
		// to a group by its key.
		composer.startRestartGroup(15327438);
		// Slot 0 (bits 1-3) gets 4 for a changed style or 2 for an unchanged one. Slot 1 (bits
		// 4-6) gets 32 or 16 for the content lambda. The caller's flags are ORed in.
		int dirty = (composer.changed(pmStyleProvider) ? 4 : 2) | i | (composer.changedInstance(modifier) ? 32 : 16);
		// Mask 19 tests bit 0 and the unchanged bit of both slots. When both are unchanged and bit
		// 0 is clear, dirty & 19 is 2 | 16 = 18, so the body may be skipped.
		if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
			ProvidableCompositionLocal local = LocalTextStyle;
			// Merges the argument onto the style currently in scope and provides the result to the
			// content only; dirty & 112 passes slot 1, the content's flags, along.
			CompositionLocalKt.CompositionLocalProvider(local.provides(((TextStyleSpec) composer.consume(local)).merge(pmStyleProvider)), (Function2) modifier, composer, (dirty & 112) | 8);
		} else {
			composer.skipToGroupEnd();
		}
		// A scope comes back only when the group can be recomposed on its own, and the lambda then
		// re-invokes this function with the caller's i.
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new SwitchLambda(i, 23, pmStyleProvider, modifier));
		}
	}

	/**
	 * defaultsFlags marks defaulted arguments by bit: 2 modifier, 4 fontColor, 16 fontSize, 64
	 * fontWeight, 128 fontStyle, 256 textOverflow, 1024 textAlign, 2048 lineHeight, 4096 i, 16384
	 * maxLength and 131072 style.
	 */
	public static final void Text(String realCharacter, Modifier modifier, long fontColor, long fontSize, FontWeightValue fontWeight, FontFamilyValue fontStyle, long textOverflow, TextAlignValue textAlign, long lineHeight, int i, boolean textDirection, int maxLength, int minLines, TextStyleSpec style, Composer composer, int changed, int changes, int defaultsFlags) {
		composer.startRestartGroup(1809465675);
		int dirty;
		// A slot the caller has already filled (changed & 6 non-zero) is kept as it is; only an
		// empty slot is filled by asking the composer. Most of the checks below follow the same
		// rule.
		if ((changed & 6) == 0) {
			dirty = (composer.changed(realCharacter) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		int modifierDefault = defaultsFlags & 2;
		// A defaulted argument gets 6 in its slot (48 in slot 1), and because 6 has the unchanged
		// bit set, the argument never forces execution.
		if (modifierDefault != 0) {
			dirty |= 48;
		} else if ((changed & 48) == 0) {
			dirty |= composer.changed(modifier) ? 32 : 16;
		}
		int colorDefault = defaultsFlags & 4;
		if (colorDefault != 0) {
			dirty |= 384;
		} else if ((changed & 384) == 0) {
			dirty |= composer.changed(fontColor) ? 256 : 128;
		}
		// 3072 puts 6 in slot 3 without a comparison. 196608 and 805306368 below do the same for
		// slots 5 and 9, and 3072 and 1769472 do it for slots 3, 5 and 6 of the second word.
		int dirtyBase = dirty | 3072;
		int fontSizeDefault = defaultsFlags & 16;
		int unchangedFlag = 8192;
		if (fontSizeDefault != 0) {
			dirtyBase = dirty | 27648;
		} else if ((changed & 24576) == 0) {
			dirtyBase |= composer.changed(fontSize) ? 16384 : 8192;
		}
		int dirtyMid = dirtyBase | 196608;
		int fontWeightDefault = defaultsFlags & 64;
		FontWeightValue fontWeightValue;
		if (fontWeightDefault != 0) {
			dirtyMid = dirtyBase | 1769472;
			fontWeightValue = fontWeight;
		} else if ((changed & 1572864) == 0) {
			fontWeightValue = fontWeight;
			dirtyMid |= composer.changed(fontWeight) ? 1048576 : 524288;
		} else {
			fontWeightValue = fontWeight;
		}
		int fontStyleDefault = defaultsFlags & 128;
		int styleUnchangedFlag = 4194304;
		FontFamilyValue fontStyleValue;
		if (fontStyleDefault != 0) {
			dirtyMid |= 12582912;
			fontStyleValue = fontStyle;
		} else {
			fontStyleValue = fontStyle;
			if ((changed & 12582912) == 0) {
				dirtyMid |= composer.changed(fontStyle) ? 8388608 : 4194304;
			}
		}
		int textOverflowDefault = defaultsFlags & 256;
		if (textOverflowDefault != 0) {
			dirtyMid |= 100663296;
		} else if ((changed & 100663296) == 0) {
			dirtyMid |= composer.changed(textOverflow) ? 67108864 : 33554432;
		}
		int dirtyFirst = dirtyMid | 805306368;
		int textAlignDefault = defaultsFlags & 1024;
		int dirtySecond;
		if (textAlignDefault != 0) {
			// Slot 0 of the second word tracks textAlign. The caller's bits are not consulted
			// here, so the composer is asked whenever textAlign is not defaulted.
			dirtySecond = changes | 6;
		} else {
			dirtySecond = changes | (composer.changed(textAlign) ? 4 : 2);
		}
		int lineHeightDefault = defaultsFlags & 2048;
		if (lineHeightDefault != 0) {
			dirtySecond |= 48;
		} else if ((changes & 48) == 0) {
			dirtySecond |= composer.changed(lineHeight) ? 32 : 16;
		}
		int iDefault = defaultsFlags & 4096;
		if (iDefault != 0) {
			dirtySecond |= 384;
		} else if ((changes & 384) == 0) {
			dirtySecond |= composer.changed(i) ? 256 : 128;
		}
		int dirtySecondBase = dirtySecond | 3072;
		int maxLengthDefault = defaultsFlags & 16384;
		int dirtyLast = (maxLengthDefault != 0 ? dirtySecond | 27648 : (changes & 24576) == 0 ? dirtySecondBase | (composer.changed(maxLength) ? 16384 : unchangedFlag) : dirtySecondBase) | 1769472;
		if ((changes & 12582912) == 0) {
			// A defaulted style is recorded as unchanged without a comparison, because its value
			// is read from LocalTextStyle further down.
			dirtyLast |= (defaultsFlags & 131072) == 0 && composer.changed(style) ? 8388608 : styleUnchangedFlag;
		}
		boolean wrap = true;
		TextAlignValue align;
		Modifier usedModifier;
		TextStyleSpec usedStyle;
		// 306783379 masks bit 0 plus the unchanged bit of slots 0-9, and 4793491 does the same for
		// slots 0-7 of the second word. The body is skippable only when every one of those slots
		// holds 2 or 6 and bit 0 is clear. A slot holding 4 has its unchanged bit clear and so
		// forces execution.
		if (composer.shouldExecute((dirtyFirst & 306783379) != 306783378 || (dirtyLast & 4793491) != 4793490, dirtyFirst & 1)) {
			composer.startDefaults();
			// Bit 0 set in changed, with defaults still valid, means the arguments were resolved
			// on an earlier pass. The defaults group is then skipped and the values are used as
			// passed.
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				if ((defaultsFlags & 131072) != 0) {
					// Clears the style slot bits, because the style came from LocalTextStyle and
					// not from the caller.
					dirtyLast &= 0xfe3fffff;
				}
				usedModifier = modifier;
				align = textAlign;
				wrap = textDirection;
				usedStyle = style;
			} else {
				// Fills in defaults: RootModifier, unspecified colour and sizes, i = 1, maxLength
				// = Integer.MAX_VALUE, and the style provided through LocalTextStyle.
				if (modifierDefault != 0) {
					usedModifier = RootModifier.INSTANCE;
				} else {
					usedModifier = modifier;
				}
				if (colorDefault != 0) {
					fontColor = ColorValue.UNSPECIFIED;
				}
				if (fontSizeDefault != 0) {
					fontSize = TextUnits.UNSPECIFIED;
				}
				// align starts as null and keeps textAlign only when that argument was not
				// defaulted; a null align reaches mergeWith as Integer.MIN_VALUE.
				align = null;
				if (fontWeightDefault != 0) {
					fontWeightValue = null;
				}
				if (fontStyleDefault != 0) {
					fontStyleValue = null;
				}
				if (textOverflowDefault != 0) {
					textOverflow = TextUnits.UNSPECIFIED;
				}
				if (textAlignDefault == 0) {
					align = textAlign;
				}
				if (lineHeightDefault != 0) {
					lineHeight = TextUnits.UNSPECIFIED;
				}
				if (iDefault != 0) {
					i = 1;
				}
				if (maxLengthDefault != 0) {
					maxLength = Integer.MAX_VALUE;
				}
				if ((defaultsFlags & 131072) != 0) {
					usedStyle = (TextStyleSpec) composer.consume(LocalTextStyle);
					dirtyLast &= 0xfe3fffff;
				} else {
					usedStyle = style;
				}
				// On this path minLines becomes 1, whatever the caller passed.
				minLines = 1;
			}
			composer.endDefaults();
			composer.startReplaceGroup(-565217106);
			long fontColorOut;
			// A fontColor of 16L falls back to the style's colour. If that is also 16L, it falls
			// back to the ContentColorLocal value. So fontColor 16L with a style colour of 16L
			// uses the ambient content colour.
			if (fontColor != 16L) {
				fontColorOut = fontColor;
			} else {
				composer.startReplaceGroup(-565216333);
				fontColorOut = usedStyle.getColor();
				if (fontColorOut == 16L) {
					fontColorOut = ((ColorValue) composer.consume(ContentColorLocal.LOCAL)).value;
				}
				composer.endReplaceGroup();
			}
			composer.endReplaceGroup();

			// The resolved colour, sizes, font values, overflow, alignment and line height are
			// merged over usedStyle into one style for drawing.
			TextStyleSpec mergedStyle = TextStyleSpec.mergeWith(usedStyle, fontColorOut, fontSize, fontWeightValue, fontStyleValue, textOverflow, align != null ? align.value : Integer.MIN_VALUE, lineHeight, 16609104);
			// Shifting dirtyLast left by 6 moves each of its slots up two places. 0xe000 and
			// 0x380000 then pick two of the moved slots, and 0x7e carries slots 0 and 1 of
			// dirtyFirst across as they are. dirtyFirst << 18 masked with 0x70000000 moves bits
			// 10-12 to bits 28-30. The remaining constants fill fixed slots with 6.
			int shifted = dirtyLast << 6;
			BasicTextRenderer.drawText(realCharacter, usedModifier, mergedStyle, i, wrap, maxLength, minLines, composer, dirtyFirst & 0x7e | 0xc00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0xc00000 | dirtyFirst << 18 & 0x70000000, 256);
		} else {
			composer.skipToGroupEnd();
			usedModifier = modifier;
			wrap = textDirection;
			usedStyle = style;
			align = textAlign;
		}
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// Passes the resolved values rather than the incoming ones, so a restart with bit 0
			// set can reuse the defaults computed above; the three flag words go back as they were
			// received.
			scope.updateScope(new TextRestartLambda(realCharacter, usedModifier, fontColor, fontSize, fontWeightValue, fontStyleValue, textOverflow, align, lineHeight, i, wrap, maxLength, minLines, usedStyle, changed, changes, defaultsFlags));
		}
	}

	/**
	 * Draws annotated text whose links are underlined in the SelectionColorsLocal colour. Defaults
	 * follow the same slot scheme as Text.
	 */
	public static final void Text(EncodedPair annotated, Modifier modifier3, long colorValue, long colorIntDataOut, long letterSpacing, long lineHeight, int textDirection, boolean fontSizeScaleOut, int maxLength2, int minLineCount, Map map, Function1 function1, TextStyleSpec style, Composer composer, int changed, int changes, int defaultsFlags) {
		// Uses the same slot scheme with fewer tracked slots: annotated, modifier, colorValue and
		// colorIntDataOut in changed, and lineHeight and style in changes. Every other slot is
		// forced to 6.
		composer.startRestartGroup(292247417);
		int dirty = (composer.changed(annotated) ? 4 : 2) | changed;
		int modifierDefault = defaultsFlags & 2;
		Modifier operator;
		if (modifierDefault != 0) {
			dirty |= 48;
			operator = modifier3;
		} else if ((changed & 48) == 0) {
			operator = modifier3;
			dirty |= composer.changed(modifier3) ? 32 : 16;
		} else {
			operator = modifier3;
		}
		int colorDefault = defaultsFlags & 4;
		int dirtyColor;
		if (colorDefault != 0) {
			dirtyColor = dirty | 384;
		} else {
			// Unlike modifier, colorValue is compared even when changed already fills its slot.
			dirtyColor = dirty | (composer.changed(colorValue) ? 256 : 128);
		}
		int dirtyBase = dirtyColor | 3072;
		int sizeDefault = defaultsFlags & 16;
		if (sizeDefault != 0) {
			dirtyBase = dirtyColor | 27648;
		} else if ((changed & 24576) == 0) {
			dirtyBase |= composer.changed(colorIntDataOut) ? 16384 : 8192;
		}
		// 0x36db0000 sets slots 5 to 9 of the first word to 6.
		int dirtyFirst = dirtyBase | 0x36db0000;
		int dirtySecond = changes | 6;
		int lineHeightDefault = defaultsFlags & 2048;
		if (lineHeightDefault != 0) {
			dirtySecond = changes | 54;
		} else if ((changes & 48) == 0) {
			dirtySecond |= composer.changed(lineHeight) ? 32 : 16;
		}
		// 0xdb6d80 sets slots 2 to 7 to 6, which leaves slot 8 for style: 67108864 when changed
		// and 33554432 when unchanged or defaulted.
		int dirtySecondBase = dirtySecond | 0xdb6d80;
		int dirtyLast = (changes & 100663296) == 0 ? dirtySecondBase | ((defaultsFlags & 262144) == 0 && composer.changed(style) ? 67108864 : 33554432) : dirtySecondBase;
		boolean checkText = true;
		Map usedMap;
		TextStyleSpec usedStyle;
		Function1 callback;

		// 38347923 covers bit 0 and slots 0-8 of the second word.
		if (composer.shouldExecute((dirtyFirst & 306783379) != 306783378 || (dirtyLast & 38347923) != 38347922, dirtyFirst & 1)) {
			composer.startDefaults();
			Object empty = Composer.Companion.getEmpty();
			if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
				composer.skipToGroupEnd();
				usedMap = map;
				callback = function1;
				usedStyle = style;
			} else {
				if (modifierDefault != 0) {
					operator = RootModifier.INSTANCE;
				}
				if (colorDefault != 0) {
					colorValue = ColorValue.UNSPECIFIED;
				}
				if (sizeDefault != 0) {
					colorIntDataOut = TextUnits.UNSPECIFIED;
				}
				// letterSpacing becomes TextUnits.UNSPECIFIED here, and a defaulted lineHeight
				// takes the same value.
				letterSpacing = TextUnits.UNSPECIFIED;
				if (lineHeightDefault != 0) {
					lineHeight = letterSpacing;
				}
				// The layout callback is created once and stored in the composition, so later
				// recompositions reuse the same TextLayoutLambda instance.
				Object remembered = composer.rememberedValue();
				if (remembered == empty) {
					remembered = new TextLayoutLambda(0);
					composer.updateRememberedValue(remembered);
				}
				callback = (Function1) remembered;
				// Resolving defaults also resets maxLength2 to Integer.MAX_VALUE, the map to
				// empty, textDirection and minLineCount to 1, and fontSizeScaleOut to true,
				// whatever was passed in.
				maxLength2 = Integer.MAX_VALUE;
				Map emptyMap = MapsKt.emptyMap();
				if ((defaultsFlags & 262144) != 0) {
					usedStyle = (TextStyleSpec) composer.consume(LocalTextStyle);
				} else {
					usedStyle = style;
				}
				usedMap = emptyMap;
				textDirection = 1;
				fontSizeScaleOut = true;
				minLineCount = 1;
			}
			composer.endDefaults();
			composer.startReplaceGroup(1676919644);
			long colorToSetOut;
			if (colorValue != 16L) {
				colorToSetOut = colorValue;
			} else {
				composer.startReplaceGroup(1676920417);
				colorToSetOut = usedStyle.getColor();
				if (colorToSetOut == 16L) {
					colorToSetOut = ((ColorValue) composer.consume(ContentColorLocal.LOCAL)).value;
				}
				composer.endReplaceGroup();
			}
			composer.endReplaceGroup();

			// The link styles are rebuilt only when the SelectionColorsLocal colour changes or
			// nothing is stored yet; they hold one underlined span in that colour.
			long linkColor = ((SelectionColors) composer.consume(SelectionColorsLocal.LOCAL)).color;
			boolean colorChanged = composer.changed(linkColor);
			Object obj = composer.rememberedValue();
			if (colorChanged || obj == empty) {
				obj = new TextLinkStyles(new SpanStyleSpec(linkColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, TextDecor.UNDERLINE, null, 61438), null, null, null);
				composer.updateRememberedValue(obj);
			}
			TextLinkStyles linkStyles = (TextLinkStyles) obj;
			// Slot 0 holding 4 means annotated changed. Either that or a changed linkStyles
			// rebuilds the styled text; otherwise the stored copy is reused.
			boolean invalid = ((dirtyFirst & 0xe) != 4 ? false : checkText) | composer.changed(linkStyles);
			Object obj2 = composer.rememberedValue();
			if (invalid || obj2 == empty) {
				obj2 = annotated.withStyles(new IndexedTransform(29, linkStyles));
				composer.updateRememberedValue(obj2);
			}

			// dirtyFirst & 0x70 passes the modifier's slot along, and the rest of the flags are
			// constants.
			BasicTextRenderer.drawAnnotated((EncodedPair) obj2, operator, TextStyleSpec.mergeWith(usedStyle, colorToSetOut, colorIntDataOut, null, null, letterSpacing, Integer.MIN_VALUE, lineHeight, 16609104), callback, textDirection, fontSizeScaleOut, maxLength2, minLineCount, usedMap, composer, dirtyFirst & 0x70 | 0x6db6c00, 6);
		} else {
			composer.skipToGroupEnd();
			usedMap = map;
			callback = function1;
			usedStyle = style;
		}
		ScopeUpdateScope scope = composer.endRestartGroup();
		if (scope != null) {
			// operator, callback, usedMap and usedStyle hold the values resolved above, so a
			// restart reuses them instead of resolving them again.
			scope.updateScope(new AnnotatedTextRestartLambda(annotated, operator, colorValue, colorIntDataOut, letterSpacing, lineHeight, textDirection, fontSizeScaleOut, maxLength2, minLineCount, usedMap, callback, usedStyle, changed, changes, defaultsFlags));
		}
	}
}
