/*
 * Drives a login screen: startAuthFlow checks the network, raises the loading flag and launches
 * LoginCoroutine on the IO dispatcher. loginWithAccount and handleLoginResult then pick the next
 * step from the server's user list and the login SDK's session state. State lives in three
 * MutableStateFlows, each exposed read-only through a StateFlow, plus a Channel exposed as
 * eventFlow. The selectedUser flow carries ErrorMessage values and is cleared to null, and the
 * branches end in tasks run through withContext on the IO dispatcher.
 */
package unnamed;

import cn.norvavio.ainote.R;
import cn.norvavio.moffice.main.api.LoginSignSdkApi;
import cn.norvavio.moffice.main.bean.LoginApiResult;
import cn.norvavio.yunkit.api.account.AccountSecurityApi;
import cn.norvavio.yunkit.model.account.AuthedUsersV1;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.channels.Channel;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.Flow;

public final class NativeLoginViewModel extends BaseViewModel {
    public final LoginSdkInitializer sessionManager;
    public final Channel events;
    public final SdkConfig networkChecker;
    public final LoginRepository repository;

    /**
     * Read-only view of selectedUser; it holds the ErrorMessage written by startAuthFlow or
     * onLoginError, or null after clearError or a new attempt.
     */
    public final StateFlow selectedUserFlow;


    /**
     * Starts as UiState(false, false, false, null); updateUiState rewrites it by copying the
     * current value, so fields it is told to keep survive.
     */
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;

    /**
     * Set true by startAuthFlow before the login coroutine starts and set false by onLoginError.
     */
    public final MutableStateFlow loadingState;
    public final StateFlow loading;

    public final MutableStateFlow selectedUser;

    /**
     * Events sent to the channel arrive here; receiveAsFlow hands each event to a single
     * collector, so two collectors would split the events between them.
     */
    public final Flow eventFlow;
    /**
     * Used to launch LoginCoroutine; the withContext calls below fetch Dispatchers.getIO()
     * themselves.
     */
    public final CoroutineDispatcher ioDispatcher;

    /**
     *
     * @param repository 仓库
     * @param sessionManager session管理者
     * @param networkChecker 网络检查者
     */
    public NativeLoginViewModel(LoginRepository repository, LoginSdkInitializer sessionManager, SdkConfig networkChecker) {
        // The getClass() calls throw NullPointerException for a null argument before any field is
        // assigned.
        repository.getClass();
        sessionManager.getClass();
        networkChecker.getClass();
        this.repository = repository;
        this.sessionManager = sessionManager;
        this.networkChecker = networkChecker;
        this.loadingState = ArrayUtils.createState(false);
        this.loading = FlowKt.asStateFlow(this.loadingState);
        this.uiState = ArrayUtils.createState(new UiState(false, false, false, null));
        this.uiStateFlow = FlowKt.asStateFlow(this.uiState);
        this.selectedUser = ArrayUtils.createState(null);
        this.selectedUserFlow = FlowKt.asStateFlow(this.selectedUser);
        this.events = Logger3.createChannel(-2, 6, null);
        this.eventFlow = FlowKt.receiveAsFlow(this.events);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.ioDispatcher = Dispatchers.getIO();
    }

    /**
     * 启动认证运行流
     * @param authMode 认证模式
     * @param onSuccess 成功运行函数
     */
    public final void startAuthFlow(int authMode, Function1 onSuccess) {
        // Without a network, no loading flag is raised and no coroutine starts; the error goes
        // straight to selectedUser, with the network_unavailable string resource as its message.
        if (!this.networkChecker.isNetworkAvailable()) {
            MutableStateFlow liveState = this.selectedUser;
            ErrorMessage errorMessage = new ErrorMessage(R.string.network_unavailable);
            liveState.getClass();
            liveState.setValue(errorMessage);
            return;
        }
        // Loading is set and any earlier error is cleared before the launch, so the screen shows
        // progress and no stale message while LoginCoroutine runs.
        Boolean g = Boolean.TRUE;
        MutableStateFlow loading = this.loadingState;
        loading.getClass();
        loading.setValue(g);
        MutableStateFlow selection = this.selectedUser;
        selection.setValue(null);
        kotlinx.coroutines.CoroutineScope viewModelScope = CancelUtil.viewModelScope(this);
        LoginCoroutine loginCoroutine = new LoginCoroutine(onSuccess, this, authMode, null);
        // LoginCoroutine gets onSuccess, this view model and authMode, and runs on the IO
        // dispatcher in the scope from CancelUtil.viewModelScope.
        BuildersKt.launch(viewModelScope, this.ioDispatcher, CoroutineStart.DEFAULT, loginCoroutine);
    }

    /**
     * The mask i chooses which arguments to replace with the current value: bit 1 keeps
     * showOneClick, bit 2 keeps showAuthPage, bit 4 keeps merToken. For example, i = 5 with
     * showAuthPage true changes only showAuthPage and leaves the flag and the token as they were.
     * The new value is built by UiState.copy from the current one.
     */
    public static void updateUiState(NativeLoginViewModel nativeLoginViewModel, boolean showOneClick, boolean showAuthPage, String merToken, int i) {
        if ((i & 1) != 0) {
            showOneClick = ((UiState) nativeLoginViewModel.uiState.getValue()).showOneClick;
        }
        if ((i & 2) != 0) {
            showAuthPage = ((UiState) nativeLoginViewModel.uiState.getValue()).showAuthPage;
        }
        if ((i & 4) != 0) {
            merToken = ((UiState) nativeLoginViewModel.uiState.getValue()).merToken;
        }
        MutableStateFlow liveState = nativeLoginViewModel.uiState;
        liveState.setValue(UiState.copy((UiState) liveState.getValue(), false, showOneClick, showAuthPage, merToken, 1));
    }

    /**
     * Chooses the login path from the server's user list for ssid. A user who must register is
     * registered and passed to handleLoginResult; more than one user goes to FetchAuthedUsersTask;
     * a null or empty list runs TurnRunnable(3, ...); exactly one user is logged in by id through
     * appLogin. Each suspending call's COROUTINE_SUSPENDED is returned unchanged so the caller's
     * coroutine resumes later; otherwise the result is Unit.
     */
    public static final Object loginWithAccount(NativeLoginViewModel nativeLoginViewModel, String ssid, SuspendContinuation suspendContinuation) {
        try {
            ApiClientProvider apiClientProvider = (ApiClientProvider) nativeLoginViewModel.repository;
            apiClientProvider.getClass();
            // getLoginUsers is a plain call that returns its result directly, so it runs on
            // whatever thread this coroutine is on; the log reports a count of 0 when users is
            // null.
            AuthedUsersV1 loginUsers = ((AccountSecurityApi) apiClientProvider.service.getValue()).getLoginUsers(ssid, "", false);
            loginUsers.getClass();
            boolean z = loginUsers.needRegister;
            List list = loginUsers.users;
            Logger3.info("NativeLoginViewModel", "\u7528\u6237\u5217\u8868: needRegister=" + z + ", count=" + (list != null ? list.size() : 0));
            // needRegister is checked before the list, so a response with both needRegister and
            // users takes the register path.
            if (loginUsers.needRegister) {
                Logger3.info("NativeLoginViewModel", "\u65b0\u7528\u6237\uff0c\u6267\u884c\u539f\u751f signedRegister\uff08\u4e0d\u7ecf\u8fc7 SDK LoginCore RegisterFlowStrategy\uff09");
                LoginApiResult registerNotLoginStatus = LoginSignSdkApi.Companion.registerNotLoginStatus(ssid, "");
                Object obj = nativeLoginViewModel.handleLoginResult(registerNotLoginStatus, suspendContinuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
            Collection collection = loginUsers.users;
            if (collection != null && !collection.isEmpty() && loginUsers.users.size() > 1) {
                int loginAccountNumLimit = loginUsers.loginAccountNumLimit;
                Map map = SessionCache.cache;
                // The server's limit capped at 10, or 10 when the server sends 0 or less; for
                // example 3 gives 3, 25 gives 10 and 0 gives 10.
                int min = loginAccountNumLimit > 0 ? Math.min(loginAccountNumLimit, 10) : 10;
                Logger3.info("NativeLoginViewModel", "\u591a\u4e2a\u7528\u6237(" + loginUsers.users.size() + ")\uff0c\u5c55\u793a\u8d26\u53f7\u9009\u62e9 limit=" + min + " serverLimit=" + loginUsers.loginAccountNumLimit);
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Object obj2 = BuildersKt.withContext(Dispatchers.getIO(), new FetchAuthedUsersTask(nativeLoginViewModel, ssid, loginUsers, min, null), suspendContinuation);
                if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj2;
                }
                return Unit.INSTANCE;
            }
            Collection collection2 = loginUsers.users;
            // Reached with one user or none; a null or empty list ends here, so users.get(0) below
            // always has an element.
            if (collection2 == null || collection2.isEmpty()) {
                Logger3.warn("NativeLoginViewModel", "getLoginUsers \u8fd4\u56de\u7a7a\u7528\u6237\u5217\u8868\uff0c\u7ec8\u6b62\u767b\u5f55");
                CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
                Object obj3 = BuildersKt.withContext(Dispatchers.getIO(), new TurnRunnable(3, null, nativeLoginViewModel), suspendContinuation);
                if (obj3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj3;
                }
                return Unit.INSTANCE;
            }
            // Only the first user is used; userId.getClass() throws NullPointerException if that
            // user has no id.
            String userId = loginUsers.users.get(0).userid;
            Logger3.info("NativeLoginViewModel", "\u5355\u4e2a\u7528\u6237, userId=" + userId);
            userId.getClass();
            LoginApiResult appLogin = LoginSignSdkApi.Companion.appLogin(ssid, userId);
            Object obj4 = nativeLoginViewModel.handleLoginResult(appLogin, suspendContinuation);
            if (obj4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj4;
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A result counts as ready only when the SDK call succeeded and LoginSdkInitializer reports a
     * logged-in session with a non-empty user id; then SessionReadyTask runs on IO. In every other
     * case, including success without a session, the result code and message are logged and
     * TurnRunnable(4, ...) runs. The return value follows the same suspended-or-Unit rule as
     * loginWithAccount.
     */
    public final Object handleLoginResult(LoginApiResult loginApiResult, Continuation continuation) {
        if (loginApiResult.isSuccess()) {
            this.sessionManager.getClass();
            // isLoggedIn and getUserId2 are called on the class, so the sessionManager instance
            // only has getClass() called on it.
            if (LoginSdkInitializer.isLoggedIn() && LoginSdkInitializer.getUserId2().length() > 0) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                Object obj = BuildersKt.withContext(Dispatchers.getIO(), new SessionReadyTask(this, null), continuation);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return Unit.INSTANCE;
            }
        }
        Logger3.warn("NativeLoginViewModel", "\u767b\u5f55\u540e SDK session \u672a\u5c31\u7eea: result=" + loginApiResult.getResult() + ", msg=" + loginApiResult.getMsg());
        CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
        Object obj2 = BuildersKt.withContext(Dispatchers.getIO(), new TurnRunnable(4, null, this), continuation);
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj2;
        }
        return Unit.INSTANCE;
    }

    /** A login the server refused: loading stops and the mode's message is shown. */
    public final void onYunException(cn.norvavio.yunkit.exception.YunException e, int mode) {
        onLoginError(mode);
    }

    /** The shown error is dismissed. */
    public final void clearError() {
        // Writes null, the same value startAuthFlow writes before it launches a login.
        this.selectedUser.setValue(null);
    }

    /** A failed login: loading stops and the message mode names is shown. */
    public final void onLoginError(int mode) {
        // Lowers the flag that startAuthFlow raised; mode reaches ErrorMessage the same way
        // startAuthFlow passes a string resource id.
        this.loadingState.setValue(Boolean.FALSE);
        this.selectedUser.setValue(new ErrorMessage(mode));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
