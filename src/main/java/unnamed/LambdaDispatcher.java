/*
 * A single Function1 class serves as a bound function reference for many unrelated receivers.
 * caseIndex, fixed at construction, picks the branch of invoke, and that branch casts the stored
 * receiver and the argument to the types it expects. The branches cover clickable-node enable and
 * disable, error forwarding, a lazily built facade, editor selection, offline resource checks,
 * storing a user id, account switching, phone and code input, web logout, offset dispatch,
 * listener registration, hardware key input, theme changes and file id resolution. Any throwable
 * from a branch leaves invoke unchanged.
 */
package unnamed;

import cn.norvavio.ainote.R;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import cn.norvavio.ainote.core.offline.OfflineResourceManager;

import java.util.Objects;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LambdaDispatcher extends FunctionReferenceImpl implements Function1 {
    /**
     * Branch selector read by invoke. A receiver or argument of the wrong type for the selected
     * branch fails with a ClassCastException.
     */
    public final int index;

    public LambdaDispatcher(int index, Object receiver, Class owner, String name,
            String signature, int arity, int flags, int caseIndex) {
        // Only caseIndex chooses behaviour; the other values go to FunctionReferenceImpl as
        // reference metadata.
        super(index, receiver, owner, name, signature, arity);
        this.index = caseIndex;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch(this.index){
                case 0: {
                    AbstractClickableNode session = (AbstractClickableNode)this.receiver;
                    LongObjectMap pressedItems = session.pressedItems;
                    // true enables the node. false cancels every tracked press and then disables
                    // it.
                    if(((Boolean)arg).booleanValue()) {
                        session.onEnabled();
                    }
                    else {
                        if(session.owner != null) {
                            Object[] values = pressedItems.values;
                            long[] control = pressedItems.control;
                            // Each long packs eight control bytes, one per slot, and length−2 is
                            // the index of the last group walked.
                            int lastGroup = control.length - 2;
                            if(lastGroup >= 0) {
                                int group = 0;
                                // Walks the occupied slots marked in the map's control bytes
                                while(true) {
                                    long word = control[group];
                                    // A control byte with its high bit clear marks a filled slot.
                                    // The test passes when at least one byte in the word is
                                    // filled, so a word made only of 0x80 bytes is skipped whole.
                                    if(((~word << 7 & word) & 0x8080808080808080L) != 0x8080808080808080L) {
                                        // Every group but the last gets 8 slots. The last gets 7,
                                        // because there group−lastGroup is 0, ~0>>>31 is 1, and
                                        // 8−1 is 7.
                                        int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                        for(int slot = 0; slot < slotCount; ++slot) {
                                            // The low byte is the current slot's control byte, and
                                            // shifting word right by 8 moves to the next slot.
                                            if((word & 0xFFL) < 0x80L) {
                                                // Values share the slot numbering, so slot s of
                                                // group g is index g·8+s; for example, group 1, slot
                                                // 2 is index 10.
                                                PressEvent press = (PressEvent)values[(group << 3) + slot];
                                                // Each pressed item gets its own cancel task in the
                                                // node's coroutine scope, and invoke does not wait
                                                // for any of them.
                                                BuildersKt.launch(session.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PressCancelTask(session, press, null, 0));
                                            }
                                            word >>= 8;
                                        }
                                        // Only the last group has fewer than 8 slots, so this ends
                                        // the walk right after it.
                                        if(slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if(group == lastGroup) {
                                        break;
                                    }
                                    ++group;
                                }
                            }
                        }
                        // Cleared whether or not owner was set, so no press is left tracked after
                        // a disable.
                        pressedItems.clear();
                        session.onDisabled();
                    }
                    return Unit.INSTANCE;
                }
                // Forwards the throwable to the receiver's handle and returns Unit.
                case 1: {
                    ((ErrorHandler)this.receiver).handle(((Throwable)arg));
                    return Unit.INSTANCE;
                }
                case 2: {
                    Function1 listener = (Function1) arg;
                    listener.getClass();
                    ((DymicServerBridge)this.receiver).getClass();
                    Object outcome;
                    try {
                        // The facade is created lazily on first use. The second check under the
                        // class lock keeps two threads that arrive together from each creating
                        // one.
                        if(DymicServerFacade.instance == null) {
                            synchronized(DymicServerFacade.class) {
                                if(DymicServerFacade.instance == null) {
                                    DymicServerFacade.instance = new DymicServerFacade();
                                }
                            }
                        }
                        DymicServerFacade facade = DymicServerFacade.instance;
                        facade.getClass();
                        listener.invoke(facade);
                        outcome = Unit.INSTANCE;
                    }
                    catch(Throwable failure) {
                        // Any failure from the listener is captured, the same way as Kotlin's
                        // runCatching. exceptionOrNull then returns it, and it is logged under the
                        // LoginSdkDymicServer tag and not thrown, so the caller always gets Unit.
                        outcome = new Failure(failure);
                    }
                    Throwable error = ResultUnwrapper.exceptionOrNull(outcome);
                    if(error != null) {
                        Logger3.logError("LoginSdkDymicServer", "DymicServerFacade 事件分发失败", error);
                    }
                    return Unit.INSTANCE;
                }
                // Seven case values share one branch, and all of them pass the Boolean argument to
                // updateEditorSelection.
                case 3: 
                case 4: 
                case 5: 
                case 6: 
                case 7: 
                case 8: 
                case 9: {
                    ((SelectionAwareInputConnection)this.receiver).updateEditorSelection(((Boolean)arg).booleanValue());
                    return Unit.INSTANCE;
                }
                case 10: {
                    // Cases 10 and 11 do the same thing: they return the receiver's Boolean for
                    // the given resource name.
                    return ((OfflineResourceManager)this.receiver).isResourceAvailable(((String)arg));
                }
                case 11: {
                    return ((OfflineResourceManager)this.receiver).isResourceAvailable(((String)arg));
                }
                case 12: {
                    String userId = (String)arg;
                    userId.getClass();
                    Context context = (Context)this.receiver;
                    context.getClass();
                    // Stores the id under key user_id through the receiver Context.
                    PrefsUtils.putString(context, "user_id", userId);
                    return Unit.INSTANCE;
                }
                case 13: {
                    String targetUserId = (String)arg;
                    targetUserId.getClass();
                    AccountSwitcher switcher = (AccountSwitcher)this.receiver;
                    Context context = switcher.context;
                    DymicDataUpdater updater = switcher.updater;
                    MutableSharedFlow events = (MutableSharedFlow)updater.progressHolder;
                    // Nothing happens when the target is already the current profile's user.
                    if(!targetUserId.equals(switcher.accountStore.getCurrentProfileFlow().getValue().getUserId())) {
                        Object loading = ((MutableStateFlow)updater.stateHolder).getValue();
                        loading.getClass();
                        // Nothing happens while a loading flag is set in the updater's state.
                        if(!((Boolean)loading).booleanValue()) {
                            // When offline, the only effect is an offline message on the event
                            // flow.
                            if(!switcher.network.isNetworkAvailable()) {
                                events.tryEmit(new ShowMessage(Objects.requireNonNull(context.getString(R.string.account_switch_offline))));
                            }
                            else {
                                UserSession session = switcher.cookieStore.toSessionInfo();
                                // With a valid session the switch is logged and loading begins.
                                // Otherwise a session-expired message is emitted and the method
                                // returns.
                                if(session.isValid()) {
                                    Logger3.logInfo("SettingsAccountSwitch", "[switchAccount] target=" + targetUserId + ", wpsSid=" + StringUtils.take(8, session.wpsSid));
                                    boolean started = updater.tryBeginLoading(new DisplayMessage(R.string.account_switching, LoadingStyle.Hud));
                                    // LaunchChangeAccount is emitted only when tryBeginLoading
                                    // returns true.
                                    if(started) {
                                        events.tryEmit(new LaunchChangeAccount(targetUserId));
                                    }
                                }
                                else {
                                    events.tryEmit(new ShowMessage(Objects.requireNonNull(context.getString(R.string.account_switch_session_expired))));
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    String input = (String)arg;
                    input.getClass();
                    VerifyViewModel viewModel = (VerifyViewModel)this.receiver;
                    viewModel.getClass();
                    StringBuilder digits = new StringBuilder();
                    // Keeps only characters for which Character.isDigit is true, which covers
                    // non-ASCII digits too. For example, "+86 138" gives "86138", and that result
                    // is then passed through StringUtils.take with 11.
                    int length = input.length();
                    for(int i = 0; i < length; ++i) {
                        char c = input.charAt(i);
                        if(Character.isDigit(c)) {
                            digits.append(c);
                        }
                    }
                    String phone = StringUtils.take(11, digits.toString());
                    MutableStateFlow state = viewModel.state;
                    Object current;
                    // Read-copy-compareAndSet retries until no other writer changed the state in
                    // between, so concurrent updates to other fields are not lost. Here the phone
                    // goes into copy's first slot.
                    do {
                        current = state.getValue();
                    }
                    while(!state.compareAndSet(current, VerifyUiState.copy(((VerifyUiState)current), phone, null, false, false, 0, null, null, 30)));
                    return Unit.INSTANCE;
                }
                case 15: {
                    String input = (String)arg;
                    input.getClass();
                    VerifyViewModel viewModel = (VerifyViewModel)this.receiver;
                    viewModel.getClass();
                    StringBuilder digits = new StringBuilder();
                    int length = input.length();
                    for(int i = 0; i < length; ++i) {
                        char c = input.charAt(i);
                        if(Character.isDigit(c)) {
                            digits.append(c);
                        }
                    }
                    // Same digit filtering as case 14, taken with 6. In this case the digits go
                    // into copy's second slot and the first is left null.
                    String code = StringUtils.take(6, digits.toString());
                    MutableStateFlow state = viewModel.state;
                    Object current;
                    do {
                        current = state.getValue();
                    }
                    while(!state.compareAndSet(current, VerifyUiState.copy(((VerifyUiState)current), null, code, false, false, 0, null, null, 29)));
                    return Unit.INSTANCE;
                }
                case 16: {
                    LogoutOptions options = (LogoutOptions)arg;
                    options.getClass();
                    LogoutCoordinator coordinator = (LogoutCoordinator)this.receiver;
                    coordinator.getClass();
                    Logger3.logMessage("SettingsLogout", "[onWebLogoutRequested] opts=" + options);
                    // Logs the options and launches the logout task in the coordinator's scope.
                    // invoke returns before the task runs.
                    BuildersKt.launch(coordinator.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutTask(coordinator, null, 2));
                    return Unit.INSTANCE;
                }
                case 17: {
                    // The offset arrives packed in one long.
                    long offset = ((PackedOffset)arg).packedValue;
                    OffsetNode node = (OffsetNode)this.receiver;
                    node.getClass();
                    OffsetAncestor ancestor = (OffsetAncestor)node.findAncestor(AncestorKeys.OFFSET_KEY);
                    // Without an ancestor under OFFSET_KEY, the offset is dropped.
                    if(ancestor != null) {
                        OffsetCallback callback = new OffsetCallback(node, offset);
                        BuildersKt.launch(node.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OffsetDispatchTask(node, ancestor, callback, null));
                    }
                    return Unit.INSTANCE;
                }
                // Appends the given function to the receiver's listeners and returns Unit.
                case 18: {
                    ((ListenerHolder)this.receiver).listeners.add(((Function1)arg));
                    return Unit.INSTANCE;
                }
                case 19: {
                    boolean handled = false;
                    KeyEvent keyEvent = ((KeyEventWrapper)arg).nativeEvent;
                    TextInputSession session = (TextInputSession)this.receiver;
                    EditStrategy strategy = session.strategy;
                    boolean enabled = session.enabled;
                    CommitTextEdit command = null;
                    // Only ACTION_DOWN (0) with a non-control character can become typed text.
                    // Control characters, such as Enter's 10, go down the key-command path
                    // instead.
                    if(keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyCombiner combiner = session.executor;
                        combiner.getClass();
                        Integer pendingDeadChar = combiner.deadChar;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint = null;
                        // The top bit, COMBINING_ACCENT in Android's KeyCharacterMap, marks a dead
                        // key, and no text is committed for it.
                        if((unicodeChar & 0x80000000) == 0) {
                            if(pendingDeadChar != null) {
                                combiner.deadChar = null;
                                // Combines the stored accent with this key. getDeadChar returns 0
                                // when the pair has no combined form, and then the plain character
                                // is used. Either way, the stored accent is used only once.
                                int combined = KeyCharacterMap.getDeadChar(pendingDeadChar.intValue(), unicodeChar);
                                Integer combinedChar = combined == 0 ? null : combined;
                                codePoint = combinedChar == null ? Integer.valueOf(unicodeChar) : ((int)combinedChar);
                            }
                            else {
                                codePoint = unicodeChar;
                            }
                        }
                        else {
                            // Dead key: remember the accent for the next key press
                            combiner.deadChar = (int)(unicodeChar & 0x7FFFFFFF);
                        }
                        if(codePoint != null) {
                            command = new CommitTextEdit(new AnnotatedText(new StringBuilder().appendCodePoint(((int)codePoint)).toString()), 1);
                        }
                    }
                    // A committed character returns true only when the session is enabled. If it
                    // is disabled, handled stays false and the key-command path is not tried.
                    if(command != null) {
                        if(enabled) {
                            session.dispatchList(Lists.listOf(command));
                            strategy.pendingCommand = null;
                            handled = true;
                        }
                    }
                    else if(CancelUtil.getType(keyEvent) == 2) {
                        // A command runs when it does not edit text or when the session is
                        // enabled.
                        KeyCommand keyCommand = session.dispatcher.lookup(keyEvent);
                        if(keyCommand != null && (!keyCommand.editsText || enabled)) {
                            BooleanHolder result = new BooleanHolder();
                            result.value = true;
                            KeyCommandAction action = new KeyCommandAction(keyCommand, session, result, 20);
                            EditorValue request = session.request;
                            TextFieldPreparedSelection selection = new TextFieldPreparedSelection(request, session.decoder, session.source.currentValue(), strategy);
                            // The action works on a prepared copy of the current value. The
                            // subscriber is called only if the selection or the text actually
                            // changed.
                            action.invoke(selection);
                            if(!PackedTextRange.rangeEquals(selection.packedRange, request.selection) || !StringUtils2.areEqual(selection.textState, request.annotatedText)) {
                                session.subscriber.invoke(EditorValue.copy(request, selection.textState, selection.packedRange, 4));
                            }
                            TextFormatter formatter = session.formatter;
                            if(formatter != null) {
                                formatter.invalidated = true;
                            }
                            // The action can clear result.value, and then the key is reported as
                            // not handled.
                            handled = result.value;
                        }
                    }
                    return handled;
                }
                case 20: {
                    ThemeMode mode = (ThemeMode)arg;
                    mode.getClass();
                    AiSettingViewModel viewModel = (AiSettingViewModel)this.receiver;
                    viewModel.getClass();
                    Unit result = null;
                    // The theme manager must be initialized first, otherwise illegalState is
                    // called.
                    if(ThemeManager.prefs != null) {
                        MutableStateFlow themeState = ThemeManager.themeModeState;
                        // Picking the current mode writes nothing but still yields Unit.
                        if(themeState.getValue() != mode) {
                            SharedPreferences preferences = ThemeManager.prefs;
                            if(preferences == null) {
                                StringUtils2.throwUninitialized("preferences");
                                throw null;
                            }
                            // Persists the mode key under "preference", then updates the state
                            // flow, applies the colour scheme and sets the night mode, in that
                            // order.
                            preferences.edit().putString("preference", mode.key).apply();
                            themeState.setValue(mode);
                            ThemeManager.applyTheme(mode.toScheme(ThemeManager.getConfiguration2(mode)));
                            DelegateManager.setDefaultNightMode(mode.nightMode);
                        }
                        result = Unit.INSTANCE;
                    }
                    else {
                        Errors.illegalState("ThemeModeManager is not initialized");
                    }
                    return result;
                }
                // Any caseIndex not listed above, negative ones included, lands here. It returns
                // the receiver's resolveFileId result for the string.
                default: {
                    ((String)arg).getClass();
                    return ((WebViewNavigator)this.receiver).resolveFileId(((String)arg));
                }
            }
        }
        catch(Throwable throwable) {
            // The catch routes every throwable, checked or not, through rethrow, so invoke can
            // pass it on without declaring it.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time, and the original throwable is thrown
        // as it is.
        throw (T) thrown;
    }

    /** Hands one value to this dispatcher's body. */
    public final Object process(Object value) {
        // Gives the same result as invoke, including its casts for the selected branch.
        return invoke(value);
    }
}
