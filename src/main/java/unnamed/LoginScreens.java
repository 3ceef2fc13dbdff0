/*
 * Builds the Compose login screen. LoginRoute resolves a view model, app dependencies and a
 * NativeLoginSdkCoordinator, collects their flows into a fresh FlowState on each recomposition,
 * detects the SIM carrier and builds the callbacks. LoginFlow runs the login side effects, using
 * bindErrorEffect, bindEffects and ShowAuthStep. ShowStatusText picks a progress message,
 * LoginPage lays out the page, and ShowAccountPicker draws the picker, the error dialog and the
 * account list. One remembered LoginScreenState instance is the mutable UI state shared by all of
 * them. Each composable turns its parameter change bits into a flags int, skips when nothing
 * changed, rebuilds remembered lambdas only when their inputs change, and registers itself for
 * restart at the end.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Holds only static composables and two plain helpers. The class has no instance state: shared
 * state lives in the LoginScreenState and coordinator objects passed between the methods.
 */
public abstract class LoginScreens {
  /**
   * Wraps the current auth step in a remembered action and hands it to StringUtils2.surface. The
   * last int carries the caller's change flags: three bits per parameter from bit 1 upward, with
   * bit 0 requesting a forced run.
   */
  public static final void ShowAuthStep(boolean pickerVisible, LoginScreenState screenState, AuthStep step, Function0 onBackOrNoop,
      Composer composer, int i) {
    composer.startRestartGroup(835652368);
    int i4;
    // A slot of zero means the caller passed no knowledge, so the composer compares the value
    // itself: 4 marks pickerVisible as changed and 2 as unchanged. A non-zero slot is trusted as
    // given.
    if ((i & 6) == 0) {
      i4 = (composer.changed(pickerVisible) ? 4 : 2) | i;
    } else {
      i4 = i;
    }
    if ((i & 48) == 0) {
      i4 |= composer.changed(screenState) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      // The enum is compared by ordinal, so switching to another AuthStep constant counts as
      // changed, while the same constant does not.
      i4 |= composer.changed(step.ordinal()) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      i4 |= composer.changedInstance(onBackOrNoop) ? 2048 : 1024;
    }
    // 1170 is 1024|128|16|2, the unchanged value of all four slots. The mask 1171 also keeps bit
    // 0, so the body runs unless every parameter is unchanged and no forced run is requested.
    if (composer.shouldExecute((i4 & 1171) != 1170, i4 & 1)) {
      // Each test picks one slot's changed value: 32 for screenState, 4 for pickerVisible, 256 for
      // step and 2048 for onBackOrNoop. The action captures all four, so any of them rebuilds it.
      boolean changedInstance = (i4 & 112) == 32 | (i4 & 14) == 4 | (i4 & 896) == 256 | (i4 & 7168) == 2048;
      Object rememberedValue = composer.rememberedValue();
      // The cached lambda is reused when none of its inputs changed. The Empty sentinel marks the
      // first composition, when nothing has been cached yet.
      if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
        rememberedValue = new LoginActionLambda(step, pickerVisible, onBackOrNoop, screenState);
        composer.updateRememberedValue(rememberedValue);
      }
      StringUtils2.surface(false, (Function0) rememberedValue, composer, 0, 1);
    } else {
      // Skipping leaves the previously emitted content and remembered values in place.
      composer.skipToGroupEnd();
    }
    // When the returned scope is non-null, it gets a lambda that re-invokes this composable with
    // the same arguments and flags when it is restarted.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new AuthStepProperties(pickerVisible, screenState, step, onBackOrNoop, i));
    }
  }

  /**
   * Lays out the full-size login page: one layout node filled to max size with a top-start box
   * policy, whose content is a screen tagged "login_page" built by LoginPageContent. Flags word i
   * covers the first ten parameters, and i2 covers onDebugSkip, onHelp and modifier.
   */
  public static final void LoginPage(boolean pickerVisible, LoginScreenState screenState, FlowState state, CarrierInfo carrierInfo,
      Function0 onPrimaryAction, Function0 onPrimaryBack, Function0 onAccountPicked, Function0 onEmailLogin,
      Function0 onAutoLogin, Function0 onOtherOnline, Function0 onDebugSkip, Function0 onHelp,
      Modifier modifier, Composer composer, int i, int i2) {
    // getClass dereferences each argument, so a null in any of these nine arguments throws a
    // NullPointerException before composition starts.
    carrierInfo.getClass();
    onPrimaryAction.getClass();
    onPrimaryBack.getClass();
    onAccountPicked.getClass();
    onEmailLogin.getClass();
    onAutoLogin.getClass();
    onOtherOnline.getClass();
    onDebugSkip.getClass();
    onHelp.getClass();
    composer.startRestartGroup(2023002664);
    int i30;
    if ((i & 6) == 0) {
      i30 = (composer.changed(pickerVisible) ? 4 : 2) | i;
    } else {
      i30 = i;
    }
    if ((i & 48) == 0) {
      i30 |= composer.changed(screenState) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      // Bit 512 in the state slot selects an identity comparison with changedInstance; without it,
      // state is compared with changed.
      i30 |= ((i & 512) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      i30 |= composer.changed(carrierInfo) ? 2048 : 1024;
    }
    if ((i & 24576) == 0) {
      i30 |= composer.changedInstance(onPrimaryAction) ? 16384 : 8192;
    }
    if ((i & 196608) == 0) {
      i30 |= composer.changedInstance(onPrimaryBack) ? 131072 : 65536;
    }
    if ((i & 1572864) == 0) {
      i30 |= composer.changedInstance(onAccountPicked) ? 1048576 : 524288;
    }
    if ((i & 12582912) == 0) {
      i30 |= composer.changedInstance(onEmailLogin) ? 8388608 : 4194304;
    }
    if ((i & 100663296) == 0) {
      i30 |= composer.changedInstance(onAutoLogin) ? 67108864 : 33554432;
    }
    if ((i & 805306368) == 0) {
      i30 |= composer.changedInstance(onOtherOnline) ? 536870912 : 268435456;
    }
    int i3;
    if ((i2 & 6) == 0) {
      i3 = i2 | (composer.changedInstance(onDebugSkip) ? 4 : 2);
    } else {
      i3 = i2;
    }
    if ((i2 & 48) == 0) {
      i3 |= composer.changedInstance(onHelp) ? 32 : 16;
    }
    int i4 = (i2 & 384) == 0 ? i3 | (composer.changed(modifier) ? 256 : 128) : i3;
    // 306783378 is the sum of the unchanged values of all ten slots in i30 (2, 16, 128 and so on
    // up to 268435456), and 146 is the sum for the three slots in i4. The body is skipped only
    // when both words are fully unchanged and bit 0 is clear.
    if (composer.shouldExecute((i30 & 306783379) != 306783378 || (i4 & 147) != 146, i30 & 1)) {
      // (i4 & 112) == 32 tests onHelp in the second flags word. For state, when its slot carries
      // bit 512, the identity check is repeated here instead of trusting the slot.
      boolean changed = (i4 & 112) == 32 | (i30 & 112) == 32 | (i30 & 14) == 4
          | ((i30 & 896) == 256 || ((i30 & 512) != 0 && composer.changedInstance(state)));
      Object rememberedValue = composer.rememberedValue();
      if (changed || rememberedValue == Composer.Companion.getEmpty()) {
        // The remembered action captures screenState, pickerVisible, state and onHelp, and the
        // check above tests exactly those four slots.
        rememberedValue = new LoginActionLambda(screenState, pickerVisible, state, onHelp);
        composer.updateRememberedValue(rememberedValue);
      }
      Function0 onPageBack = (Function0) rememberedValue;
      // The back action is offered only while the picker is visible. With pickerVisible false,
      // LoginPageContent gets null here but still receives onPageBack as a separate argument.
      Function0 backAction = pickerVisible ? onPageBack : null;
      Modifier filled = modifier.then(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize);
      MeasurePolicy boxPolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
      // The composite key hash identifies this position in the composition and is stored on the
      // node below.
      int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
      CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
      Modifier then = ModifierMaterializer.materialize(composer, filled);
      UiNode.companion.getClass();
      Function0 nodeFactory = UiNodeCompanion.constructor;
      // Node emission needs this order: open the reusable node, create it on insertion or reuse
      // the existing one, apply the measure policy, locals, key hash and modifier, emit the
      // children, then call endNode.
      composer.startReusableNode();
      if (composer.getInserting()) {
        composer.createNode(nodeFactory);
      } else {
        composer.useNode();
      }
      Updater.set(composer, UiNodeCompanion.setMeasurePolicy, boxPolicy);
      Updater.set(composer, UiNodeCompanion.setLocalMap, localMap);
      Function2 keyHashSetter = UiNodeCompanion.setKeyHash;
      // The key hash is written only when inserting or when the remembered key differs. This
      // avoids a redundant node update on ordinary recompositions.
      if (composer.getInserting() || !StringUtils2.sameKey(composer.rememberedValue(), hashCode)) {
        Updater.setKeyHash(hashCode, composer, hashCode, keyHashSetter);
      }
      Updater.set(composer, UiNodeCompanion.setModifier, then);
      // Reading mainState.getValue() here subscribes this scope to that state, so a new MainState
      // recomposes the page.
      StringUtils2.screen((MainState) screenState.mainState.getValue(), null, null, "login_page",
          ComponentUtils.composableLambda(-407168773,
              new LoginPageContent(screenState, onPrimaryAction, onPrimaryBack, onAccountPicked, backAction, state,
                  carrierInfo, onEmailLogin, onAutoLogin, onPageBack, onDebugSkip, onOtherOnline),
              composer),
          composer, 27648);
      composer.endNode();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LoginPagePropertiesKt(pickerVisible, screenState, state, carrierInfo, onPrimaryAction,
          onPrimaryBack, onAccountPicked, onEmailLogin, onAutoLogin, onOtherOnline, onDebugSkip, onHelp, modifier,
          i, i2));
    }
  }

  /**
   * Draws three independent overlays from screenState: agreement content while a PickerMode is
   * set, a confirmation dialog while the error flag is true, and the account list while an
   * AccountListState is present. Each overlay sits in its own replace group.
   */
  public static final void ShowAccountPicker(LoginScreenState screenState, Function1 observeHolder, Function0 onShowAccountPicker,
      Function2 onSelectAccount, Composer composer, int i) {
    observeHolder.getClass();
    onShowAccountPicker.getClass();
    onSelectAccount.getClass();
    composer.startRestartGroup(1415458698);
    // Unlike the other composables, this one compares every parameter regardless of the incoming
    // slot bits. With i == 0, as LoginRoute passes, the flags come purely from these four
    // comparisons.
    int i2 = i | (composer.changed(screenState) ? 4 : 2) | (composer.changedInstance(observeHolder) ? 32 : 16)
        | (composer.changedInstance(onShowAccountPicker) ? 256 : 128)
        | (composer.changedInstance(onSelectAccount) ? 2048 : 1024);
    // 1170 is the unchanged sum for the four slots, so a run is skipped only when all four
    // comparisons report no change and bit 0 is clear.
    if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
      // Reading dataState subscribes this composable, so setting or clearing the mode recomposes
      // it.
      PickerMode pickerMode = (PickerMode) screenState.dataState.getValue();
      Object empty = Composer.Companion.getEmpty();
      // Both branches open a replace group with distinct keys and close it at the shared
      // endReplaceGroup below. Switching between null and a mode therefore swaps that part of the
      // slot table as a unit.
      if (pickerMode == null) {
        composer.startReplaceGroup(-58572758);
      } else {
        composer.startReplaceGroup(-58572757);
        // The show callback depends on the observeHolder function (32 in slot 1) and on the mode's
        // ordinal, so a different mode rebuilds it.
        boolean z = (i2 & 112) == 32 | composer.changed(pickerMode.ordinal());
        Object rememberedValue = composer.rememberedValue();
        if (z || rememberedValue == empty) {
          rememberedValue = new SwitchTask(26, observeHolder, pickerMode);
          composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean z2 = (i2 & 14) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (z2 || rememberedValue2 == empty) {
          // PickerCallback is keyed only on screenState (4 in slot 0). Its second argument selects
          // one of the four actions this method uses, 0 to 3.
          rememberedValue2 = new PickerCallback(screenState, 0);
          composer.updateRememberedValue(rememberedValue2);
        }
        PrivacyDialogs.ShowAgreementContent(function0, (Function0) rememberedValue2, composer, 0);
      }
      composer.endReplaceGroup();
      // While the error flag is true, a confirmation dialog shows. Its two callbacks are separate
      // PickerCallback modes on the same holder and are rebuilt only when screenState changes.
      if (((Boolean) screenState.errorState.getValue()).booleanValue()) {
        composer.startReplaceGroup(-58334429);
        String message = StringResources.get(R.string.login_error_dialog_message, composer);
        String dismissLabel = StringResources.get(R.string.login_error_dialog_dismiss, composer);
        String confirmLabel = StringResources.get(R.string.login_error_dialog_confirm, composer);
        boolean z3 = (i2 & 14) == 4;
        Object rememberedValue3 = composer.rememberedValue();
        if (z3 || rememberedValue3 == empty) {
          rememberedValue3 = new PickerCallback(screenState, 1);
          composer.updateRememberedValue(rememberedValue3);
        }
        Function0 onConfirm = (Function0) rememberedValue3;
        boolean z4 = (i2 & 14) == 4;
        Object rememberedValue4 = composer.rememberedValue();
        if (z4 || rememberedValue4 == empty) {
          rememberedValue4 = new PickerCallback(screenState, 2);
          composer.updateRememberedValue(rememberedValue4);
        }
        Dialogs.confirm(onConfirm, message, confirmLabel, (Function0) rememberedValue4, dismissLabel,
            false, false, composer, 0, 96);
      } else {
        // The no-dialog branch uses its own key. Hiding the dialog therefore drops its group and
        // remembered callbacks, and showing it again builds them anew.
        composer.startReplaceGroup(-75346888);
      }
      composer.endReplaceGroup();
      // The list is drawn only while accountListState holds a value, and its items and
      // selectedIndex come from that one snapshot.
      AccountListState accountListState = (AccountListState) screenState.accountListState.getValue();
      if (accountListState == null) {
        composer.startReplaceGroup(-57814436);
      } else {
        composer.startReplaceGroup(-57814435);
        List items = accountListState.items;
        int selectedIndex = accountListState.selectedIndex;
        boolean ownsState = (i2 & 14) == 4;
        // The item callback also depends on the list state object itself. A new AccountListState
        // instance therefore rebuilds it even when screenState and both callbacks are unchanged.
        boolean changed = composer.changedInstance(accountListState) | ownsState | (i2 & 896) == 256
            | (i2 & 7168) == 2048;
        Object functionKey = composer.rememberedValue();
        if (changed || functionKey == empty) {
          functionKey = new FourArgLambdaDispatcher(screenState, accountListState, onShowAccountPicker, onSelectAccount);
          composer.updateRememberedValue(functionKey);
        }
        Function1 onItem = (Function1) functionKey;
        boolean composerizedTransferItems = (i2 & 14) == 4;
        Object functionKey2 = composer.rememberedValue();
        if (composerizedTransferItems || functionKey2 == empty) {
          functionKey2 = new PickerCallback(screenState, 3);
          composer.updateRememberedValue(functionKey2);
        }
        // ListItemsBody gets the list snapshot, the per-item callback, and PickerCallback mode 3
        // as its second function.
        ListItemsInfo.ListItemsBody(items, selectedIndex, onItem, (Function0) functionKey2, composer, 0);
      }
      composer.endReplaceGroup();
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ShowAccountPickerProperties(screenState, observeHolder, onShowAccountPicker, onSelectAccount, i));
    }
  }

  /**
   * Runs the login side effects. It wraps the latest callbacks in updated-state holders, remembers
   * a coroutine scope and a pending flag, and launches effects keyed on z, showAuthPage and
   * statusText. It then wires error and success handling through bindErrorEffect and bindEffects
   * before drawing the auth step. The first flags word covers ten parameters; the second covers
   * only onAutoLogin.
   */
  public static final void LoginFlow(boolean z, Context context, Flow processor,
      NativeLoginSdkCoordinator session, LoginScreenState screenState, FlowState state, Function0 onPrimaryAction,
      Function0 onPrimaryBack, Function0 onAccountPicked, Function0 onEmailLogin, Function0 onAutoLogin,
      Composer composer, int i, int i2) {
    // A null in any of these seven arguments throws here, before the restart group opens.
    processor.getClass();
    screenState.getClass();
    onPrimaryAction.getClass();
    onPrimaryBack.getClass();
    onAccountPicked.getClass();
    onEmailLogin.getClass();
    onAutoLogin.getClass();
    composer.startRestartGroup(-1737599590);
    int i7;
    if ((i & 6) == 0) {
      i7 = (composer.changed(z) ? 4 : 2) | i;
    } else {
      i7 = i;
    }
    if ((i & 48) == 0) {
      i7 |= composer.changedInstance(context) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      i7 |= composer.changedInstance(processor) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      i7 |= composer.changedInstance(session) ? 2048 : 1024;
    }
    if ((i & 24576) == 0) {
      i7 |= composer.changed(screenState) ? 16384 : 8192;
    }
    if ((i & 196608) == 0) {
      // As in LoginPage, the extra bit in state's slot, 262144, selects the identity comparison.
      // The same bit is checked again when the effect lambdas are keyed below.
      i7 |= ((i & 262144) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 131072 : 65536;
    }
    if ((i & 1572864) == 0) {
      i7 |= composer.changedInstance(onPrimaryAction) ? 1048576 : 524288;
    }
    if ((i & 12582912) == 0) {
      i7 |= composer.changedInstance(onPrimaryBack) ? 8388608 : 4194304;
    }
    if ((i & 100663296) == 0) {
      i7 |= composer.changedInstance(onAccountPicked) ? 67108864 : 33554432;
    }
    int i3 = (i & 805306368) == 0 ? i7 | (composer.changedInstance(onEmailLogin) ? 536870912 : 268435456) : i7;
    int i8 = (i2 & 6) == 0 ? i2 | (composer.changedInstance(onAutoLogin) ? 4 : 2) : i2;
    // (i8 & 3) != 2 checks onAutoLogin's unchanged value 2 together with bit 0 of the second word.
    if (composer.shouldExecute((i3 & 306783379) != 306783378 || (i8 & 3) != 2, i3 & 1)) {
      // The rememberUpdated holders let long-running effects and lambdas read the newest callback
      // without being rebuilt when the caller passes a new function instance.
      MutableState emailLoginState = StateFactory.rememberUpdated(onEmailLogin, composer);
      State autoLoginState = StateFactory.rememberUpdated(onAutoLogin, composer);
      MutableState primaryActionState = StateFactory.rememberUpdated(onPrimaryAction, composer);
      MutableState primaryBackState = StateFactory.rememberUpdated(onPrimaryBack, composer);
      MutableState accountPickedState = StateFactory.rememberUpdated(onAccountPicked, composer);
      Object rememberedValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The coroutine scope and the pending flag are created on first composition only. No key can
      // replace them while this call site stays in the composition.
      if (rememberedValue == empty) {
        rememberedValue = ResultKt.rememberScope(composer);
        composer.updateRememberedValue(rememberedValue);
      }
      CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
      Object rememberedValue2 = composer.rememberedValue();
      if (rememberedValue2 == empty) {
        rememberedValue2 = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(rememberedValue2);
      }
      // pendingState starts false and is shared by the collector and by both success lambdas
      // below.
      MutableState pendingState = (MutableState) rememberedValue2;
      Boolean valueOf = z;
      int i9 = i3 & 14;
      // 4 in slot 0 means z changed, which rebuilds the sign-in lambda. The effect is also keyed
      // on the boxed z, so it restarts with the new value.
      boolean changed = i9 == 4;
      Object rememberedValue3 = composer.rememberedValue();
      if (changed || rememberedValue3 == empty) {
        rememberedValue3 = new SignInLambda(z, null);
        composer.updateRememberedValue(rememberedValue3);
      }
      ResultKt.effect(composer, (Function2) rememberedValue3, valueOf);
      Object collectorKey = null;
      // The collector lambda is rebuilt when the coordinator instance or the email-login holder
      // changes. rememberCollector itself is given a null key.
      boolean changedInstance = composer.changedInstance(session) | composer.changed(emailLoginState);
      Object rememberedValue4 = composer.rememberedValue();
      if (changedInstance || rememberedValue4 == empty) {
        rememberedValue4 = new CollectorLambda(session, pendingState, emailLoginState, 14);
        composer.updateRememberedValue(rememberedValue4);
      }
      RequestState requestState = StringUtils2.rememberCollector(collectorKey, (Function1) rememberedValue4, composer, 0);
      // The next effect restarts whenever showAuthPage changes. Its lambda reads state and
      // screenState and calls the primary action and back callbacks through their holders.
      Boolean showAuthPage = state.accountFlags.showAuthPage;
      // 458752 selects the state slot (bits 16 to 18), where 131072 means changed. 57344 selects
      // the screenState slot, where 16384 means changed.
      int stateBits = i3 & 458752;
      boolean z3 = stateBits == 131072 || (i3 & 262144) != 0 && composer.changedInstance(state);
      int holderBits = i3 & 57344;
      boolean z4 = z3 | holderBits == 16384 | composer.changed(primaryActionState) | composer.changed(primaryBackState);
      Object rememberedValue5 = composer.rememberedValue();
      if (z4 || rememberedValue5 == empty) {
        rememberedValue5 = new StateUpdateLambda(state, screenState, primaryActionState, primaryBackState, null, 2);
        composer.updateRememberedValue(rememberedValue5);
      }
      ResultKt.effect(composer, (Function2) rememberedValue5, showAuthPage);
      // A second effect restarts whenever statusText changes. Its lambda also needs context and
      // the account-picked callback holder.
      StatusText statusText = state.statusText;
      boolean changedInstance2 = (stateBits == 131072 || (i3 & 262144) != 0 && composer.changedInstance(state))
          | holderBits == 16384 | composer.changedInstance(context) | composer.changed(accountPickedState);
      Object rememberedValue6 = composer.rememberedValue();
      if (changedInstance2 || rememberedValue6 == empty) {
        rememberedValue6 = new StateUpdateLambda(state, screenState, context, accountPickedState, null, 3);
        composer.updateRememberedValue(rememberedValue6);
      }
      ResultKt.effect(composer, (Function2) rememberedValue6, statusText);
      // Both success lambdas take the same inputs and differ only in the trailing mode: mode 0
      // goes to bindErrorEffect and mode 1 to bindEffects.
      boolean changedInstance3 = composer.changedInstance(coroutineScope) | composer.changedInstance(session)
          | composer.changed(emailLoginState) | composer.changedInstance(requestState);
      Object rememberedValue7 = composer.rememberedValue();
      if (changedInstance3 || rememberedValue7 == empty) {
        rememberedValue7 = new LoginSuccessLambda(coroutineScope, session, requestState, pendingState, emailLoginState, 0);
        composer.updateRememberedValue(rememberedValue7);
      }
      // The shifts reuse this method's flags for the callee. Context and processor move from slots
      // 1 and 2 down to slots 0 and 1, and screenState moves from slot 4 to slot 2. A changed
      // screenState, 16384, becomes 256, which is the callee's changed value for that slot.
      bindErrorEffect(context, processor, screenState, (Function1) rememberedValue7, composer,
          i3 >> 3 & 126 | i3 >> 6 & 896);
      boolean changedInstance4 = composer.changedInstance(coroutineScope) | composer.changedInstance(session)
          | composer.changed(emailLoginState) | composer.changedInstance(requestState);
      Object rememberedValue8 = composer.rememberedValue();
      if (changedInstance4 || rememberedValue8 == empty) {
        rememberedValue8 = new LoginSuccessLambda(coroutineScope, session, requestState, pendingState, emailLoginState, 1);
        composer.updateRememberedValue(rememberedValue8);
      }
      Function1 onNavigateSuccess = (Function1) rememberedValue8;
      // Shifting by 9 moves session (slot 3) and screenState (slot 4) into slots 0 and 1, and the
      // mask 126 keeps just those two. For example, a changed session, 2048, becomes 4.
      int i10 = i3 >> 9;
      bindEffects(session, screenState, onNavigateSuccess, composer, i10 & 126);
      // i9 passes z's slot through unchanged, and i10 & 112 is screenState's slot already moved to
      // slot 1.
      ShowAuthStep(z, screenState, state.authStep, (Function0) autoLoginState.getValue(), composer, i9 | i10 & 112);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LoginFlowProperties(z, context, processor, session, screenState, state, onPrimaryAction,
          onPrimaryBack, onAccountPicked, onEmailLogin, onAutoLogin, i, i2));
    }
  }

  /**
   * Resets the phone-bind cancel flag. Then, only while the HUD flag is false, it tears down the
   * pending wait: clears listeners, resets resumePending, sets stateFlow to false, sets the HUD
   * flag to true and invokes the stored callback.
   */
  public static final void cancelPending(NativeLoginSdkCoordinator coordinator, MutableState onAccountPicked) {
    MutableStateFlow cancelRequested = coordinator.phoneBindCancelled;
    Boolean b = Boolean.FALSE;
    cancelRequested.getClass();
    cancelRequested.setValue(b);
    DymicDataUpdater dymicDataUpdater = coordinator.dataUpdater;
    MutableStateFlow hudHolder = (MutableStateFlow) dymicDataUpdater.hudHolder;
    // hudHolder works as a guard. Once it is true, later calls stop here after resetting the
    // cancel flag, so the callback is not invoked again unless something sets the flag back to
    // false.
    if ((Boolean) hudHolder.getValue()) {
      return;
    }
    ((ApmReporter) dymicDataUpdater.progressHolder).clearListeners();
    ((WaitScreenController) dymicDataUpdater.progressFlow).resumePending = false;
    MutableStateFlow stateFlow = (MutableStateFlow) dymicDataUpdater.stateFlow;
    stateFlow.getClass();
    stateFlow.setValue(b);
    // The HUD flag is set before the callback runs, so a call made from inside the callback
    // returns at the guard above.
    hudHolder.setValue(Boolean.TRUE);
    ((Function0) onAccountPicked.getValue()).invoke();
  }

  /**
   * Maps FlowState, plus whether an account list is showing, to an optional progress text and
   * passes it to Logger3.Display together with a coordinator callback. When no progress condition
   * holds, the text is null.
   */
  public static final void ShowStatusText(FlowState flowState, NativeLoginSdkCoordinator nativeLoginSdkCoordinator,
      LoginScreenState screenState, Composer composer, int i) {
    composer.startRestartGroup(-796977361);
    // All three slots are filled by fresh comparisons, and 146 is their unchanged sum.
    int i2 = (composer.changed(flowState) ? 4 : 2) | i
        | (composer.changedInstance(nativeLoginSdkCoordinator) ? 32 : 16)
        | (composer.changed(screenState) ? 256 : 128);
    if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
      String verifyingText = StringResources.get(R.string.login_verifying, composer);
      String finishingText = StringResources.get(R.string.login_finishing, composer);
      // accountListShown uses the same test that ShowAccountPicker uses to decide whether to draw
      // the list.
      boolean accountListShown = (AccountListState) screenState.accountListState.getValue() != null;
      AuthStep authStep = flowState.authStep;
      // An SDK result counts as verifying only while it is not yet ready.
      boolean verifyingSdkResult = authStep == AuthStep.AWAITING_SDK_API_RESULT && !flowState.sdkResultReady;
      boolean awaitingHome = authStep == AuthStep.AWAITING_HOME_AFTER_ACCOUNT_SELECTION;
      FinishState finishState;
      // FINISHING wins: finishing, or waiting for home after an account selection, picks it
      // regardless of the other flags. Otherwise loggedIn, a pending SDK result, a shown list,
      // agreed, loading or retrying each give VERIFYING. For example, AWAITING_SDK_API_RESULT with
      // sdkResultReady false and finishing false yields verifyingText.
      if (!flowState.finishing && !awaitingHome) {
        if (!flowState.loggedIn && !verifyingSdkResult && !accountListShown && !flowState.agreed && !flowState.accountFlags.loading
            && !flowState.retrying) {
          finishState = null;
        } else {
          finishState = FinishState.VERIFYING;
        }
      } else {
        finishState = FinishState.FINISHING;
      }
      String text;
      if (finishState == null) {
        text = null;
      } else {
        switch (finishState) {
          case VERIFYING:
            text = verifyingText;
            break;
          case FINISHING:
            text = finishingText;
            break;
          default:
            // Only the two enum constants are expected; any other value goes to
            // Failures.unreachable.
            Failures.unreachable();
            return;
        }
      }
      boolean changed = composer.changedInstance(nativeLoginSdkCoordinator);
      Object rememberedValue = composer.rememberedValue();
      if (changed || rememberedValue == Composer.Companion.getEmpty()) {
        // CoordinatorCallback mode 3 is rebuilt only when the coordinator instance changes.
        rememberedValue = new CoordinatorCallback(nativeLoginSdkCoordinator, 3);
        composer.updateRememberedValue(rememberedValue);
      }
      Logger3.Display(0, composer, (Function0) rememberedValue, text);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new StatusTextProperties(flowState, nativeLoginSdkCoordinator, screenState, i, 8));
    }
  }

  /**
   * Entry composable for the route. It resolves defaults, builds the coordinator and the shared
   * screen state, then composes LoginFlow, ShowStatusText, LoginPage, the policy dialogs and
   * ShowAccountPicker, in that order, all from one FlowState snapshot.
   */
  public static final void LoginRoute(boolean z, Function0 appId, Function0 processor, Modifier modifier,
      NativeLoginViewModel session, Composer composer, int i) {
    // CarrierInfo.EMPTY is what gets remembered when no telephony service is available or
    // detection throws.
    CarrierInfo statusModel = CarrierInfo.EMPTY;
    appId.getClass();
    processor.getClass();
    composer.startRestartGroup(215849805);
    // 11264 fixes the modifier slot at 3072 and the view model slot at 8192. (i3 & 9363) != 9362
    // then depends only on z, appId, processor and bit 0, so the defaulted parameters never force
    // a run.
    int i3 = i | (composer.changed(z) ? 4 : 2) | (composer.changedInstance(appId) ? 32 : 16)
        | (composer.changedInstance(processor) ? 256 : 128) | 11264;
    NativeLoginViewModel viewModel;
    Modifier resolvedModifier;
    if (composer.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
      // startDefaults and endDefaults bracket the default-value resolution, so the composer can
      // tell on restart whether the defaults are still valid.
      composer.startDefaults();
      int i2;
      // On a restart with valid defaults, the passed modifier and view model are kept. Otherwise
      // the view model is resolved from LocalViewModelStoreOwner and the modifier is replaced by
      // RootModifier.INSTANCE.
      if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        // 57344 covers slot 4, the view model. Clearing it leaves i2 with only the z, appId,
        // processor and modifier slots that are passed down.
        i2 = i3 & ~57344;
        resolvedModifier = modifier;
        viewModel = session;
      } else {
        composer.startReplaceableGroup(1890788296);
        ViewModelStoreOwner localViewModelStoreOwner = CompositionLocals.current(composer);
        if (localViewModelStoreOwner == null) {
          Failures.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
          return;
        }
        // The factory and extras come from the owner. Owners that provide defaults supply their
        // own creation extras; any other owner gets EmptyExtras.INSTANCE.
        ViewModelProvider.Factory factory = ViewModelFactories.createFactory(localViewModelStoreOwner, composer);
        composer.startReplaceableGroup(1729797275);
        CreationExtras creationExtras = localViewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
            ? ((HasDefaultViewModelProviderFactory) localViewModelStoreOwner).getDefaultViewModelCreationExtras()
            : EmptyExtras.INSTANCE;
        ViewModel model = ViewModels.obtain(NativeLoginViewModel.class, localViewModelStoreOwner, factory,
            creationExtras, composer);
        composer.endReplaceGroup();
        composer.endReplaceGroup();
        viewModel = (NativeLoginViewModel) model;
        i2 = i3 & ~57344;
        resolvedModifier = RootModifier.INSTANCE;
      }
      composer.endDefaults();
      // LocalContext must be a HostContext, or the cast throws ClassCastException. The remembered
      // dependencies below are keyed on that instance.
      Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
      context.getClass();
      HostContext hostContext = (HostContext) context;
      int i4 = i2 << 3;
      boolean changedHost = composer.changed(hostContext);
      Object rememberedValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The app component is resolved once per host context. The initializer and session tracker
      // are then taken from its providers and fetched again only when the component instance
      // changes.
      if (changedHost || rememberedValue == empty) {
        rememberedValue = (AppComponent) EntryPointResolver.resolve(AppComponent.class,
            hostContext.getApplicationContext());
        composer.updateRememberedValue(rememberedValue);
      }
      AppComponent appComponent = (AppComponent) rememberedValue;
      appComponent.getClass();
      boolean changed = composer.changed(appComponent);
      Object rememberedValue2 = composer.rememberedValue();
      if (changed || rememberedValue2 == empty) {
        rememberedValue2 = (LoginSdkInitializer) ((AppComponentImpl) appComponent).loginSdkInitializerProvider.get();
        composer.updateRememberedValue(rememberedValue2);
      }
      LoginSdkInitializer loginSdkInitializer = (LoginSdkInitializer) rememberedValue2;
      boolean changed2 = composer.changed(appComponent);
      Object rememberedValue3 = composer.rememberedValue();
      if (changed2 || rememberedValue3 == empty) {
        rememberedValue3 = (SessionTracker) ((AppComponentImpl) appComponent).sessionTrackerProvider.get();
        composer.updateRememberedValue(rememberedValue3);
      }
      SessionTracker sessionTracker = (SessionTracker) rememberedValue3;
      boolean dependenciesChanged = composer.changed(hostContext) | composer.changed(loginSdkInitializer)
          | composer.changed(sessionTracker);
      // i4 is i2 shifted left by 3, which moves z's slot to bits 4 to 6. A changed z (4) becomes
      // 32 and rebuilds at once. A slot with neither bit set, where (i4 & 112) ^ 48 exceeds 32,
      // falls back to composer.changed(z).
      boolean coordinatorChanged = ((i4 & 112 ^ 48) > 32 && composer.changed(z) || (i4 & 48) == 32)
          | dependenciesChanged;
      Object rememberedValue4 = composer.rememberedValue();
      if (coordinatorChanged || rememberedValue4 == empty) {
        // A new coordinator is built when z or any of its three dependencies change. The
        // disposable effect below is keyed on the coordinator instance, so replacing it ends the
        // old effect and starts one with the new LaunchLambda.
        rememberedValue4 = new NativeLoginSdkCoordinator(hostContext, loginSdkInitializer, sessionTracker, z);
        composer.updateRememberedValue(rememberedValue4);
      }
      NativeLoginSdkCoordinator coordinator = (NativeLoginSdkCoordinator) rememberedValue4;
      boolean changedInstance2 = composer.changedInstance(coordinator);
      Object rememberedValue5 = composer.rememberedValue();
      if (changedInstance2 || rememberedValue5 == empty) {
        rememberedValue5 = new LaunchLambda(4, coordinator);
        composer.updateRememberedValue(rememberedValue5);
      }
      ResultKt.disposableEffect(coordinator, (Function1) rememberedValue5, composer);
      Object rememberedValue6 = composer.rememberedValue();
      if (rememberedValue6 == empty) {
        // screenState is created once and never replaced, and every child receives this same
        // instance.
        rememberedValue6 = new LoginScreenState();
        composer.updateRememberedValue(rememberedValue6);
      }
      LoginScreenState screenState = (LoginScreenState) rememberedValue6;
      viewModel.getClass();
      coordinator.getClass();
      // Each flow is collected into Compose state. Any emission recomposes this route, which
      // builds a fresh FlowState from the current values.
      State authStepState = StateFactory.collectAsState(coordinator.loginState, composer);
      State preDrawState = StateFactory.collectAsState(coordinator.preDrawEnabled, composer);
      State hudState = StateFactory.collectAsState(coordinator.hudState, composer);
      State hudFlowState = StateFactory.collectAsState(coordinator.hudFlow, composer);
      State phoneBindCancelledState = StateFactory.collectAsState(coordinator.phoneBindCancelled, composer);
      State uiState = StateFactory.collectAsState(viewModel.uiStateFlow, composer);
      State loadingState = StateFactory.collectAsState(viewModel.loading, composer);
      State statusTextState = StateFactory.collectAsState(viewModel.selectedUserFlow, composer);
      StatusText statusText;
      // The last argument turns the selected status text into a string with resolveText, or is
      // null when no status text is selected.
      FlowState flowState = new FlowState((AuthStep) authStepState.getValue(), (Boolean) preDrawState.getValue(),
          (Boolean) hudState.getValue(), (Boolean) hudFlowState.getValue(), (Boolean) phoneBindCancelledState.getValue(),
          (UiState) uiState.getValue(), (Boolean) loadingState.getValue(), (StatusText) statusTextState.getValue(),
          (statusText = (StatusText) statusTextState.getValue()) != null ? resolveText(statusText, context) : null);
      boolean changedInstance3 = composer.changed(hostContext);
      Object rememberedValue7 = composer.rememberedValue();
      // Carrier detection runs only on first composition or when the host context changes. Its
      // result is stored directly with updateRememberedValue.
      if (changedInstance3 || rememberedValue7 == empty) {
        try {
          Object systemService = context.getSystemService("phone");
          TelephonyManager telephonyManager;
          if (systemService instanceof TelephonyManager) {
            telephonyManager = (TelephonyManager) systemService;
          } else {
            telephonyManager = null;
          }
          // Without a TelephonyManager, only a warning is logged and statusModel stays EMPTY.
          if (telephonyManager == null) {
            Logger3.warn("CarrierSimDetector", "TelephonyManager \u4e0d\u53ef\u7528");
          } else {
            // A null operator string is treated as empty, which fails the prefix test below.
            String simOperator = telephonyManager.getSimOperator();
            String carrierName = "";
            if (simOperator == null) {
              simOperator = "";
            }
            Logger3.debug("CarrierSimDetector", "simOperator=".concat(simOperator));
            boolean startsWith = StringExtensions.startsWith(simOperator, "460", false);
            // The two code characters are read only when the prefix matches and the string has at
            // least five characters. For example, "46001" gives "01" and the carrier_name_union
            // resource. An unlisted code or a shorter string leaves carrierName empty, while the
            // second field still takes the prefix result.
            if (startsWith && simOperator.length() >= 5) {
              // Mobile network code selects the carrier name resource
              String mnc = simOperator.substring(3, 5);
              switch (mnc) {
                case "00":
                case "02":
                case "04":
                case "07":
                case "08":
                  carrierName = context.getString(R.string.carrier_name_mobile);
                  break;
                case "01":
                case "06":
                case "09":
                  carrierName = context.getString(R.string.carrier_name_union);
                  break;
                case "03":
                case "05":
                case "11":
                  carrierName = context.getString(R.string.carrier_name_telecom);
                  break;
                default:
                  break;
              }
              carrierName.getClass();
            }
            // The second constructor argument is the value LoginRoute later reads as simAvailable.
            statusModel = new CarrierInfo(carrierName, startsWith);
          }
        } catch (Exception e) {
          Logger3.error("CarrierSimDetector", "\u68c0\u6d4b\u5931\u8d25", e);
        }
        composer.updateRememberedValue(statusModel);
        rememberedValue7 = statusModel;
      }
      CarrierInfo carrierInfo = (CarrierInfo) rememberedValue7;
      boolean changed3 = composer.changed(carrierInfo) | composer.changed(viewModel);
      Object rememberedValue8 = composer.rememberedValue();
      if (changed3 || rememberedValue8 == empty) {
        // oneTap is true only with a matched SIM prefix and an online network. isOnline is
        // evaluated when carrierInfo or viewModel changes, not on every recomposition.
        rememberedValue8 = carrierInfo.simAvailable && viewModel.networkChecker.isOnline();
        composer.updateRememberedValue(rememberedValue8);
      }
      boolean oneTap = (Boolean) rememberedValue8;
      Flow eventFlow = viewModel.eventFlow;
      boolean changedInstance4 = composer.changedInstance(coordinator);
      Object rememberedValue9 = composer.rememberedValue();
      if (changedInstance4 || rememberedValue9 == empty) {
        rememberedValue9 = new CoordinatorCallback(coordinator, 0);
        composer.updateRememberedValue(rememberedValue9);
      }
      Function0 onPhoneLogin = (Function0) rememberedValue9;
      boolean changedInstance5 = composer.changedInstance(viewModel);
      Object loginAction = composer.rememberedValue();
      if (changedInstance5 || loginAction == empty) {
        loginAction = new NativeLoginAction(viewModel, 1);
        composer.updateRememberedValue(loginAction);
      }
      Function0 nativeLoginAction = (Function0) loginAction;
      boolean changedInstance6 = composer.changedInstance(viewModel);
      Object clearErrorRef = composer.rememberedValue();
      if (changedInstance6 || clearErrorRef == empty) {
        // The reference is remembered per view model, so the same instance is passed on later
        // recompositions and LoginFlow's changedInstance check reports it unchanged.
        clearErrorRef = new FunctionReference(0, viewModel, NativeLoginViewModel.class, "clearError", "clearError()V",
            0, 0, 22);
        composer.updateRememberedValue(clearErrorRef);
      }
      Function0 functionReference = (Function0) clearErrorRef;
      int i5 = i2 & 14;
      // By position, onPhoneLogin, nativeLoginAction and clearError become LoginFlow's primary
      // action, primary back and account-picked callbacks. In the flags, i5 keeps z in slot 0; i2
      // << 24 & 1879048192 moves appId from slot 1 to slot 9, onEmailLogin; i2 >> 6 & 14 moves
      // processor to onAutoLogin. A changed appId, 32, becomes 536870912.
      LoginFlow(z, context, eventFlow, coordinator, screenState, flowState, onPhoneLogin, nativeLoginAction, functionReference, appId, processor,
          composer, i5 | i2 << 24 & 1879048192, i2 >> 6 & 14);
      // ShowStatusText gets flags 0 and compares all three of its parameters itself.
      ShowStatusText(flowState, coordinator, screenState, composer, 0);
      boolean changed4 = composer.changed(screenState) | composer.changedInstance(viewModel) | composer.changedInstance(coordinator)
          | composer.changed(oneTap);
      Object primaryAction = composer.rememberedValue();
      if (changed4 || primaryAction == empty) {
        primaryAction = new LoginActionLambda(screenState, viewModel, coordinator, oneTap);
        composer.updateRememberedValue(primaryAction);
      }
      Function0 onPrimaryAction = (Function0) primaryAction;
      boolean changed5 = composer.changed(screenState) | composer.changedInstance(viewModel) | composer.changedInstance(coordinator);
      Object primaryBack = composer.rememberedValue();
      if (changed5 || primaryBack == empty) {
        primaryBack = new StatusLambda(screenState, viewModel, coordinator, 13);
        composer.updateRememberedValue(primaryBack);
      }
      Function0 onPrimaryBack = (Function0) primaryBack;
      boolean changed6 = composer.changed(screenState) | composer.changedInstance(viewModel);
      Object accountPicked = composer.rememberedValue();
      if (changed6 || accountPicked == empty) {
        accountPicked = new SwitchTask(27, screenState, viewModel);
        composer.updateRememberedValue(accountPicked);
      }
      Function0 onAccountPicked = (Function0) accountPicked;
      boolean changedInstance7 = composer.changedInstance(viewModel);
      Object emailLogin = composer.rememberedValue();
      if (changedInstance7 || emailLogin == empty) {
        emailLogin = new NativeLoginAction(viewModel, 2);
        composer.updateRememberedValue(emailLogin);
      }
      Function0 onEmailLogin = (Function0) emailLogin;
      boolean changedInstance8 = composer.changedInstance(coordinator);
      Object autoLogin = composer.rememberedValue();
      if (changedInstance8 || autoLogin == empty) {
        autoLogin = new CoordinatorCallback(coordinator, 4);
        composer.updateRememberedValue(autoLogin);
      }
      Function0 onAutoLogin = (Function0) autoLogin;
      boolean changedInstance9 = composer.changedInstance(coordinator);
      Object otherOnline = composer.rememberedValue();
      if (changedInstance9 || otherOnline == empty) {
        otherOnline = new CoordinatorCallback(coordinator, 1);
        composer.updateRememberedValue(otherOnline);
      }
      Function0 onOtherOnline = (Function0) otherOnline;
      boolean changedInstance10 = composer.changedInstance(coordinator);
      Object debugSkip = composer.rememberedValue();
      if (changedInstance10 || debugSkip == empty) {
        debugSkip = new CoordinatorCallback(coordinator, 2);
        composer.updateRememberedValue(debugSkip);
      }
      // i2 >> 3 & 1008 moves processor from slot 2 into LoginPage's onHelp slot, and moves the
      // modifier's fixed 3072 into LoginPage's modifier slot as 384. A non-zero slot makes
      // LoginPage skip comparing the modifier.
      LoginPage(z, screenState, flowState, carrierInfo, onPrimaryAction, onPrimaryBack, onAccountPicked, onEmailLogin, onAutoLogin, onOtherOnline, (Function0) debugSkip, processor,
          resolvedModifier, composer, i5, i2 >> 3 & 1008);
      SuccessImageKt.PolicyDialogs(hostContext, composer, 0);
      boolean changed7 = composer.changed(screenState) | composer.changedInstance(viewModel) | composer.changedInstance(coordinator)
          | composer.changed(oneTap);
      Object rememberedValue10 = composer.rememberedValue();
      if (changed7 || rememberedValue10 == empty) {
        // AccountListener is the per-item handler for ShowAccountPicker. Like the primary action,
        // it depends on oneTap, so a change in oneTap rebuilds it.
        rememberedValue10 = new AccountListener(screenState, viewModel, coordinator, oneTap);
        composer.updateRememberedValue(rememberedValue10);
      }
      Function1 j = (Function1) rememberedValue10;
      boolean changedInstance11 = composer.changedInstance(viewModel);
      Object closePopUp = composer.rememberedValue();
      if (changedInstance11 || closePopUp == empty) {
        closePopUp = new NativeLoginAction(viewModel, 0);
        composer.updateRememberedValue(closePopUp);
      }
      Function0 onClosePopUp = (Function0) closePopUp;
      boolean changedInstance12 = composer.changedInstance(viewModel);
      Object selectAccount = composer.rememberedValue();
      if (changedInstance12 || selectAccount == empty) {
        selectAccount = new ComposableRef(17, viewModel);
        composer.updateRememberedValue(selectAccount);
      }
      ShowAccountPicker(screenState, j, onClosePopUp, (Function2) selectAccount, composer, 0);
    } else {
      composer.skipToGroupEnd();
      // When skipped, the previous modifier and view model are kept, so the restart lambda passes
      // the same values back in.
      resolvedModifier = modifier;
      viewModel = session;
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new LoginRouteProperties(z, appId, processor, resolvedModifier, viewModel, i));
    }
  }

  /**
   * Launches three effects, each keyed on the session coordinator, so a new coordinator restarts
   * all three. The first two share the updated holder for onNavigateSuccess and differ by mode;
   * the third works on screenState instead.
   */
  public static final void bindEffects(NativeLoginSdkCoordinator session, LoginScreenState screenState,
      Function1 onNavigateSuccess, Composer composer, int i) {
    composer.startRestartGroup(462683193);
    int i2;
    if ((i & 6) == 0) {
      i2 = (composer.changedInstance(session) ? 4 : 2) | i;
    } else {
      i2 = i;
    }
    if ((i & 48) == 0) {
      i2 |= composer.changed(screenState) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      i2 |= composer.changedInstance(onNavigateSuccess) ? 256 : 128;
    }
    if (composer.shouldExecute((i2 & 147) != 146, i2 & 1)) {
      // The holder lets the running effects call the newest onNavigateSuccess without a new effect
      // key when only the callback changes.
      MutableState u = StateFactory.rememberUpdated(onNavigateSuccess, composer);
      boolean changed = composer.changedInstance(session) | composer.changed(u);
      Object rememberedValue = composer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      if (changed || rememberedValue == empty) {
        rememberedValue = new CloudSyncCoroutine(session, u, null, 0);
        composer.updateRememberedValue(rememberedValue);
      }
      ResultKt.effect(composer, (Function2) rememberedValue, session);
      boolean changed2 = composer.changedInstance(session) | composer.changed(u);
      Object rememberedValue2 = composer.rememberedValue();
      if (changed2 || rememberedValue2 == empty) {
        rememberedValue2 = new CloudSyncCoroutine(session, u, null, 1);
        composer.updateRememberedValue(rememberedValue2);
      }
      ResultKt.effect(composer, (Function2) rememberedValue2, session);
      // The third effect's lambda also depends on screenState; 32 is screenState's changed value in
      // slot 1.
      boolean changed3 = composer.changedInstance(session) | (i2 & 112) == 32;
      Object rememberedValue3 = composer.rememberedValue();
      if (changed3 || rememberedValue3 == empty) {
        rememberedValue3 = new CloudSyncCoroutine(session, screenState, null, 23);
        composer.updateRememberedValue(rememberedValue3);
      }
      ResultKt.effect(composer, (Function2) rememberedValue3, session);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new EffectsProperties(session, screenState, onNavigateSuccess, i, 12));
    }
  }

  /**
   * Runs a single effect over eventFlow with screenState, context and the success callback. The
   * flags follow the same four-slot layout as ShowAuthStep, where 1170 means all four are
   * unchanged.
   */
  public static final void bindErrorEffect(Context context, Flow eventFlow, LoginScreenState screenState,
      Function1 onLoginSuccess, Composer composer, int i) {
    composer.startRestartGroup(-1377860477);
    int i2;
    if ((i & 6) == 0) {
      i2 = (composer.changedInstance(context) ? 4 : 2) | i;
    } else {
      i2 = i;
    }
    if ((i & 48) == 0) {
      i2 |= composer.changedInstance(eventFlow) ? 32 : 16;
    }
    if ((i & 384) == 0) {
      i2 |= composer.changed(screenState) ? 256 : 128;
    }
    if ((i & 3072) == 0) {
      i2 |= composer.changedInstance(onLoginSuccess) ? 2048 : 1024;
    }
    if (composer.shouldExecute((i2 & 1171) != 1170, i2 & 1)) {
      MutableState u = StateFactory.rememberUpdated(onLoginSuccess, composer);
      // The lambda is rebuilt when eventFlow, screenState (256 in slot 2), context or the callback
      // holder changes. The effect itself is keyed on eventFlow only.
      boolean changedInstance = composer.changedInstance(eventFlow) | (i2 & 896) == 256
          | composer.changedInstance(context) | composer.changed(u);
      Object rememberedValue = composer.rememberedValue();
      if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
        StateUpdateLambda contentLambda = new StateUpdateLambda(eventFlow, screenState, context, u, null, 8);
        composer.updateRememberedValue(contentLambda);
        rememberedValue = contentLambda;
      }
      ResultKt.effect(composer, (Function2) rememberedValue, eventFlow);
    } else {
      composer.skipToGroupEnd();
    }
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      scope.updateScope(new ErrorEffectProperties(context, eventFlow, screenState, onLoginSuccess, i, 5));
    }
  }

  /**
   * Turns a StatusText into display text. An ErrorMessage is looked up as a string resource in the
   * given context, a LiteralText returns its text as is, and any other subtype goes to
   * Failures.unreachable and yields null. A null argument throws at the getClass check.
   */
  public static final String resolveText(StatusText text, Context context) {
    text.getClass();
    if (text instanceof ErrorMessage) {
      String string = context.getString(((ErrorMessage) text).messageRes);
      string.getClass();
      return string;
    }
    if (text instanceof LiteralText) {
      return ((LiteralText) text).text;
    }
    Failures.unreachable();
    return null;
  }
}
