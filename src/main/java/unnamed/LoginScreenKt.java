/*
 * Builds the phone-login screen in Compose. PhoneLoginScreen resolves a VerifyViewModel, collects
 * its state and starts an effect on its events channel. It also remembers handlers bound to the
 * view model and navigator, then passes them with the state to LoginContent, which places
 * LoginScreenBody in a scaffold. A remembered boolean drives a leave-confirmation dialog. The
 * other composables build the rounded bordered row container, a labelled text field, the error
 * line and the top bar. Each one packs per-argument change bits into flag, skips its body when
 * none changed and registers a restart lambda with the same arguments.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.Channel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

public abstract class LoginScreenKt {
    /**
     * Shared 12-unit shape, used by ContainerLayout for both the clip and the border so their
     * corners match.
     */
    public static final RoundedShape cornerRadius = RoundedShapes.of(12.0F);

    public static final void TitledInputField(final String inputText, final Function1 onInput, final String title, final int maxLength, final Modifier modifier, Composer composer, final int i) {
        composer.startRestartGroup(-391626601);
        // Each argument has its own bit slot: the lower value (2, 16, 128, 8192) means unchanged
        // and the doubled one (4, 32, 256, 16384) means changed. maxLength gets no composer check,
        // so its slot bits come only from i.
        int flag = (composer.changed(inputText) ? 4 : 2) | i | (composer.changedInstance(onInput) ? 32 : 16) | (composer.changed(title) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        // The body is skipped only when flag & 9363 equals 9362, meaning every masked slot reads
        // unchanged and bit 0 is clear.
        if (composer.shouldExecute((flag & 9363) != 9362, flag & 1)) {
            // The last argument forwards slot bits to the text field. inputText and onInput keep
            // their positions, while flag >> 6 & 0x380 shifts modifier's 8192/16384 bits down to
            // 128/256, the callee's third slot.
            TextFields.textField(inputText, onInput, modifier, false, new TextStyleSpec(SharedHelpers.primaryTextColor(composer), TextUnits.sp(14), null, 0L, 0, 0L, null, null, 16777212), new KeyboardSpec(maxLength, 123), null, true, 0, 0, null, null, new ColorBrush(SharedHelpers.cursorColor(composer)), ComposableLambdaKt.rememberComposableLambda(-1959616684, true, new LabelLambda(2, inputText, title), composer, 54), composer, flag >> 6 & 0x380 | (flag & 0xe | 0x6000000 | flag & 0x70));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        // When the composer returns a scope, the restart lambda re-invokes this function with the
        // same arguments on recomposition.
        if (scope != null) {
            scope.updateScope(new FieldRestartLambda(inputText, onInput, title, maxLength, modifier, i));
        }
    }

    public static final void ContainerLayout(final ComposableLambda content, Composer composer, final int i) {
        composer.startRestartGroup(-1422366327);
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Builds a full-width row 48 units tall, clipped to cornerRadius and filled with the
            // palette's container color. It then gets a 1-unit border of the same shape and 16
            // units of padding.
            Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 48.0F);
            RoundedShape cornerRadius = LoginScreenKt.cornerRadius;
            Modifier backgroundModifier = androidx.compose.foundation.FoundationModifiers.background(Clips.clip(sizedModifier, cornerRadius), ((ColorPalette) composer.consume(PaletteLocals.localPalette)).containerColor, RoundedShapes.rectangle);
            Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.paddingDefault(Borders.border(1.0F, SharedHelpers.borderColor(composer), backgroundModifier, cornerRadius), 16.0F, 0.0F, 2);
            Alignments alignment = Alignments.CenterVertically;
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.Start, alignment, composer, 48);
            // The compound key hash is stored on the layout node below, together with the measure
            // policy and locals.
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifiedModifier = ModifierMaterializer.materialize(composer, paddedModifier);
            Function0 factory = UiNodeCompanion.constructor;

            composer.startReusableNode();
            // A node is created only while inserting; later compositions reuse the existing node,
            // and only the setters below update it.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, compositionLocals);
            Function2 setHash = UiNodeCompanion.setKeyHash;

            // The key hash is written only for a new node or when it differs from the remembered
            // value.
            if (composer.getInserting() || !StringUtils2.isEqual(composer.rememberedValue(), compoundKeyHash)) {
                Updater.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, modifiedModifier);
            Integer changedFlags = 54;
            // The content lambda runs in the row's scope, so its children become children of this
            // node.
            content.invoke(LayoutWeights.INSTANCE, composer, changedFlags);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SlotRestartLambda(content, i, 1));
        }
    }

    public static final void ErrorCard(final String errorMessage, final Function1 onRetry, Composer composer, final int i) {
        composer.startRestartGroup(-1356208959);
        int flag = (composer.changed(errorMessage) ? 4 : 2) | i | (composer.changedInstance(onRetry) ? 32 : 16);
        // Mask 19 covers errorMessage's slot (2), onRetry's slot (16) and bit 0.
        if (composer.shouldExecute((flag & 19) != 18, flag & 1)) {
            ContainerLayout(ComposableLambdaKt.rememberComposableLambda(697181068, true, new LabelLambda(1, errorMessage, onRetry), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PairRestartLambda(i, 18, errorMessage, onRetry));
        }
    }

    public static final void ErrorText(final VerifyUiState state, Composer composer, final int i) {
        composer.startRestartGroup(-1944061766);
        int flag = i | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute((flag & 3) != 2, flag & 1)) {
            String text = state.errorText;
            Integer actionId = state.errorRes;

            String displayText;
            // Order of precedence: a non-blank errorText first, then the errorRes string resource,
            // else empty text. Each branch opens a replace group with its own key, so switching
            // between them swaps slots rather than reusing mismatched ones.
            if (text != null && !TextChecks.isBlank(text)) {
                composer.startReplaceGroup(67421862);
                composer.endReplaceGroup();
                displayText = state.errorText;
            } else if (actionId != null) {
                composer.startReplaceGroup(67423644);
                displayText = StringResources.get(
                    actionId, composer
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2090186595);
                composer.endReplaceGroup();
                displayText = null;
            }

            if (displayText == null) {
                displayText = "";
            }

            // The Text is emitted in every case, so the error line keeps its place in the layout
            // even when empty.
            TextKt.Text(
                displayText, androidx.compose.foundation.layout.SizeKt.heightInDefault(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 18.0F, 0.0F, 2), SharedHelpers.secondaryTextColor(composer), TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StateRestartLambda(i, 19, state));
        }
    }

    public static final void PhoneLoginScreen(final SettingsNavigator navigator, final String phone, final Function0 onLoginSuccess, VerifyViewModel verifyViewModel, Composer composer, final int i) {
        composer.startRestartGroup(54393508);
        // 0x400 presets the view-model slot, since that argument is never compared through the
        // composer.
        int flag = i | (composer.changed(navigator) ? 4 : 2) | (composer.changed(phone) ? 32 : 16) | (composer.changedInstance(onLoginSuccess) ? 256 : 128) | 0x400;

        VerifyViewModel viewModel;
        // Mask 1171 tests the navigator, phone, onLoginSuccess and view-model slots plus bit 0.
        // Because 0x400 is always set, the view-model slot never forces a run by itself.
        if (composer.shouldExecute((flag & 1171) != 1170, flag & 1)) {
            composer.startDefaults();
            int flag2;
            VerifyViewModel vm;
            // the view model is looked up only when the caller's defaults have to be computed
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Clearing 0x1c00 removes the view-model slot bits, so later checks read only the
                // navigator and phone slots.
                flag2 = flag & ~0x1c00;
                vm = verifyViewModel;
            } else if (verifyViewModel != null) {
                flag2 = flag & ~0x1c00;
                vm = verifyViewModel;
            } else {
                composer.startReplaceableGroup(1890788296);

                ViewModelStoreOwner vmOwner = CompositionLocals.current(
                    composer
                );
                if (vmOwner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }

                ViewModelProvider.Factory factory = ViewModelFactories.createFactory(vmOwner, composer);
                composer.startReplaceableGroup(1729797275);

                // An owner that provides a default factory also supplies its own creation extras;
                // any other owner gets EmptyExtras.
                CreationExtras extras = vmOwner instanceof HasDefaultViewModelProviderFactory
                    ? ((HasDefaultViewModelProviderFactory) vmOwner).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
                ViewModel created = ViewModels.obtain(VerifyViewModel.class, vmOwner, factory, extras, composer);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
                vm = (VerifyViewModel) created;
                flag2 = flag & ~0x1c00;
            }

            composer.endDefaults();
            Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Collecting stateView makes each new VerifyUiState recompose this function and reach
            // LoginContent.
            final State loginResult = StateFactory.collectAsState(vm.stateView, composer);
            // This holder always returns the newest onLoginSuccess, so the effect and the dialog
            // can call it after the callback changes.
            final State previewHostState = StateFactory.rememberUpdated(onLoginSuccess, composer);

            Object value = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (value == empty) {
                // Starts as false and persists across recompositions. It is the one flag that
                // opens and closes the leave dialog.
                value = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(value);
            }

            MutableState dialogVisible = (MutableState) value;
            Channel events = vm.events;
            boolean depsChanged = composer.changedInstance(vm) | composer.changedInstance(context);
            int navigatorBits = flag2 & 0xe;
            // navigatorBits == 4 and (flag2 & 0x70) == 32 mean navigator and phone changed.
            // Together with vm, context and the holder, they decide whether a new LoginEffect is
            // built.
            boolean effectChanged = depsChanged | navigatorBits == 4 | (flag2 & 0x70) == 32 | composer.changed(previewHostState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                LoginEffect loginEffect = new LoginEffect(
                    vm, context, navigator, phone, previewHostState, null, 10
                );
                composer.updateRememberedValue(loginEffect);
                effect = loginEffect;
            }

            // LaunchedEffect restarts its coroutine only when events or navigator changes; a newly
            // remembered LoginEffect alone does not replace a running one.
            EffectsKt.LaunchedEffect(events, navigator, (BinaryFunction) effect, composer, 0);
            Object showDialog = composer.rememberedValue();
            if (showDialog == empty) {
                showDialog = new DismissLambdas(dialogVisible, 20);
                composer.updateRememberedValue(showDialog);
            }

            StringUtils2.backHandler(false, (Function0) showDialog, composer, 48, 1);
            VerifyUiState loginState = (VerifyUiState) loginResult.getValue();

            boolean vmChanged = composer.changedInstance(vm);
            Object phoneHandler = composer.rememberedValue();
            // The bound updatePhone reference is rebuilt only when the view model instance
            // changes; otherwise the remembered one is reused.
            if (!vmChanged && phoneHandler != empty) {
                viewModel = vm;
            } else {
                viewModel = vm;
                LambdaDispatcher updatePhone = new LambdaDispatcher(
                    1, viewModel, VerifyViewModel.class, "updatePhone", "updatePhone(Ljava/lang/String;)V", 0, 0, 14
                );
                composer.updateRememberedValue(updatePhone);
                phoneHandler = updatePhone;
            }
            Function1 onPhoneInput = (Function1) phoneHandler;

            boolean codeChanged = composer.changedInstance(viewModel);
            Object codeHandler = composer.rememberedValue();
            if (codeChanged || codeHandler == empty) {
                LambdaDispatcher updateSmsCode = new LambdaDispatcher(
                    1, viewModel, VerifyViewModel.class, "updateSmsCode", "updateSmsCode(Ljava/lang/String;)V", 0, 0, 15
                );
                composer.updateRememberedValue(updateSmsCode);
                codeHandler = updateSmsCode;
            }
            Function1 onCodeInput = (Function1) codeHandler;

            // The send and verify actions capture both viewModel and navigator, so a change to
            // either one rebuilds them.
            boolean sendChanged = composer.changedInstance(viewModel) | navigatorBits == 4;
            Object sendHandler = composer.rememberedValue();
            if (sendChanged || sendHandler == empty) {
                sendHandler = new NavigatorAction(viewModel, navigator, 0);
                composer.updateRememberedValue(sendHandler);
            }
            Function0 onSendCode = (Function0) sendHandler;

            boolean verifyChanged = composer.changedInstance(viewModel) | navigatorBits == 4;
            Object verifyHandler = composer.rememberedValue();
            if (verifyChanged || verifyHandler == empty) {
                verifyHandler = new NavigatorAction(viewModel, navigator, 1);
                composer.updateRememberedValue(verifyHandler);
            }
            Function0 onVerifyLogin = (Function0) verifyHandler;

            Object backHandler = composer.rememberedValue();
            if (backHandler == empty) {
                backHandler = new DismissLambdas(dialogVisible, 21);
                composer.updateRememberedValue(backHandler);
            }

            // 196608 (0x30000) presets the sixth slot, onBack's. LoginContent never compares
            // onBack, and its skip mask 74899 needs that slot's 0x10000 bit, so the caller
            // supplies it here.
            LoginContent(loginState, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin, (Function0) backHandler, composer, 196608);

            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1236140017);

                String titleText = StringResources.get(R.string.login_leave_dialog_title, composer);
                String body = StringResources.get(
                    R.string.login_leave_dialog_message, composer
                );
                String dismissLabel = StringResources.get(R.string.login_leave_dialog_dismiss, composer);
                String confirmLabel = StringResources.get(R.string.login_leave_dialog_confirm, composer);

                // The dialog receives the newest onLoginSuccess, read through the updated-state
                // holder.
                Function0 isConfirmEnabled = (Function0) previewHostState.getValue();
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    // Remembered once with no keys, so the same instance serves every later
                    // composition.
                    dismissAction = new ProviderSwitch(0);
                    composer.updateRememberedValue(dismissAction);
                }

                Function0 onDismissRequest = (Function0) dismissAction;
                Object closeAction = composer.rememberedValue();
                if (closeAction == empty) {
                    closeAction = new DismissLambdas(dialogVisible, 22);
                    composer.updateRememberedValue(closeAction);
                }

                Dialogs.confirmDialog(
                    onDismissRequest,
                    titleText,
                    dismissLabel,
                    (Function0) closeAction,
                    confirmLabel,
                    body,
                    isConfirmEnabled,
                    false,
                    false,
                    null,
                    composer,
                    113249286,
                    512
                );
            } else {
                // A separate group key for the hidden case, so the dialog's slots are removed when
                // it closes.
                composer.startReplaceGroup(1228117310);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass viewModel falls back to the argument, so the restart lambda receives
            // whatever the caller passed.
            viewModel = verifyViewModel;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenRestartLambda(navigator, phone, onLoginSuccess, viewModel, i));
        }
    }

    public static final void LoginContent(
        final VerifyUiState state,
        final Function1 onPhoneInput,
        final Function1 onCodeInput,
        final Function0 onSendCode,
        final Function0 onVerifyLogin,
        final Function0 onBack,
        Composer composer,
        final int i
    ) {
        composer.startRestartGroup(987088276);
        // Slot bits: state 2/4, onPhoneInput 16/32, onCodeInput 128/256, onSendCode 1024/2048,
        // onVerifyLogin 8192/16384. onBack's slot comes only from i.
        int flag = i
            | (composer.changed(state) ? 4 : 2)
            | (composer.changedInstance(onPhoneInput) ? 32 : 16)
            | (composer.changedInstance(onCodeInput) ? 256 : 128)
            | (composer.changedInstance(onSendCode) ? 2048 : 1024)
            | (composer.changedInstance(onVerifyLogin) ? 16384 : 8192);
        if (composer.shouldExecute((flag & 74899) != 74898, flag & 1)) {
            // rememberComposableLambda keeps one lambda for this key and updates the handlers it
            // captures, so the scaffold is not handed a new lambda on each pass.
            SharedHelpers.scaffold(
                null,
                ComposableLambdaKt.rememberComposableLambda(-2128595198, true, new LoginScreenBody(onBack, state, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin), composer, 54), composer, 48, 1
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ContentRestartLambda(
                state, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin, onBack, i
            ));
        }
    }

    public static final void BackButtonBar(final Function0 onBack, Composer composer, final int i) {
        composer.startRestartGroup(-153337831);
        int flag = i | (composer.changedInstance(onBack) ? 4 : 2);
        if (composer.shouldExecute((flag & 3) != 2, flag & 1)) {
            // Builds a full-width box 44 units tall. The back icon button sits at its start edge
            // in a 44-unit square, and the title is centered over the box.
            Modifier sizedModifier = androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 44.0F);
            MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
            int compoundKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
            Modifier modifiedModifier = ModifierMaterializer.materialize(composer, sizedModifier);
            Function0 factory = UiNodeCompanion.constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, UiNodeCompanion.setMeasurePolicy, measurePolicy);
            Updater.set(composer, UiNodeCompanion.setLocalMap, compositionLocals);
            Function2 setHash = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !StringUtils2.isEqual(composer.rememberedValue(), compoundKeyHash)) {
                Updater.setKeyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            Updater.set(composer, UiNodeCompanion.setModifier, modifiedModifier);
            Alignments alignment = Alignments.CenterStart;
            RootModifier rootModifier = RootModifier.INSTANCE;
            // flag & 0xe forwards onBack's change bits into the icon button's first slot.
            JsonHelper.iconButton(
                onBack,
                androidx.compose.foundation.layout.SizeKt.size(
                    androidx.compose.foundation.layout.BoxScopeInstance.align(
                        rootModifier,
                        alignment
                    ),
                    44.0F
                ),
                false,
                null,
                null,
                CancelUtil.backIcon,
                composer,
                flag & 0xe | 0x180000,
                60
            );
            TextKt.Text(
                StringResources.get(
                    R.string.login_phone_title, composer
                ),
                androidx.compose.foundation.layout.BoxScopeInstance.align(
                    rootModifier,
                    Alignments.Center
                ),        SharedHelpers.primaryTextColor(composer),        TextUnits.sp(17), FontWeightValue.Medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056
            );
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new CallbackRestartLambda(i, 1, onBack));
        }
    }

    public static final void LoginPanel(final VerifyUiState state, final Function1 onPhoneCancel, final Function0 onPhoneInput, Composer composer, final int i) {
        int flag;
        composer.startRestartGroup(-734717383);
        flag = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onPhoneCancel) ? 32 : 16) | (composer.changedInstance(onPhoneInput) ? 256 : 128);
        // Mask 147 covers the state (2), onPhoneCancel (16) and onPhoneInput (128) slots plus bit
        // 0.
        if (composer.shouldExecute((flag & 147) != 146, flag & 1)) {
            // The panel reuses ContainerLayout, with HeaderTextLambda supplying the row's content.
            ContainerLayout(ComposableLambdaKt.rememberComposableLambda(734496206, true, new HeaderTextLambda(state, onPhoneCancel, onPhoneInput, 1), composer, 54), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new PanelRestartLambda(state, onPhoneCancel, onPhoneInput, i, 11));
        }
    }
}
