/*
 * Holds a shared text style and color constants, plus two helpers: a composable that picks flag
 * content by view mode, and a seconds formatter. renderVariant collects six RecordingLiveData
 * streams as state, remembers a Lottie composition from an asset, and branches on the view mode's
 * ordinal. Its changed bits decide whether to recompose and are forwarded to the child
 * composables.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import java.util.Arrays;
import java.util.List;

public abstract class PlayerUiDefaults {
    public static final TextStyleSpec defaultStyle = new TextStyleSpec(0L, 0L, null, 0L, 0, 0L, new TextDecoration(), new TextIndent(0, TextIndentDefaults.NONE), 15204351);
    /**
     * Packed colors built with ColorValue.of; primary and secondary are given alpha 0.95 and 0.12.
     */
    public static final long primaryColor = ColorValue.withAlpha(0.95f, ColorValue.of(4280098335L));
    public static final long secondaryColor = ColorValue.withAlpha(0.12f, ColorValue.of(4279045389L));
    public static final long tertiaryColor = ColorValue.of(4278236858L);
    public static final long accentColor = ColorValue.of(4294309365L);
    public static final long unsetColor = ColorValue.UNSPECIFIED;
    public static final long surfaceColor = ColorValue.of(4289638066L);

    /**
     * Renders the flag content matching the current view mode.
     */
    public static final void renderVariant(final MultiStepTask state, final MultiStepTask progress, final MultiStepTask drawInfo, final ModifierSpec modifier, Composer composer, final int $changed) {
        composer.startRestartGroup(-714216750);
        // Each parameter gets three bits, 4 if the composer saw a change and 2 otherwise, in slots
        // starting at bits 1, 4, 7 and 10. These are ORed into the caller's bits.
        int $dirty = $changed | (composer.changed(state) ? 4 : 2) | (composer.changed(progress) ? 32 : 16)
                | (composer.changed(drawInfo) ? 256 : 128) | (composer.changed(modifier) ? 2048 : 1024);
        // With every parameter unchanged, the masked value is 2+16+128+1024 = 1170 and the body
        // may be skipped. Any changed parameter or a set bit 0 makes it run.
        if (composer.shouldExecute(($dirty & 0x493) != 1170, $dirty & 1)) {
            State viewMode$delegate = StateFactory.collectAsState(RecordingLiveData.viewMode, composer);
            State recordState$delegate = StateFactory.collectAsState(RecordingLiveData.recordState, composer);
            State realFlagInfo$delegate = StateFactory.collectAsState(RecordingLiveData.realFlagInfo, composer);
            State animSource$delegate = StateFactory.collectAsState(RecordingLiveData.animSource, composer);
            State animSkinPackage$delegate = StateFactory.collectAsState(RecordingLiveData.animSkinPackage, composer);
            State uploadedImage$delegate = StateFactory.collectAsState(RecordingLiveData.uploadedImage, composer);
            LottieCompositionResult lottie$delegate = BuildersKt.rememberLottie(new LottieSpec("lottie/flag-anim.json"), composer, 54, 60);
            // Ordinal 0 draws the static flag and 1 plays the animation. Any other mode reports an
            // error and returns.
            int target = ((ViewMode) viewMode$delegate.getValue()).ordinal();
            if (target != 0) {
                if (target != 1) {
                    composer.startReplaceableGroup(832498248);
                    composer.endReplaceableGroup();
                    CoroutineErrors.reportError();
                    return;
                }
                composer.startReplaceableGroup(37930989);
                // The flag argument moves the state and progress bits (1 to 6) up 15 into the
                // callee's bits 16 to 21. It moves the modifier bits (10 to 12) up 12 to bits 22
                // to 24.
                FlagAnimation.animate(((Number) recordState$delegate.getValue()).intValue(), (RecordingStatus) realFlagInfo$delegate.getValue(),
                        ((Number) animSource$delegate.getValue()).intValue(), (List) animSkinPackage$delegate.getValue(),
                        (LottieComposition) lottie$delegate.getValue(), state, progress, modifier, composer,
                        $dirty << 12 & 0x1c00000 | $dirty << 15 & 0x3f0000);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(37672852);
                // Keeps drawInfo's bits 7 to 9 for the third argument and copies them up 3 to bits
                // 10 to 12 for the fourth, which also receives drawInfo.
                CollectionArrays.drawFlag(((Number) recordState$delegate.getValue()).intValue(), ((Number) uploadedImage$delegate.getValue()).intValue(),
                        drawInfo, drawInfo, composer, $dirty & 0x380 | $dirty << 3 & 0x1c00);
                composer.endReplaceableGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Stores a RenderCallback built from the same arguments and the original $changed as
            // the scope's update callback.
            endRestartGroup.updateScope = new RenderCallback(state, progress, drawInfo, modifier, $changed, 3);
        }
    }

    /**
     * Splits seconds into hours, minutes and seconds: 3725 gives "1:02:05", while 125 has no hours
     * and gives "02:05".
     */
    public static final String formatDuration(int totalSeconds) {
        int hours = totalSeconds / 3600;
        int minutes = totalSeconds % 3600 / 60;
        int secs = totalSeconds % 60;
        if (hours > 0) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}, 3));
        }
        return String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(secs)}, 2));
    }
}
