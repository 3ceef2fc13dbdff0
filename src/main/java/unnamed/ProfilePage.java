package unnamed;

import androidx.compose.foundation.ClickableElement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import cn.norvavio.ainote.feature.account.profile.UserProfile;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The profile page: the current account's name and avatar, and the log-out action. The logout's confirmation is asked
 * here; once it is done the page leaves for Login (or Home when the next account took over).
 */
public final class ProfilePage {
    private ProfilePage() {
    }

    public static void show(Function0 onBack, Function0 onLoggedOut, Function0 onSwitched, Modifier2 modifier, AiSettingViewModel viewModel,
            Composer composer) {
        composer.startReplaceGroup(-1408361712);
        LogoutCoordinator coordinator = viewModel.profileController;
        LogoutCallback callback = coordinator.getCallback();
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        MutableState<String> message = (MutableState<String>) remembered;
        FlowCollector collector = (event, continuation) -> {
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
                FlowKt.receiveAsFlow(callback.getEvents().getChannel()).collect(collector, (Continuation) continuation), composer, 0);
        UserProfile profile = (UserProfile) SnapshotStateKt.collectAsState(viewModel.currentUserFlow, EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        ModalRequest dialog = (ModalRequest) SnapshotStateKt.collectAsState(callback.getDialog(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        UiNodeCompanion.startNode(composer, new MeasurePolicy("Column", Arrangements.Top, Alignments.Start),
                modifier != null ? modifier : RootModifier.INSTANCE, null);
        UiKit.topBar(onBack, "Profile", composer, 0, 0);
        UiKit.text(profile.getNickname(), RootModifier.INSTANCE, composer);
        UiKit.text(profile.getAvatarUrl(), RootModifier.INSTANCE, composer);
        if (!message.getValue().isEmpty()) {
            UiKit.text(message.getValue(), RootModifier.INSTANCE, composer);
        }
        UiKit.text("Log out", RootModifier.INSTANCE.then(new ClickableElement(null, null, false, true, null, null, () -> {
            coordinator.startLogout();
            return Unit.INSTANCE;
        })), composer);
        composer.endNode();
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
}
