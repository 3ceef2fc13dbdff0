package unnamed;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import cn.norvavio.ainote.feature.account.profile.UserProfile;
import cn.norvavio.ainote.ui.AppActivity;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The profile page: the current account (AppUiUtils.ProfileRow) and the account menu (TwoLineContent:
 * switch account, add account, log out). Switch account lists the accounts (AccountComposablesKt.UserItem,
 * the current one checked); a click on another one switches to it through the login core's change-account
 * flow, with its loading HUD over the page; once it is done the page leaves for Home. Add account opens Login
 * in add mode. The logout's confirmation is asked here; once it is done the page leaves for Login (or Home
 * when the next account took over).
 */
public final class ProfilePage {
    private ProfilePage() {
    }

    public static void show(Function0 onBack, Function0 onLoggedOut, Function0 onSwitched, Modifier modifier, AiSettingViewModel viewModel,
            Composer composer) {
        composer.startReplaceGroup(-1408361712);
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        AppActivity activity = (AppActivity) composer.consume(ActivityLocals.localActivity);
        LogoutCoordinator coordinator = viewModel.profileController;
        MutableState<String> message = remembered(composer, "");
        MutableState<Boolean> listShown = remembered(composer, Boolean.FALSE);
        // The account switcher's events: a switch it started runs the login core's change-account flow here.
        FlowCollector switchEvents = (event, continuation) -> {
            if (event instanceof LaunchChangeAccount) {
                new SwitchFunction(25, new ChangeAccountController(activity), viewModel).invoke(((LaunchChangeAccount) event).targetUserId);
            } else if (event instanceof ShowMessage) {
                message.setValue(((ShowMessage) event).message);
            } else if (event instanceof SwitchFailedEvent) {
                message.setValue(((SwitchFailedEvent) event).message);
            } else if (event == SwitchedDone.INSTANCE) {
                onSwitched.invoke();
            }
            return Unit.INSTANCE;
        };
        EffectsKt.LaunchedEffect(viewModel, (Function2) (scope, continuation) ->
                viewModel.loginStateFlow.collect(switchEvents, (Continuation) continuation), composer, 0);
        UserProfile profile = (UserProfile) StateFactory.collectAsState(viewModel.currentUserFlow, composer).getValue();
        MutableState profiles = StateFactory.collectAsState(viewModel.userFlow, composer);
        // The switch's loading HUD: whether it shows (LambdaDispatcher case 13 begins it, the switch's end clears it) and its text.
        boolean switching = (Boolean) StateFactory.collectAsState(viewModel.avatarFlow, composer).getValue();
        DisplayMessage hud = (DisplayMessage) StateFactory.collectAsState(viewModel.nameFlow, composer).getValue();
        Object switchAccount = composer.rememberedValue();
        if (switchAccount == Composer.Companion.getEmpty()) {
            switchAccount = new LambdaDispatcher(1, viewModel.userInfoController, AccountSwitcher.class, "switchAccount", "switchAccount(Ljava/lang/String;)V",
                    0, 0, 13);
            composer.updateRememberedValue(switchAccount);
        }
        LambdaDispatcher onSwitch = (LambdaDispatcher) switchAccount;

        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
        UiKit.topBar(onBack, "Profile", composer, 0, 0);
        Object avatar = profile.getAvatarUrl().isEmpty() ? null : viewModel.avatarModelResolver.invoke(profile.getUserId(), profile.getAvatarUrl());
        AppUiUtils.ProfileRow(profile.getNickname(), avatar, profile.getUserId(), () -> Unit.INSTANCE, composer, 0);
        new TwoLineContent(() -> {
            listShown.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, true, new LimitCheckSupplier(context, viewModel, profiles), () -> {
            coordinator.startLogout();
            return Unit.INSTANCE;
        }).invoke(LayoutWeights.INSTANCE, composer, 0);
        if (!message.getValue().isEmpty()) {
            UiKit.text(message.getValue(), RootModifier.INSTANCE, composer);
        }
        composer.endNode();
        if (listShown.getValue()) {
            Function0 hide = () -> {
                listShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            };
            BottomSheets.modalSheet(BottomSheets.rememberSheetState(null, composer, 0, 0), hide, null, (Function3<Object, Object, Object, Object>) (scope, c, changed) -> {
                for (UserProfile account : (List<UserProfile>) profiles.getValue()) {
                    ((Composer) c).startReplaceGroup(account.getUserId().hashCode());
                    AccountComposablesKt.UserItem(asUser(account), account.isCurrent(), () -> {
                        hide.invoke();
                        onSwitch.invoke(account.getUserId());
                        return Unit.INSTANCE;
                    }, (Composer) c, 0);
                    ((Composer) c).endReplaceGroup();
                }
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        if (switching) {
            DialogHost.dialog(() -> Unit.INSTANCE, null, (Function2) (c, changed) -> {
                ProgressIndicators.indeterminate(RootModifier.INSTANCE, ColorValue.of(4280098335L), ColorValue.withAlpha(0.06F, ColorValue.of(4279045389L)), 0, 0.0F, (Composer) c, 0);
                UiKit.text(StringResources.get(hud.textRes, (Composer) c), RootModifier.INSTANCE, (Composer) c);
                return Unit.INSTANCE;
            }, composer, 0, 0);
        }
        logoutPrompts(coordinator, onLoggedOut, onSwitched, message, composer);
        composer.endReplaceGroup();
    }

    /**
     * The log-out's side of a page that starts it (Profile, the account-security page): the coordinator's
     * confirmation, whose Confirm runs the log-out on, and its events (done: onLoggedOut, the next account
     * current: onSwitched, nothing logged out: the message why).
     */
    static void logoutPrompts(LogoutCoordinator coordinator, Function0 onLoggedOut, Function0 onSwitched, MutableState<String> message,
            Composer composer) {
        composer.startReplaceGroup(-1408361713);
        LogoutCallback callback = coordinator.getCallback();
        FlowCollector logoutEvents = (event, continuation) -> {
            if (event == LogoutDone.INSTANCE) {
                onLoggedOut.invoke();
            } else if (event == SwitchedDone.INSTANCE) {
                onSwitched.invoke();
            } else if (event instanceof LogoutFailedEvent) {
                message.setValue(((LogoutFailedEvent) event).getMessage());
            }
            return Unit.INSTANCE;
        };
        EffectsKt.LaunchedEffect(callback, (Function2) (scope, continuation) ->
                FlowKt.receiveAsFlow(callback.getEvents().getChannel()).collect(logoutEvents, (Continuation) continuation), composer, 0);
        ModalRequest dialog = (ModalRequest) StateFactory.collectAsState(callback.getDialog(), composer).getValue();
        if (dialog != null) {
            DialogContent.ConfirmDialog(StringResources.get(dialog.getMessageRes(), composer), () -> {
                callback.answer(false);
                return Unit.INSTANCE;
            }, "Confirm", () -> {
                callback.answer(true);
                coordinator.startLogout();
                return Unit.INSTANCE;
            }, null, composer, 0);
        }
        composer.endReplaceGroup();
    }

    static <T> MutableState<T> remembered(Composer composer, T initial) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        return (MutableState<T>) remembered;
    }

    /** An account of the session as the account list's row shows it. */
    private static AuthedUsersV1.User asUser(UserProfile profile) {
        AuthedUsersV1.User user = new AuthedUsersV1.User();
        user.userid = profile.getUserId();
        user.nickname = profile.getNickname();
        user.avatarUrl = profile.getAvatarUrl();
        user.isCompanyAccount = profile.isCompanyAccount();
        user.companyName = profile.getCompanyName();
        user.isCurrent = profile.isCurrent();
        return user;
    }
}
