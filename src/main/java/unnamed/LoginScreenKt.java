package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Composable pieces of the phone login screen. Each function wraps its body in a restart group and
 * stores a lambda that reruns it with the same arguments, so each lambda's argument list must
 * track the function's parameters.
 */
public abstract class LoginScreenKt {
    /**
     * One rounding shared by the clip and the border in ContainerLayout, so the outline follows
     * the clipped corners.
     */
    public static final RoundedShape cornerRadius = RoundedShapes.rounded(12.0F);

    /**
     * maxLength is never compared through the composer; its change bits come only from the
     * caller's i.
     */
    public static final void TitledInputField(final String inputText, final ValueCallback onInput, final String title, final int maxLength, final UiModifier modifier, UiComposer composer, final int i) {
        composer.startRestartGroup(-391626601);
        // Each parameter owns a three-bit slot: inputText bits 1-3, onInput 4-6, title 7-9,
        // maxLength 10-12, modifier 13-15. The lower value (2, 16, 128, 8192) reports unchanged
        // and the doubled one reports changed.
        int flag = (composer.changed(inputText) ? 4 : 2) | i | (composer.changedInstance(onInput) ? 32 : 16) | (composer.changed(title) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        // 9363 covers bit 0 plus each slot's unchanged bit, and 9362 is those bits without bit 0.
        // The second argument is false only when every slot reads unchanged and bit 0 is clear.
        if (composer.shouldExecute(flag & 1, (flag & 9363) != 9362)) {
            // The flags are remapped for textField. inputText (0xe) and onInput (0x70) keep their
            // slots, and modifier's bits move down six places into the third slot, e.g. 16384 >> 6
            // = 256.
            TextFields.textField(inputText, onInput, modifier, false, new TextStyleSpec(SharedHelpers.primaryTextColor(composer), ComposeSupport.sp(14), null, 0L, 0, 0L, null, null, 16777212), new KeyboardSpec(maxLength, 123), null, true, 0, 0, null, null, new ColorBrush(SharedHelpers.cursorColor(composer)), ComposableLambdas.create(-1959616684, new LabelLambda(2, inputText, title), composer), composer, flag >> 6 & 0x380 | (flag & 0xe | 0x6000000 | flag & 0x70));
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda replays the caller's original i, not the computed flag.
            scope.updateBlock = new FieldRestartLambda(inputText, onInput, title, maxLength, modifier, i);
        }
    }

    /**
     * Emits one row node, runs content inside it, and gives it the shared rounding. content is
     * never compared here, so whether the body runs rests only on the caller's bits in i.
     */
    public static final void ContainerLayout(final TonalElevation content, UiComposer composer, final int i) {
        composer.startRestartGroup(-1422366327);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            UiModifier sizedModifier = androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.c.a, 48.0F);
            RoundedShape cornerRadius = LoginScreenKt.cornerRadius;
            // The clip is applied before the background so the fill stays inside the rounded
            // corners.
            UiModifier backgroundModifier = androidx.compose.foundation.a.a(EffectHelpers.clip(sizedModifier, cornerRadius), ((ColorPalette) composer.consume(PaletteLocals.localPalette)).containerColor, StateHelpers.rectangleShape);
            UiModifier paddedModifier = androidx.compose.foundation.layout.b.e(TaskScheduler.border(1.0F, SharedHelpers.borderColor(composer), backgroundModifier, cornerRadius), 16.0F, 0.0F, 2);
            VerticalAlign alignment = ValueKind.centerVertically;
            RowMeasurePolicy measurePolicy = RowPolicies.rowPolicy(BaseBreakIterator.start, alignment, composer, 48);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionLocals = composer.currentLocals();
            UiModifier modifiedModifier = ComposeUtils.materialize(composer, paddedModifier);
            NodeFactory factory = NodeSetters.constructor;

            // Node setup keeps a fixed order: create or reuse, then measure policy, locals, key
            // hash and modifier, and only then the children. endGroup(true) closes the node opened
            // here.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            ComposeSupport.set(composer, NodeSetters.setLocals, compositionLocals);
            HashSetter setHash = NodeSetters.setCompositeKeyHash;

            // The key hash is written on first insertion, or when the remembered value differs
            // from the current hash.
            if (composer.inserting || !StringUtils2.isEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringConcatKt.applyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            ComposeSupport.set(composer, NodeSetters.setModifier, modifiedModifier);
            Integer changedFlags = 54;
            content.invoke(RowScopeHolder.INSTANCE, composer, changedFlags);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SlotRestartLambda(content, i, 1);
        }
    }

    /**
     * Shows errorMessage with a retry action inside ContainerLayout.
     */
    public static final void ErrorCard(final String errorMessage, final ValueCallback onRetry, UiComposer composer, final int i) {
        composer.startRestartGroup(-1356208959);
        int flag = (composer.changed(errorMessage) ? 4 : 2) | i | (composer.changedInstance(onRetry) ? 32 : 16);
        // 19 covers bit 0 and both slots' unchanged bits; 18 means both parameters are unchanged.
        if (composer.shouldExecute(flag & 1, (flag & 19) != 18)) {
            // Passing 6 makes i & 3 equal 2 inside ContainerLayout, which its check counts as
            // unchanged.
            ContainerLayout(ComposableLambdas.create(697181068, new LabelLambda(1, errorMessage, onRetry), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PairRestartLambda(i, 18, errorMessage, onRetry);
        }
    }

    /**
     * A missing message still draws the text, as an empty string, so the layout keeps its line.
     */
    public static final void ErrorText(final PhoneLoginState state, UiComposer composer, final int i) {
        composer.startRestartGroup(-1944061766);
        int flag = i | (composer.changed(state) ? 4 : 2);
        if (composer.shouldExecute(flag & 1, (flag & 3) != 2)) {
            String text = state.message;
            Integer actionId = state.messageRes;

            String displayText;
            // A non-blank message wins over messageRes. A blank or null message falls through to
            // the resource, and with neither the text is empty.
            if (text != null && !TextChecks.isBlank(text)) {
                // Each branch opens a replace group with its own key, so switching sources
                // replaces that group's slots instead of reading another branch's. The first and
                // third branches call nothing composable and close at once.
                composer.startReplaceGroup(67421862);
                composer.endGroup(false);
                displayText = state.message;
            } else if (actionId != null) {
                composer.startReplaceGroup(67423644);
                displayText = StringResources.string(
                    actionId, composer
                );
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(2090186595);
                composer.endGroup(false);
                displayText = null;
            }

            if (displayText == null) {
                displayText = "";
            }

            ComposeUtils2.DrawTextField(
                displayText, androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.a, 18.0F, 0.0F, 2), SharedHelpers.secondaryTextColor(composer), ComposeSupport.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24624, 0, 262120
            );
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new StateRestartLambda(i, 19, state);
        }
    }

    /**
     * Obtains the view model when the caller supplies none, collects its state, runs the event
     * effect and wires the handlers. The confirm dialog shows while dialogVisible is true.
     */
    public static final void PhoneLoginScreen(final ScreenNavigator navigator, final String phone, final Supplier2 onLoginSuccess, VerifyViewModel verifyViewModel, UiComposer composer, final int i) {
        composer.startRestartGroup(54393508);
        // 0x400 is always set, so the verifyViewModel slot always reads unchanged in the skip
        // check. Those bits are cleared again (~0x1c00) once defaults are settled.
        int flag = i | (composer.changed(navigator) ? 4 : 2) | (composer.changed(phone) ? 32 : 16) | (composer.changedInstance(onLoginSuccess) ? 256 : 128) | 0x400;

        VerifyViewModel vm2;
        if (composer.shouldExecute(flag & 1, (flag & 1171) != 1170)) {
            composer.startDefaults();
            int flag2;
            VerifyViewModel vm;
            // the view model is looked up only when the caller's defaults have to be computed
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                flag2 = flag & ~0x1c00;
                vm = verifyViewModel;
            } else {
                composer.startReplaceableGroup(1890788296);

                StoreOwner vmOwner = ViewModelOwners.current(
                    composer
                );
                // With no store owner no view model can be obtained, so the function stops here.
                if (vmOwner == null) {
                    CoroutineErrors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }

                ModelFactory factory = KotlinClassHolder.factoryFor(vmOwner, composer);
                composer.startReplaceableGroup(1729797275);

                // Owners that do not provide default creation extras get the empty set.
                ExtrasBundle extras = vmOwner instanceof DefaultExtrasOwner
                    ? ((DefaultExtrasOwner) vmOwner).getDefaultViewModelCreationExtras()
                    : EmptyExtras.INSTANCE;
                BaseViewModel created = ViewModels.obtain(VerifyViewModel.class, vmOwner, factory, extras, composer);
                // These close the two replaceable groups opened above, innermost first.
                composer.endGroup(false);
                composer.endGroup(false);
                vm = (VerifyViewModel) created;
                flag2 = flag & ~0x1c00;
            }

            composer.endDefaults();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            final ObservableState loginResult = StateHelpers.collectAsState(vm.uiState, composer);
            // This state holds the latest onLoginSuccess. The dialog later reads it as
            // isConfirmEnabled.
            final ObservableState previewHostState = JsonHelper.rememberUpdated(onLoginSuccess, composer);

            // Remembered values are read back by position, so the sequence of rememberedValue
            // calls must stay the same on every pass. Reordering them would hand each slot
            // another's value.
            Object value = composer.rememberedValue();
            EmptyMarker empty = ComposerSlots.EMPTY;
            if (value == empty) {
                // The dialog flag starts false and keeps its value across recompositions.
                value = JsonHelper.mutableOf(Boolean.FALSE);
                composer.updateRememberedValue(value);
            }

            LazyValue2 dialogVisible = (LazyValue2) value;
            EventChannel events = vm.events;
            // The effect is rebuilt if vm or context is a different instance. It is also rebuilt
            // if navigator (bits 0xe == 4) or phone (bits 0x70 == 32) reports changed, or if the
            // state holder differs.
            boolean depsChanged = composer.changedInstance(vm) | composer.changedInstance(context);
            int navigatorBits = flag2 & 0xe;
            boolean effectChanged = depsChanged | navigatorBits == 4 | (flag2 & 0x70) == 32 | composer.changed(previewHostState);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                LoginEffect loginEffect = new LoginEffect(
                    vm, context, navigator, phone, previewHostState, null, 10
                );
                composer.updateRememberedValue(loginEffect);
                effect = loginEffect;
            }

            EffectHelpers.launchedEffect(events, navigator, (BinaryFunction) effect, composer);
            Object showDialog = composer.rememberedValue();
            if (showDialog == empty) {
                showDialog = new FlagLambda(dialogVisible, 20);
                composer.updateRememberedValue(showDialog);
            }

            StringUtils2.backHandler(false, (Supplier2) showDialog, composer, 48, 1);
            PhoneLoginState loginState = (PhoneLoginState) loginResult.getValue();

            boolean vmChanged = composer.changedInstance(vm);
            Object phoneHandler = composer.rememberedValue();
            // The updatePhone handler is rebuilt only for a different vm instance, so the handler
            // keeps its identity across recompositions.
            if (!vmChanged && phoneHandler != empty) {
                vm2 = vm;
            } else {
                vm2 = vm;
                LambdaDispatcher updatePhone = new LambdaDispatcher(
                    1, vm2, VerifyViewModel.class, "updatePhone", "updatePhone(Ljava/lang/String;)V", 0, 0, 14
                );
                composer.updateRememberedValue(updatePhone);
                phoneHandler = updatePhone;
            }
            ValueCallback onPhoneInput = (ValueCallback) phoneHandler;

            boolean codeChanged = composer.changedInstance(vm2);
            Object codeHandler = composer.rememberedValue();
            if (codeChanged || codeHandler == empty) {
                LambdaDispatcher updateSmsCode = new LambdaDispatcher(
                    1, vm2, VerifyViewModel.class, "updateSmsCode", "updateSmsCode(Ljava/lang/String;)V", 0, 0, 15
                );
                composer.updateRememberedValue(updateSmsCode);
                codeHandler = updateSmsCode;
            }
            ValueCallback onCodeInput = (ValueCallback) codeHandler;

            // The send and verify handlers also capture navigator, so a changed navigator slot
            // rebuilds them too. They differ only in the last argument.
            boolean sendChanged = composer.changedInstance(vm2) | navigatorBits == 4;
            Object sendHandler = composer.rememberedValue();
            if (sendChanged || sendHandler == empty) {
                sendHandler = new NavigatorAction(vm2, navigator, 0);
                composer.updateRememberedValue(sendHandler);
            }
            Supplier2 onSendCode = (Supplier2) sendHandler;

            boolean verifyChanged = composer.changedInstance(vm2) | navigatorBits == 4;
            Object verifyHandler = composer.rememberedValue();
            if (verifyChanged || verifyHandler == empty) {
                verifyHandler = new NavigatorAction(vm2, navigator, 1);
                composer.updateRememberedValue(verifyHandler);
            }
            Supplier2 onVerifyLogin = (Supplier2) verifyHandler;

            Object backHandler = composer.rememberedValue();
            if (backHandler == empty) {
                backHandler = new FlagLambda(dialogVisible, 21);
                composer.updateRememberedValue(backHandler);
            }

            // 196608 (0x30000) sets onBack's unchanged bit 0x10000 inside LoginContent, so onBack
            // never by itself makes LoginContent rerun.
            LoginContent(loginState, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin, (Supplier2) backHandler, composer, 196608);

            // Both branches open replace groups with distinct keys and share the closing endGroup
            // below. The dialog's remembered actions live only inside its own group.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1236140017);

                String titleText = StringResources.string(2131755774, composer);
                String body = StringResources.string(
                    2131755773, composer
                );
                String dismissLabel = StringResources.string(2131755769, composer);
                String confirmLabel = StringResources.string(2131755772, composer);

                Supplier2 isConfirmEnabled = (Supplier2) previewHostState.getValue();
                Object dismissAction = composer.rememberedValue();
                if (dismissAction == empty) {
                    dismissAction = new ProviderSwitch(0);
                    composer.updateRememberedValue(dismissAction);
                }

                Supplier2 onDismissRequest = (Supplier2) dismissAction;
                Object closeAction = composer.rememberedValue();
                if (closeAction == empty) {
                    closeAction = new FlagLambda(dialogVisible, 22);
                    composer.updateRememberedValue(closeAction);
                }

                Dialogs.confirmDialog(
                    onDismissRequest,
                    titleText,
                    dismissLabel,
                    (Supplier2) closeAction,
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
                composer.startReplaceGroup(1228117310);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
            // On a skipped pass vm2 falls back to the argument, so the restart lambda receives
            // whatever the caller passed.
            vm2 = verifyViewModel;
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ScreenRestartLambda(navigator, phone, onLoginSuccess, vm2, i);
        }
    }

    /**
     * Wraps the form in a scaffold; the state and all six callbacks go to one content lambda.
     */
    public static final void LoginContent(
        final PhoneLoginState state,
        final ValueCallback onPhoneInput,
        final ValueCallback onCodeInput,
        final Supplier2 onSendCode,
        final Supplier2 onVerifyLogin,
        final Supplier2 onBack,
        UiComposer composer,
        final int i
    ) {
        composer.startRestartGroup(987088276);
        int flag = i
            | (composer.changed(state) ? 4 : 2)
            | (composer.changedInstance(onPhoneInput) ? 32 : 16)
            | (composer.changedInstance(onCodeInput) ? 256 : 128)
            | (composer.changedInstance(onSendCode) ? 2048 : 1024)
            | (composer.changedInstance(onVerifyLogin) ? 16384 : 8192);
        // onBack is not compared through the composer; only the caller's i supplies its slot bit
        // (0x10000 within 74899).
        if (composer.shouldExecute(flag & 1, (flag & 74899) != 74898)) {
            SharedHelpers.scaffold(
                null,
                ComposableLambdas.create(-2128595198, new ComposeContent2(onBack, state, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin), composer), composer, 48, 1
            );
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentRestartLambda(
                state, onPhoneInput, onCodeInput, onSendCode, onVerifyLogin, onBack, i
            );
        }
    }

    /**
     * A box bar with the back icon button aligned centre-start and the title centred in the same
     * box.
     */
    public static final void BackButtonBar(final Supplier2 onBack, UiComposer composer, final int i) {
        composer.startRestartGroup(-153337831);
        int flag = i | (composer.changedInstance(onBack) ? 4 : 2);
        if (composer.shouldExecute(flag & 1, (flag & 3) != 2)) {
            UiModifier sizedModifier = androidx.compose.foundation.layout.c.b(androidx.compose.foundation.layout.c.a, 44.0F);
            BoxMeasurePolicy measurePolicy = BoxPolicies.boxPolicy(ValueKind.topStart, false);
            int compoundKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalsMap compositionLocals = composer.currentLocals();
            UiModifier modifiedModifier = ComposeUtils.materialize(composer, sizedModifier);
            NodeFactory factory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeSupport.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            ComposeSupport.set(composer, NodeSetters.setLocals, compositionLocals);
            HashSetter setHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !StringUtils2.isEqual(composer.rememberedValue(), compoundKeyHash)) {
                StringConcatKt.applyHash(compoundKeyHash, composer, compoundKeyHash, setHash);
            }
            ComposeSupport.set(composer, NodeSetters.setModifier, modifiedModifier);
            BoxAlign alignment = ValueKind.centerStart;
            RootModifier rootModifier = RootModifier.INSTANCE;
            // onBack's change bits (flag & 0xe) pass straight through as the button's first slot.
            JsonHelper.iconButton(
                onBack,
                androidx.compose.foundation.layout.c.f(
                    androidx.compose.foundation.layout.a.a(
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
            ComposeUtils2.DrawTextField(
                StringResources.string(
                    2131755782, composer
                ),
                androidx.compose.foundation.layout.a.a(
                    rootModifier,
                    ValueKind.center
                ),        SharedHelpers.primaryTextColor(composer),        ComposeSupport.sp(17), WeightLevel.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056
            );
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CallbackRestartLambda(i, 1, onBack);
        }
    }

    public static final void LoginPanel(final PhoneLoginState state, final ValueCallback onPhoneCancel, final Supplier2 onPhoneInput, UiComposer composer, final int i) {
        int flag;
        composer.startRestartGroup(-734717383);
        flag = i | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onPhoneCancel) ? 32 : 16) | (composer.changedInstance(onPhoneInput) ? 256 : 128);
        // 147 covers bit 0 and the three parameter slots; 146 means all three are unchanged.
        if (composer.shouldExecute(flag & 1, (flag & 147) != 146)) {
            ContainerLayout(ComposableLambdas.create(734496206, new HeaderTextLambda(state, onPhoneCancel, onPhoneInput, 1), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PanelRestartLambda(state, onPhoneCancel, onPhoneInput, i, 11);
        }
    }
}
