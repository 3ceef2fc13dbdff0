/*
 * Runs one of twenty-four coroutine bodies, chosen by an integer kind, each written as a resumable
 * state machine over a single receiver object. A caller builds an instance with a receiver and a
 * kind. invoke then makes a fresh copy through create with the given completion and starts it by
 * calling invokeSuspend with Unit. invokeSuspend switches on kind and then on label. Label 0 does
 * the work up to the first suspending call, stores the next label, and returns COROUTINE_SUSPENDED
 * if that call suspended. A later resume re-enters with the stored label and the call's result.
 * Kind 9 differs: it keeps a list index in label and finishes without suspending.
 */
package unnamed

import cn.norvavio.ainote.R
import android.content.SharedPreferences

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.input.pointer.PointerInputEventHandler

import cn.norvavio.ainote.feature.update.AppUpdateType
import cn.norvavio.ainote.feature.update.UpdateInfo

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Several coroutine bodies merged into one class; [kind] selects the body that runs.
 */
class MultiSuspendLambda : SuspendLambdaBase, n11 {
    /**
     * Selects the body in create, invoke and invokeSuspend. Any value outside 0 to 22 falls to the
     * SuspendTask body, and create rebuilds such an instance as kind 23.
     */
    @JvmField
    val kind: Int

    /**
     * The object the selected body works on. Each kind casts it to its own type, so a receiver of
     * the wrong type for the kind fails with ClassCastException in create or invokeSuspend.
     */
    @JvmField
    val receiver: Any?

    /** Resume point of the state machine; kind 9 keeps its target index here instead. */
    @JvmField
    var label: Int = 0

    /**
     * Kind 9 never suspends, so it needs no resume point and label is free to carry the index to
     * scroll to.
     */
    constructor(state: LazyListState, index: Int, completion: oc0?) : super(2, completion) {
        kind = 9
        receiver = state
        label = index
    }

    /**
     * label keeps its initial 0 here, so the first invokeSuspend runs the entry step of the chosen
     * body. The arity 2 passed to the base matches invoke's two arguments.
     */
    constructor(receiver: Any?, completion: oc0?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
    }

    /**
     * Builds a new instance for the same receiver and kind, so each invoke runs a fresh state
     * machine. The value argument is not stored. Kind 9 goes through its own constructor to carry
     * label along: an instance built with index 5 yields a copy that also scrolls to index 5.
     */
    override fun create(value: Any?, completion: oc0): oc0 = when (kind) {
        0 -> MultiSuspendLambda(receiver as ComputedValueHolder, completion, 0)
        1 -> MultiSuspendLambda(receiver as BackgroundLoader, completion, 1)
        2 -> MultiSuspendLambda(receiver as CombinedClickableNode, completion, 2)
        3 -> MultiSuspendLambda(receiver as DefaultDebugIndicationNode, completion, 3)
        4 -> MultiSuspendLambda(receiver as iy0, completion, 4)
        5 -> MultiSuspendLambda(receiver as HomeStartupController, completion, 5)
        6 -> MultiSuspendLambda(receiver as UpdateViewModel, completion, 6)
        7 -> MultiSuspendLambda(receiver as PairHolder, completion, 7)
        8 -> MultiSuspendLambda(receiver as ListenerHolder, completion, 8)
        9 -> MultiSuspendLambda(receiver as LazyListState, label, completion)
        10 -> MultiSuspendLambda(receiver as MagnifierNode, completion, 10)
        11 -> MultiSuspendLambda(receiver as ValueConverterHolder, completion, 11)
        12 -> MultiSuspendLambda(receiver as Animatable, completion, 12)
        13 -> MultiSuspendLambda(receiver as StateMachineHolder, completion, 13)
        14 -> MultiSuspendLambda(receiver as ScreenViewModel, completion, 14)
        15 -> MultiSuspendLambda(receiver as PendingCallQueue, completion, 15)
        16 -> MultiSuspendLambda(receiver as BackgroundTaskOwner, completion, 16)
        17 -> MultiSuspendLambda(receiver as SettingsLogoutAction, completion, 17)
        18 -> MultiSuspendLambda(receiver as ObservingViewModel, completion, 18)
        19 -> MultiSuspendLambda(receiver as SuspendingPointerInputModifierNode, completion, 19)
        20 -> MultiSuspendLambda(receiver as ImageConverterHolder, completion, 20)
        21 -> MultiSuspendLambda(receiver as Function1Holder, completion, 21)
        22 -> MultiSuspendLambda(receiver as InteractionSourceNode, completion, 22)
        else -> MultiSuspendLambda(receiver as SuspendTask, completion, 23)
    }

    /**
     * The first argument is cast only to check its type, ScrollScope for kind 9 and CoroutineScope
     * for the rest, and create then drops it. Kind 9 returns Unit and kind 10 returns the
     * suspended marker, whatever the body returned. Every other kind returns the body's own
     * result, which is either its value or the suspended marker.
     */
    override fun invoke(value: Any?, completion: Any?): Any? = when (kind) {
        9 -> {
            (create(value as ScrollScope, completion as oc0) as MultiSuspendLambda).invokeSuspend(Unit)
            Unit
        }
        10 -> {
            (create(value as CoroutineScope, completion as oc0) as MultiSuspendLambda).invokeSuspend(Unit)
            COROUTINE_SUSPENDED
        }
        else -> (create(value as CoroutineScope, completion as oc0) as MultiSuspendLambda).invokeSuspend(
            Unit
        )
    }

    /**
     * result carries the value or failure of the call that last suspended. Each step passes it to
     * ResultHelpers.throwOnFailure first, so a failed call rethrows here. A label with no matching
     * step reports the resume-before-invoke error and returns null.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Compared by identity to tell a call that suspended from one that returned its value
        // directly.
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            // Computes a number on the IO dispatcher and publishes it as a SizeState on the
            // holder's state. The number comes either directly from withContext or as the resumed
            // result in branch 1.
            0 -> {
                val holder = receiver as ComputedValueHolder
                val value: Any?
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        label = 1
                        // label is set before the call so that, if the call suspends, the resume
                        // lands in branch 1 with the computed value.
                        value = CoroutineBuilders.withContext(Dispatchers.IO, ComputeValueLambda(holder, null, 1), this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The computed value must be a Number and is widened to Long. For example, an Int
                // 2048 becomes 2048L inside the new SizeState.
                val longValue = (value as Number).toLong()
                val state = holder.state
                state.value = SizeState(longValue)
                Unit
            }
            // Returns whatever the IO task produces as this coroutine's own result, with no
            // further work.
            1 -> {
                val loader = receiver as BackgroundLoader
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        label = 1
                        // The value from CoroutineBuilders.withContext is the coroutine's result, both on the first run and
                        // through the label 1 resume.
                        val value = CoroutineBuilders.withContext(Dispatchers.IO, MultiStateCoroutine(loader, null, 5), this)
                        if (value === suspended) {
                            suspended
                        } else {
                            value
                        }
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Waits for the long-press timeout, then fires the node's long-click callback. A
            // failure delivered on resume rethrows in branch 1 before the callback is reached.
            2 -> {
                val node = receiver as CombinedClickableNode
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        // The timeout is read once, from the view configuration current at start.
                        // A later change to that configuration does not shorten or extend this
                        // wait.
                        val timeout = (LibraryCalls.currentValueOf(node, UiCompositionLocals.LocalViewConfiguration) as AndroidViewConfiguration).getLongPressTimeoutMillis()
                        label = 1
                        if (DelayCalls.delay(timeout, this) === suspended) return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // node.onLongClick is read after the wait, not before it. A null onLongClick is skipped.
                val pending = node.onLongClick
                pending?.invoke()
                Unit
            }
            // Collects the node's interaction flow with an InteractionCounter. The counter shares
            // three fresh IntRef cells that start at zero on each run.
            3 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val first = Ref.IntRef()
                        val second = Ref.IntRef()
                        val third = Ref.IntRef()
                        val node = receiver as DefaultDebugIndicationNode
                        val interactions = node.interactionSource.interactions
                        val collector = InteractionCounter(first, second, third, node, 2)
                        label = 1
                        // The result of FlowCalls.collect is not checked. The body always suspends here and
                        // finishes only through the label 1 resume.
                        FlowCalls.collect(interactions, collector, this)
                        return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Awaits ra.e on the receiver and completes with Unit. Its value is dropped, and only
            // its suspension or failure carries through.
            4 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val target = receiver as iy0
                        label = 1
                        if (ra.e(target, null, this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Completes with the status store's snapshot as this coroutine's result. If it returns
            // the suspended marker, the value later resumed is passed through unchanged by branch
            // 1.
            5 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val store = (receiver as HomeStartupController).statusStore
                        label = 1
                        val status = store.snapshot()
                        if (status === suspended) suspended else status
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Loads an UpdateState on the IO dispatcher and then decides which UpdateInfo the view
            // model exposes. A null UpdateState leaves updateInfoState untouched.
            6 -> {
                val viewModel = receiver as UpdateViewModel
                val value: Any?
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        label = 1
                        value = CoroutineBuilders.withContext(Dispatchers.IO, MultiStateCoroutine(viewModel, null, 9), this)
                        if (value === suspended) return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        value = result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val updateState = value as UpdateState?
                if (updateState != null) {
                    val infoState = viewModel.updateInfoState
                    val services = viewModel.services
                    val current = infoState.value as UpdateInfo?
                    val flag = UpdateFlags.shared.flagState.value as Boolean
                    val autoPrompt = updateState.autoPrompt
                    var fetched = updateState.updateInfo
                    val currentType = current?.updateType
                    val force = AppUpdateType.Force
                    // A pending forced update is kept unless the fetched one is forced as well
                    val kept = if (currentType == force && fetched?.updateType != force) null else current
                    val fetchedType = fetched?.updateType
                    val optional = AppUpdateType.Optional
                    // An optional update shown through auto-prompt records its latestVersion in
                    // shared preferences under the consumed-version key and replaces the
                    // preference-held state with a copy. The non-null assertion holds here because
                    // a matching fetchedType implies that fetched is not null.
                    if (fetchedType == optional && autoPrompt) {
                        val preferences = services.first as UpdatePreferences
                        val latestVersion = fetched!!.latestVersion
                        val editor: SharedPreferences.Editor = JsonHelper.sharedPrefs(preferences.application).edit()
                        editor.putString("app_update_auto_prompt_consumed_version", latestVersion)
                        editor.apply()
                        val preferenceState = preferences.updateState
                        preferenceState.value =
                            UpdateState.copy(preferenceState.value as UpdateState, false, null, 47)
                    }
                    // The fetched info survives only when it is forced with the flag false, or
                    // optional with autoPrompt true. For example, Force with the flag true gives
                    // the kept value; Optional with autoPrompt false also gives the kept value; a
                    // null fetched always gives the kept value.
                    if (fetched == null || (fetched.updateType != force || flag)
                        && (fetched.updateType != optional || !autoPrompt)
                    ) {
                        fetched = kept
                    }
                    // The notifier is dismissed only when something was shown before and nothing
                    // will be shown now.
                    if (fetched == null && current != null) {
                        (services.second as UpdateNotifier).dismiss()
                    }
                    // Assigned even when the value is unchanged, so observers of infoState see the
                    // result of each completed check.
                    infoState.value = fetched
                }
                Unit
            }
            // Refreshes the cached user info when the network is online. When offline, it logs and
            // keeps the existing cache.
            7 -> {
                val holder = receiver as PairHolder
                val loaded: Any?
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val loader = holder.first as HomeUserInfoLoader
                        label = 1
                        // label is already 1 at this point. The offline path yields null, which is
                        // not the suspended marker, so control falls through to the update step
                        // with nothing loaded and the update is skipped.
                        if (!loader.network.isOnline()) {
                            Logger3.info("HomeUserInfoPreloader", "[preloadUserInfo] 无网络，保留缓存跳过刷新")
                            loaded = null
                        } else {
                            loaded = CoroutineBuilders.withContext(Dispatchers.IO, ScopedTaskLambda(loader, null, 17), this)
                        }
                        if (loaded === suspended) return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        loaded = result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                (loaded as UserInfoCache?)?.let { holder.updateUserInfo(it) }
                Unit
            }
            // Animates the holder's float animation state to 0 using a spring spec, and completes
            // with Unit once animateTo returns.
            8 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val animationState = (receiver as ListenerHolder).animationState as FloatAnimationState
                        val target = 0.0f
                        val spec = SpringAndViewModelScope.spring(0.0f, 400.0f, 0.5f, 1)
                        label = 1
                        if (SuspendAnimationKt.animateTo(animationState, target, spec, AnimationFrameBlock(20), this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Jumps the list so that label is the first visible index at zero offset, without
            // suspending. Prefetch is cancelled only when the position actually changes. For index
            // 3, a current position of (3, 0) keeps prefetch, while (3, 12) or (4, 0) cancel it.
            9 -> {
                ResultHelpers.throwOnFailure(result)
                val state = receiver as LazyListState
                val index = label
                val position = state.scrollPosition
                if (position.first.intValue != index || position.second.intValue != 0) {
                    val prefetch = state.prefetchState
                    prefetch.cancel()
                    prefetch.b = null
                }
                position.update(index, 0)
                position.extra = null
                // A remeasure is requested so the new position takes effect. A null remeasurement
                // skips that step.
                val remeasurement = state.remeasurement
                remeasurement?.forceRemeasure()
                Unit
            }
            // Drives the magnifier's frame work from frames and draw signals. Inside run, label 0
            // and a label 2 resume both go on to the channel wait. A label 1 resume leaves run at
            // once and enters the loop below.
            10 -> {
                val node = receiver as MagnifierNode
                val step = label
                run {
                    if (step != 0) {
                        if (step == 1) {
                            ResultHelpers.throwOnFailure(result)
                            return@run
                        }
                        if (step != 2) {
                            PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultHelpers.throwOnFailure(result)
                        val x = node.magnifier
                        if (x != null) (x as PendingFrameWork).run()
                    } else {
                        ResultHelpers.throwOnFailure(result)
                    }
                    // A null channel skips the wait, and control goes straight into the loop.
                    val channel = node.drawSignalChannel
                    if (channel != null) {
                        label = 1
                        if (channel.receive(this) === suspended) return suspended
                    }
                }
                // The loop leaves only by suspending. Label 2 marks the frame wait, and its resume
                // runs the magnifier's pending frame work before waiting on the channel again. Label 1 marks the channel wait,
                // and its resume comes back into this loop.
                while (true) {
                    if (node.magnifier != null) {
                        val frameCallback = EmptyFrameBlock(29)
                        label = 2
                        // The frame clock is taken from the coroutine context. label 2 is set
                        // first, so the resume runs the pending work in the run block and then
                        // waits on the channel.
                        if (ContextFrameClock.of(context).withFrameNanos(FrameCallbackAdapter(1, frameCallback), this) === suspended) break
                        val x = node.magnifier
                        if (x != null) (x as PendingFrameWork).run()
                    }
                    val channel = node.drawSignalChannel
                    if (channel != null) {
                        label = 1
                        if (channel.receive(this) === suspended) break
                    }
                }
                return suspended
            }
            // Animates the holder's Animatable to 0, using the defaults that animateToWithDefaults
            // fills in, and completes with Unit.
            11 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val animatable = (receiver as ValueConverterHolder).animatable as Animatable
                        val target = 0.0f
                        label = 1
                        if (Animatable.animateToWithDefaults(animatable, target, null, this, 14) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Same as kind 11, but the receiver is itself the Animatable.
            12 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val animatable = receiver as Animatable
                        val target = 0.0f
                        label = 1
                        if (Animatable.animateToWithDefaults(animatable, target, null, this, 14) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Runs a ScopedTaskLambda over the holder's source through
            // LibraryCalls.coroutineScope.
            13 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val source = (receiver as StateMachineHolder).source as ScopedBlockSource
                        label = 1
                        // The value from LibraryCalls.coroutineScope is the coroutine's result, both directly and after
                        // resume.
                        val value = LibraryCalls.coroutineScope(ScopedTaskLambda(source, null, 20), this)
                        if (value === suspended) suspended else value
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        result
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Clears parts of the screen state, sends a ScreenEvent, and then replaces the refresh
            // job. The job swap happens only after the send has completed.
            14 -> {
                val viewModel = receiver as ScreenViewModel
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val state = viewModel.state
                        // The compare-and-set loop rereads and retries if another writer changed
                        // the state between the read and the set. The stored copy is therefore
                        // built from the value it replaces.
                        while (true) {
                            val value = state.value
                            val copy = ScreenUiState.copy(value as ScreenUiState, null, null, false, false, 0, null, null, 123)
                            if (state.compareAndSet(value, copy)) break
                        }
                        val events = viewModel.events
                        label = 1
                        // send may suspend until the channel accepts the event. The resume in
                        // branch 1 then carries on to the job swap.
                        if (events.send(ScreenEvent) === suspended) return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The earlier job is cancelled before the new launch is stored, so viewModel.job
                // refers only to the newest refresh coroutine.
                val job = viewModel.job
                job?.cancel(null)
                viewModel.job = CoroutineBuilders.launch(SpringAndViewModelScope.getViewModelScope(viewModel), null, ScreenRefreshLambda(viewModel, null), 3)
                Unit
            }
            // Awaits PendingCallQueue.process on the receiver and completes with Unit.
            15 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val holder = receiver as PendingCallQueue
                        label = 1
                        if (PendingCallQueue.process(holder, this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Runs the owner's task on the IO dispatcher. The task's value is discarded and the
            // body completes with Unit.
            16 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val task = MultiStateCoroutine(receiver as BackgroundTaskOwner, null, 14)
                        label = 1
                        if (CoroutineBuilders.withContext(Dispatchers.IO, task, this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Signs out, then either reports the failure or resets the session, cleans up on IO
            // and reports success. From the signOut call onward, each path that ends the
            // coroutine, normally or by exception, calls uiState.finish once.
            17 -> {
                val action = receiver as SettingsLogoutAction
                val uiState = action.uiState
                var signOutResult: Any? = null
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        try {
                            val repository = action.authRepository
                            label = 1
                            signOutResult = repository.signOut(this)
                            if (signOutResult === suspended) return suspended
                        } catch (e: Throwable) {
                            uiState.finish()
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            ResultHelpers.throwOnFailure(result)
                            // The resumed value is unwrapped through field value. A ResultFailure there marks a
                            // failed sign-out.
                            signOutResult = (result as ResultBox).value
                        } catch (e: Throwable) {
                            uiState.finish()
                            throw e
                        }
                    }
                    // Resumed after the cleanup on IO. The cleanup's value is ignored, and the
                    // success event is sent here instead of in the block below.
                    2 -> {
                        try {
                            ResultHelpers.throwOnFailure(result)
                            uiState.events.send(LogoutSucceededEvent)
                        } catch (e: Throwable) {
                            uiState.finish()
                            throw e
                        }
                        uiState.finish()
                        return Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    // A failed sign-out logs the exception, sends LogoutFailedEvent with the
                    // localized message, and leaves the session as it was.
                    if (signOutResult is ResultFailure) {
                        Logger3.error("SettingsLogout", "[logout] signOut failed", ResultBox.exceptionOrNull(signOutResult))
                        val failure = LogoutFailedEvent(action.context.getString(R.string.logout_sign_out_failed))
                        uiState.events.send(failure)
                    } else {
                        action.session.reset()
                        // label 2 routes the resume after cleanup to branch 2, which sends the
                        // success event and calls finish.
                        label = 2
                        if (CoroutineBuilders.withContext(Dispatchers.IO, LogoutCleanupLambda(action, null, 0), this) === suspended) return suspended
                        uiState.events.send(LogoutSucceededEvent)
                    }
                } catch (e: Throwable) {
                    uiState.finish()
                    throw e
                }
                uiState.finish()
                Unit
            }
            // Collects the view model's snapshot-observed values into ObservedValueCollector, with
            // consecutive equal values dropped. The body completes only when that collection ends.
            18 -> {
                val viewModel = receiver as ObservingViewModel
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val flow = DistinctFlow.distinctUntilChanged(snapshotFlow(ObservedSourceLambda(viewModel, 2)))
                        val collector = ObservedValueCollector(6, viewModel)
                        label = 1
                        if (flow.collect(collector, this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Runs the node's pointer input handler with the node itself as the receiver, and
            // completes with Unit.
            19 -> {
                val node = receiver as SuspendingPointerInputModifierNode
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val handler: PointerInputEventHandler = node.pointerInputEventHandler
                        label = 2
                        if (handler.invoke(node, this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    2 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Runs an ImageConvertLambda over the holder inside LibraryCalls.coroutineScope. Its
            // value is dropped, and only Unit or the suspended marker leaves this step.
            20 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val holder = receiver as ImageConverterHolder
                        label = 1
                        val value = LibraryCalls.coroutineScope(ImageConvertLambda(holder, null, 5), this)
                        if ((if (value !== suspended) Unit else value) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Awaits execute on the holder and completes with Unit.
            21 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val holder = receiver as Function1Holder
                        label = 1
                        if (holder.execute(this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            // Collects interactions with a LastInteractionCollector that holds a fresh ObjectRef
            // starting at null. As in kind 3, the collect result is not checked: the step returns
            // the suspended marker and completes through label 1.
            22 -> {
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val source = receiver as InteractionSourceNode
                        label = 1
                        val ref = Ref.ObjectRef<Any?>()
                        val interactions = source.interactionSource.interactions
                        val collector = LastInteractionCollector(3, ref, source, false)
                        FlowCalls.collect(interactions, collector, this)
                        return suspended
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
            else -> {
                // Handles any kind outside 0 to 22 by awaiting SuspendTask.execute and completing
                // with Unit.
                when (label) {
                    0 -> {
                        ResultHelpers.throwOnFailure(result)
                        val task = receiver as SuspendTask
                        label = 1
                        if (task.execute(this) === suspended) return suspended
                        Unit
                    }
                    1 -> {
                        ResultHelpers.throwOnFailure(result)
                        Unit
                    }
                    else -> {
                        PreconditionErrors.error("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                }
            }
        }
    }
}
