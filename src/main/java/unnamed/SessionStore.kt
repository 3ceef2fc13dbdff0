/*
 * Bundles several unrelated jobs behind four untyped fields, pending, running, store and handle,
 * whose meaning is set by the constructor used or by the first method that fills them. Each method
 * casts these fields to the types it expects, so a method works only on an instance prepared for
 * it. The jobs are reading codepoint entries from a font's table, a login initialization flow,
 * view model caching, per-dimension animation vectors, action-mode callback and menu wrapping,
 * dispatching network call tasks under total and per-host limits, building a query string, and
 * keeping startup session records that are pruned and rewritten to a JSON file on every save.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.InterruptedIOException
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Base64
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlinx.serialization.KSerializer
import kotlin.reflect.KClass

class SessionStore : StoreComponent, ContextHolderCallbacks, VectorizedSpec {
    /**
     * Depending on use: the codepoint char array, the cleaner, the view model factory, the map
     * checked by checkValues, the waiting call deque, the serial name, the lazily made value
     * vector, the Context for action-mode wrappers, or the Clock read by the session methods.
     */
    @JvmField
    var pending: Any? = null

    /**
     * Depending on use: the CmapBuffer, the helper, the CreationExtras, the map from the int
     * constructor, the running async deque, the velocity vector, the list of action-mode wrappers,
     * or the SessionConfig read when pruning.
     */
    @JvmField
    var running: Any? = null

    /**
     * Depending on use: the Typeface, the IO dispatcher, the LockObject, the running sync deque,
     * the query string, the end velocity vector, the menu map, or the list of session records.
     */
    @JvmField
    var store: Any? = null

    /**
     * Depending on use: the table holder, the login initializer, the ViewModelStore, the list from
     * the int constructor, the AnimationSet, the ActionMode.Callback, the lazily created executor,
     * or the path of the session file.
     */
    @JvmField
    var handle: Any? = null

    /** The web bridge's HTTP client and result callback, for the calls held in store. */
    @JvmField
    var client: Any? = null

    @JvmField
    var callback: Any? = null

    /**
     * Builds the codepoint array in pending and the CmapBuffer in running from the entries of the
     * table held in handle.
     */
    constructor(typeface: Typeface, tableHolder: TableHolder) {
        store = typeface
        handle = tableHolder
        running = CmapBuffer(1024)
        // offsetOf returns 0 for an absent slot, so a missing vector counts as zero entries;
        // otherwise the int at the slot is a relative offset to the vector, whose first int is its
        // length.
        val a = tableHolder.offsetOf(6)
        val i = if (a != 0) {
            val vectorOffset = a + tableHolder.position
            val start = (tableHolder.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            (tableHolder.buffer as ByteBuffer).getInt(start)
        } else {
            0
        }
        // Two chars per entry let any codepoint, including one that needs a surrogate pair, fit at
        // index*2; e.g. 3 entries give a 6-char array.
        pending = CharArray(i * 2)
        val a2 = tableHolder.offsetOf(6)
        val j = if (a2 != 0) {
            val vectorOffset = a2 + tableHolder.position
            val start = (tableHolder.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
            (tableHolder.buffer as ByteBuffer).getInt(start)
        } else {
            0
        }
        // Each entry writes its codepoint from slot 4 (0 when absent) and is then registered in
        // the CmapBuffer using the length of its vector at slot 16.
        for (index in 0 until j) {
            val wr = CmapTable(this, index)
            val oy = wr.getTableView()
            val a3 = oy.offsetOf(4)
            val codepoint = if (a3 != 0) {
                (oy.buffer as ByteBuffer).getInt(a3 + oy.position)
            } else {
                0
            }
            // toChars writes one or two chars; for a codepoint in the basic plane the second slot
            // keeps its initial zero char.
            Character.toChars(codepoint, pending as CharArray, index * 2)
            val oy2 = wr.getTableView()
            val a4 = oy2.offsetOf(16)
            val numChars = if (a4 != 0) {
                val vectorOffset = a4 + oy2.position
                val start = (oy2.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
                (oy2.buffer as ByteBuffer).getInt(start)
            } else {
                0
            }
            // An entry whose slot-16 vector is absent or empty is rejected, and the throw ends
            // construction even if fail returns.
            if (!(numChars > 0)) {
                ComposeUtils.fail("invalid metadata codepoint length")
                throw NullPointerException()
            }
            val cmapBuffer = running as CmapBuffer
            val oy3 = wr.getTableView()
            val a5 = oy3.offsetOf(16)
            val numChars3 = if (a5 != 0) {
                val vectorOffset = a5 + oy3.position
                val start = (oy3.buffer as ByteBuffer).getInt(vectorOffset) + vectorOffset
                (oy3.buffer as ByteBuffer).getInt(start)
            } else {
                0
            }
            // Passes 0 and the last index of the slot-16 vector; e.g. a length of 2 gives 1.
            cmapBuffer.put(wr, 0, numChars3 - 1)
        }
    }

    /**
     * Prepares awaitResult and its helpers; the IO dispatcher in store is the context
     * runWithDispatcher switches to.
     */
    constructor(a: LoginSdkInitializer, b: AuthLocalCleaner, c: MultiRoleHelper) {
        handle = a
        pending = b
        running = c
        val scheduler: SchedulerRef = DispatcherDefaults.scheduler
        store = Dispatchers.IO
    }

    /**
     * Prepares resolveCachedFactory; the LockObject in store serializes lookup and creation across
     * callers of this instance.
     */
    constructor(a: ViewModelStore, b: ViewModelProvider.Factory, c: CreationExtras) {
        handle = a
        pending = b
        running = c
        store = LockObject(18)
    }

    /**
     * Argument 3 makes the list read by snapshotList and the maps read by checkValues; any other
     * value makes the three deques used by the call methods: pending for waiting async tasks,
     * running for running async tasks, and store for running sync calls.
     */
    constructor(i: Int) {
        when (i) {
            3 -> {
                handle = ArrayList<Any>()
                pending = HashMap<Any, Any>()
                running = HashMap<Any, Any>()
            }
            else -> {
                pending = ArrayDeque<Any>()
                running = ArrayDeque<Any>()
                store = ArrayDeque<Any>()
            }
        }
    }

    /**
     * Starts store as an empty query string for appendParameter and keeps the serializer's serial
     * name in pending.
     */
    constructor(a: KSerializer<*>) {
        running = ""
        store = ""
        handle = a
        pending = a.descriptor.serialName
    }

    /**
     * Only handle is set; the animation methods create the other fields on first use, so they need
     * nothing more.
     */
    constructor(o: Any?) {
        handle = o
    }

    constructor(wv: ValueSource) : this(ResultHolder(14, wv) as Any?)

    constructor()

    /**
     * Warms up the initializer, then runs a MultiStateCoroutine in the context held in store and
     * suspends until it ends; its result is dropped and CompletedOutcome is returned.
     */
    suspend fun runWithDispatcher(): SessionOutcome {
        val a = handle as LoginSdkInitializer
        a.warmUp()
        withContext(store as CoroutineContextHolder, MultiStateCoroutine(this, null, 11) as suspend CoroutineScope.() -> Any?)
        return CompletedOutcome
    }

    /**
     * A failed initialize result gives FailedOutcome with its exception; otherwise a configured
     * SDK goes to createSessionAsync and an unconfigured one to runWithDispatcher.
     */
    suspend fun awaitResult(): SessionOutcome {
        val a = handle as LoginSdkInitializer
        val result = a.initialize()
        if (result.isFailure) {
            return FailedOutcome(result.exceptionOrNull())
        }
        if (LoginSdkInitializer.isConfigured()) {
            return createSessionAsync()
        }
        return runWithDispatcher()
    }

    /**
     * The emptiness check runs without the lock and returns a shared immutable list; otherwise the
     * copy is made under the list's own monitor, so callers can iterate it while others change the
     * original.
     */
    fun snapshotList(): List<Any?> {
        val a = handle as ArrayList<Any?>
        if (a.isEmpty()) {
            return Collections.EMPTY_LIST
        }
        synchronized(a) {
            val arrayList: ArrayList<Any?> = ArrayList(a)
            return arrayList
        }
    }

    /**
     * Only while pending is Dispatching is the event passed to the filter, with the final flag
     * true. A missing layout position reports a state failure and returns before pending is reset;
     * otherwise pending always ends as NotDispatching.
     */
    fun flushLayout(ol: PointerEventData) {
        if (pending == DispatchState.Dispatching) {
            val a = handle as LayoutPosition?
            if (a == null) {
                ComposeUtils.failState("layoutCoordinates not set")
                return
            } else {
                PointerEvents.dispatchConverted(ol, a.toRootOffset(0L), SessionStoreFlush(17, store as InteropFilter), true)
            }
        }
        pending = DispatchState.NotDispatching
    }

    /**
     * The id is created before switching to the helper's context, where SessionCreateTask runs;
     * the outcome pairs that id with the created handle.
     */
    suspend fun createSessionAsync(): SessionOutcome {
        val a = LoginSdkInitializer.createId()
        val helper = running as MultiRoleHelper
        val created = withContext(helper.context as CoroutineContextHolder, SessionCreateTask(helper, null))
        return CreatedOutcome(a, created as SessionHandle)
    }

    /**
     * Routes an event to the filter unless one of its changes is already consumed, in which case
     * flushLayout takes over instead.
     */
    fun notifyLayoutChanged(ol: PointerEventData, isDirty: Boolean) {
        val filter = store as InteropFilter
        val a = ol.changes
        val size = a.size
        var i = 0
        for (i1 in 0 until size) {
            if ((a[i1] as PointerInputChange).isConsumed()) {
                flushLayout(ol)
                return
            }
        }
        val a2 = handle as LayoutPosition?
        if (a2 != null) {
            // Dispatches with the final flag false; the Dispatching state checked next is whatever
            // this dispatch left in pending.
            PointerEvents.dispatchConverted(ol, a2.toRootOffset(0L), SessionStoreFlush(11, this, filter), false)
            if (pending == DispatchState.Dispatching) {
                // When isDirty, every change in the event is consumed, not only the ones the
                // filter handled.
                if (isDirty) {
                    val size1 = a.size
                    while (i < size1) {
                        (a[i] as PointerInputChange).consume()
                        i++
                    }
                }
                val b = ol.internal
                if (b != null) {
                    // Movement consumption is suppressed unless the filter disallows intercepting.
                    b.suppressMovementConsumption = !filter.disallowIntercept
                }
            }
            return
        }
        ComposeUtils.failState("layoutCoordinates not set")
    }

    /**
     * Hands each value of the map in pending to TypeGuard.reject; an empty map does nothing.
     */
    fun checkValues() {
        for (o in (pending as HashMap<*, *>).values) {
            TypeGuard.reject(o)
        }
    }

    fun collectValues(): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        for (o in (pending as HashMap<*, *>).values) {
            TypeGuard.reject(o)
        }
        return list
    }

    /**
     * The output vector is created from initialValue on the first call and reused afterwards. The returned
     * instance is overwritten by the next call, so callers must copy it if they keep it.
     */
    override fun valueFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // The vector is created once from initialValue, so its size fixes how many dimensions
        // every later call fills.
        if (pending == null) {
            pending = initialValue.newVector()
        }
        val b = pending as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
        val b3 = b.size()
        var i = 0
        while (i < b3) {
            val b5 = pending as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
            val a = handle as AnimationSet
            val spec = a.get(i)
            // Dimension i is computed on its own by the i-th spec of the AnimationSet in handle
            // from the i-th component of each input.
            b5.set(i, spec.valueFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            i++
        }
        return pending as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property valueVector has not been initialized")
    }

    /**
     * This uses its own vector, shaped from initialVelocity, separate from the value and velocity vectors.
     */
    override fun endVelocity(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (store == null) {
            store = initialVelocity.newVector()
        }
        val b = store as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
        val b3 = b.size()
        var i = 0
        while (i < b3) {
            val d2 = store as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
            val a = handle as AnimationSet
            val spec = a.get(i)
            // Each dimension's end velocity comes from the i-th spec in the AnimationSet, as in
            // valueFromNanos.
            d2.set(i, spec.endVelocity(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            i++
        }
        return store as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property endVelocityVector has not been initialized")
    }

    override fun velocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        // Shares running with decayVelocityFromNanos, so whichever runs first decides the vector's
        // shape.
        if (running == null) {
            running = initialVelocity.newVector()
        }
        val c = running as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val c3 = c.size()
        var i = 0
        while (i < c3) {
            val c5 = running as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val a = handle as AnimationSet
            val spec = a.get(i)
            c5.set(i, spec.velocityFromNanos(playTimeNanos, initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
            i++
        }
        return running as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Computes each dimension's velocity from the fling decay in the DecaySpecHolder rather than
     * an AnimationSet: the nanos are turned into millis and compared with the fling's duration for
     * that dimension's starting velocity.
     */
    fun decayVelocityFromNanos(playTimeNanos: Long, initialValue: AnimVector, initialVelocity: AnimVector): AnimVector {
        if (running == null) {
            running = initialValue.newVector()
        }
        val c = running as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
        val c3 = c.size()
        var i = 0
        while (i < c3) {
            val c5 = running as AnimVector?
                ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
            val holder = handle as DecaySpecHolder
            val velocity = initialVelocity.get(i)
            val millis = playTimeNanos / 1000000L
            val info = (holder.flingSpec as FlingDecay).flingInfo(velocity)
            val duration = info.duration
            // The elapsed fraction reads the spline; e.g. 150 ms into a 300 ms fling reads it at
            // 0.5, and a non-positive duration reads it at 1.0.
            val coefficient = FlingSpline.flingPosition(if (duration > 0L) millis.toFloat() / duration else 1.0f).velocityCoefficient
            // Gives units per second: sign of the fling's initial velocity times coefficient times
            // distance over duration in ms, times 1000; e.g. coefficient 0.5, distance 200 and
            // duration 400 ms give 250.
            c5.set(i, Math.signum(info.initialVelocity) * coefficient * info.distance / duration * 1000.0f)
            i++
        }
        return running as AnimVector?
            ?: throw UninitializedPropertyAccessException("lateinit property velocityVector has not been initialized")
    }

    /**
     * Returns the model stored under key when it is an instance of modelClass, otherwise creates
     * one and stores it under key, replacing an entry of another type. Lookup and creation share
     * the LockObject, so two callers with the same key cannot both create.
     */
    fun resolveCachedFactory(modelClass: KClass<*>, key: String): CachedModel {
        val model = synchronized(store as LockObject) {
            val modelStore = handle as ViewModelStore
            var existing: CachedModel? = modelStore.get(key)
            // isInstance is false for null, so a missing key also takes the creation branch.
            if (modelClass.isInstance(existing)) {
                val factory = pending as ViewModelProvider.Factory
                // A reused model from a saved-state factory that has a lifecycle gets its
                // saved-state handle attached again before it is returned.
                if (factory is SavedStateFactory) {
                    val cached = existing!!
                    val lifecycle = factory.lifecycle
                    if (lifecycle != null) {
                        LegacySavedStateHandleController.attachHandle(cached, factory.registry!!, lifecycle)
                    }
                }
                existing!!
            } else {
                // New extras are built from the ones in running plus the key, so the factory can
                // tell which entry it is creating.
                val extras = MutableCreationExtras(running as CreationExtras)
                extras.set(ModelKeys.modelKey, key)
                val factory = pending as ViewModelProvider.Factory
                // Each AbstractMethodError, thrown when the factory lacks that method, falls back
                // to the older creation method: createFor, then createWithExtras, then plain
                // create.
                val created: CachedModel = try {
                    factory.createFor(modelClass, extras)
                } catch (e1: AbstractMethodError) {
                    try {
                        factory.createWithExtras(Integers.toJavaClass(modelClass), extras)
                    } catch (e2: AbstractMethodError) {
                        factory.create(Integers.toJavaClass(modelClass))
                    }
                }
                (handle as ViewModelStore).put(key, created)
                created
            }
        }
        return model
    }

    // The same work for callers holding the vectors as ValueVector (DispatchWrapper's VectorAnimation).
    fun computeMaxDuration(v1: ValueVector, v2: ValueVector, v3: ValueVector): Long =
        durationNanos(v1 as AnimVector, v2 as AnimVector, v3 as AnimVector)

    fun computeVelocity(l: Long, v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector =
        velocityFromNanos(l, v1 as AnimVector, v2 as AnimVector, v3 as AnimVector)

    fun interpolateValue(l: Long, v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector =
        valueFromNanos(l, v1 as AnimVector, v2 as AnimVector, v3 as AnimVector)

    fun computeEndVelocity(v1: ValueVector, v2: ValueVector, v3: ValueVector): ValueVector =
        endVelocity(v1 as AnimVector, v2 as AnimVector, v3 as AnimVector)

    /**
     * The result is the longest duration of all dimensions, or 0 when initialValue is empty.
     */
    override fun durationNanos(initialValue: AnimVector, targetValue: AnimVector, initialVelocity: AnimVector): Long {
        val b = initialValue.size()
        var l = 0L
        for (i in 0 until b) {
            val a = handle as AnimationSet
            // e.g. dimensions lasting 300 ms and 500 ms give 500 ms, in nanoseconds.
            l = Math.max(l, a.get(i).durationNanos(initialValue.get(i), targetValue.get(i), initialVelocity.get(i)))
        }
        return l
    }

    /**
     * The platform callback gets the shared wrapper for this mode and a new MenuItemProxy around
     * the item, built on the Context in pending.
     */
    override fun onActionItemClicked(w: CompatActionMode, item: MenuItem): Boolean {
        val a = handle as ActionMode.Callback
        val a2 = wrapperFor(w)
        return a.onActionItemClicked(a2, MenuItemProxy(pending as Context, item as MenuItemWrapper))
    }

    override fun onDestroyActionMode(w: CompatActionMode) {
        val a = handle as ActionMode.Callback
        val a2 = wrapperFor(w)
        a.onDestroyActionMode(a2)
    }

    /**
     * The first pair starts with '?' and later ones with '&'; e.g. adding a=1 and then b=2 gives
     * "?a=1&b=2". Names and values are appended as given.
     */
    fun appendParameter(name: String, value: String) {
        val separator = if ((store as String).length == 0) "?" else "&"
        store = (store as String) + separator + name + "=" + value
    }

    /**
     * Matches by identity, not equals, so all four callbacks for one mode get the same wrapper.
     * Null slots are skipped, and a new wrapper is appended when none matches.
     */
    fun wrapperFor(w: CompatActionMode): ActionModeWrapper {
        val wrappers = running as ArrayList<ActionModeWrapper?>
        val size = wrappers.size
        for (i in 0 until size) {
            val wrapper = wrappers[i]
            if (wrapper != null && wrapper.wrapped === w) {
                return wrapper
            }
        }
        val wrapper = ActionModeWrapper(pending as Context, w)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Takes the snapshot under the same instance lock that dispatchPending and finishCall use; the
     * list is read-only.
     */
    @Synchronized
    fun getQueuedCalls(): List<NetworkCall> {
        val queued = pending as ArrayDeque<CallTask>
        return Collections.unmodifiableList(queued.map { asyncCall -> asyncCall.call })
    }

    /**
     * Sync calls come first, then the calls held by running async tasks.
     */
    @Synchronized
    fun getRunningCalls(): List<NetworkCall> {
        val runningSync = store as ArrayDeque<NetworkCall>
        val runningAsync = running as ArrayDeque<CallTask>
        return Collections.unmodifiableList(runningSync + runningAsync.map { asyncCall -> asyncCall.call })
    }

    /**
     * The proxy is cached per menu in the map in store, so prepare and create on the same menu
     * pass the same proxy.
     */
    override fun onPrepareActionMode(w: CompatActionMode, menu: Menu): Boolean {
        val a = handle as ActionMode.Callback
        val a2 = wrapperFor(w)
        val menus = store as SimpleMap<Any?, Any?>
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = MenuProxy(pending as Context, menu as CompatMenu)
            menus.put(menu, wrapped)
        }
        return a.onPrepareActionMode(a2, wrapped)
    }

    override fun onCreateActionMode(w: CompatActionMode, menu: Menu): Boolean {
        val a = handle as ActionMode.Callback
        val a2 = wrapperFor(w)
        val menus = store as SimpleMap<Any?, Any?>
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = MenuProxy(pending as Context, menu as CompatMenu)
            menus.put(menu, wrapped)
        }
        return a.onCreateActionMode(a2, wrapped)
    }

    companion object {

        /**
         * Missing fields fall back to defaults: empty strings become null for the optional text
         * fields, absent numbers become 0 and absent booleans false. Entries of events that are
         * not objects are skipped.
         */
        @JvmStatic
        fun parseSession(obj: JSONObject): StartupSessionRecord {
            val eventsJson = obj.optJSONArray("events") ?: JSONArray()
            val events = ArrayList<EventEnvelope>()
            for (index in 0 until eventsJson.length()) {
                val evt = eventsJson.optJSONObject(index) ?: continue
                val rawB64 = evt.optString("envelope_raw_b64")
                // Raw envelope text is taken in order from the base64 field decoded as UTF-8, then
                // envelope_raw, then the envelope object serialized again; it is null only when
                // all three are missing.
                val rawBytes = rawB64.takeIf { it.isNotEmpty() }?.let { Base64.getDecoder().decode(it).toString(Charsets.UTF_8) }
                val rawJson = rawBytes ?: evt.optString("envelope_raw").takeIf { it.isNotEmpty() }
                val envelope = evt.optJSONObject("envelope")
                val envRaw = rawJson ?: envelope?.toString()
                // Event id and event name prefer the flat fields and fall back to the envelope's
                // event_id and event.
                val envEventId =
                    evt.optString("envelope_event_id").takeIf { it.isNotEmpty() }
                        ?: envelope?.optString("event_id")?.takeIf { it.isNotEmpty() }
                val envEvent =
                    evt.optString("envelope_event").takeIf { it.isNotEmpty() }
                        ?: envelope?.optString("event")?.takeIf { it.isNotEmpty() }
                // A present flat field wins even when it is 0; otherwise the envelope's
                // schema_version, which is 0 when the envelope lacks it, or null when there is no
                // envelope.
                val envSchema =
                    if (evt.has("envelope_schema_version")) {
                        evt.optInt("envelope_schema_version")
                    } else {
                        envelope?.optInt("schema_version")
                    }
                // True if the flat flag is set, the payload has a terminal key, or the payload's
                // is_terminal is true.
                val hasTerminal =
                    evt.optBoolean("has_terminal") ||
                        envelope?.optJSONObject("payload")?.has("terminal") == true ||
                        envelope?.optJSONObject("payload")?.optBoolean("is_terminal") == true
                events.add(
                    EventEnvelope(
                        stageId = evt.optString("stage_id").takeIf { it.isNotEmpty() },
                        recordStatus = evt.optString("record_status").takeIf { it.isNotEmpty() },
                        stepId = evt.optString("last_step_id").takeIf { it.isNotEmpty() },
                        sessionTerminal = if (evt.has("session_terminal")) evt.optBoolean("session_terminal") else null,
                        envelopeRaw = envRaw,
                        envelopeEventId = envEventId,
                        envelopeEvent = envEvent,
                        envelopeSchemaVersion = envSchema,
                        hasTerminal = hasTerminal,
                        updatedAt = evt.optLong("updated_at"),
                        checkpoint = evt.optString("checkpoint").takeIf { it.isNotEmpty() },
                    ),
                )
            }
            val sessionId = obj.optString("session_id")
            val terminal = obj.optBoolean("session_terminal")
            val startupPath = obj.optString("startup_path").takeIf { it.isNotEmpty() }
            val startedClientTs = obj.optLong("started_client_ts")
            val updatedAt = obj.optLong("updated_at")
            val lastStageId = obj.optString("last_stage_id").takeIf { it.isNotEmpty() }
            val lastStepId = obj.optString("last_step_id").takeIf { it.isNotEmpty() }
            return StartupSessionRecord(
                sessionId = sessionId,
                terminal = terminal,
                startupPath = startupPath,
                startedClientTs = startedClientTs,
                updatedAt = updatedAt,
                lastStageId = lastStageId,
                lastStepId = lastStepId,
                events = events,
            )
        }

        /**
         * Wraps in double quotes and escapes backslash, quote, newline, carriage return and tab;
         * other characters are copied unchanged. E.g. say "hi" becomes "say \"hi\"".
         */
        @JvmStatic
        fun quoteJson(s: String): String {
            val sb = StringBuilder(s.length + 2)
            sb.append('"')
            for (ch in s) {
                when (ch) {
                    '\\' -> sb.append("\\\\")
                    '"' -> sb.append("\\\"")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\t' -> sb.append("\\t")
                    else -> sb.append(ch)
                }
            }
            sb.append('"')
            return sb.toString()
        }
    }

    /**
     * Removes the task under the lock, then runs dispatchPending outside it so the freed slot can
     * start a waiting task. A task not in the deque throws AssertionError before any dispatch.
     */
    fun finishCall(deque: ArrayDeque<Any?>, o: Any?) {
        synchronized(this) {
            if (!deque.remove(o)) throw AssertionError("Call wasn't in-flight!")
        }
        dispatchPending()
    }

    /**
     * Moves waiting tasks into running under the lock, then hands them to the executor after the
     * lock is released.
     */
    fun dispatchPending() {
        val emptyBytes = NetUtil.emptyBytes
        val executableCalls = ArrayList<CallTask>()
        synchronized(this) {
            val iterator = (pending as ArrayDeque<CallTask>).iterator()
            while (iterator.hasNext()) {
                val asyncCall = iterator.next()
                // Scanning stops once 64 async tasks are running; a task whose host already has 5
                // calls stays queued, while later tasks for other hosts may still start.
                if ((running as ArrayDeque<CallTask>).size >= 64) break // Max capacity.
                if (asyncCall.callsPerHost.get() < 5) { // Host max capacity.
                    iterator.remove()
                    // The host count rises here and falls in releaseCall.
                    asyncCall.callsPerHost.incrementAndGet()
                    executableCalls.add(asyncCall)
                    (running as ArrayDeque<CallTask>).add(asyncCall)
                }
            }
            synchronized(this) {
                val runningSize: Int = (running as ArrayDeque<*>).size
                val standbySize: Int = (store as ArrayDeque<*>).size
            }
        }
        for (i in executableCalls.indices) {
            val asyncCall = executableCalls[i]
            // The executor is created on first use: no core threads, no practical maximum, a
            // SynchronousQueue handing each task straight to a thread, and idle threads ending
            // after 60 seconds.
            val executor: ThreadPoolExecutor = synchronized(this) {
                if (handle == null) {
                    val unit = TimeUnit.SECONDS
                    val queue = SynchronousQueue<Runnable>()
                    val s = NetUtil.clientName + " Dispatcher"
                    val threadFactory = NamedThreadFactory(s, false)
                    // keepAliveTime (arg 2) = 60 seconds
                    handle = ThreadPoolExecutor(0, 2147483647, 60L, unit, queue, threadFactory)
                }
                handle as ThreadPoolExecutor
            }
            val call = asyncCall.call
            val dispatcher = asyncCall.dispatcher
            val emptyBytes2 = NetUtil.emptyBytes
            try {
                try {
                    executor.execute(asyncCall)
                    continue // the executor owns the call now; it releases it when done
                } catch (rejected: RejectedExecutionException) {
                    val ioException = InterruptedIOException("executor rejected")
                    ioException.initCause(rejected)
                    call.cancel()
                    asyncCall.responseCallback.onFailure(call, ioException)
                }
            } catch (e: Throwable) {
                dispatcher.releaseCall(asyncCall)
                throw e
            }
            dispatcher.releaseCall(asyncCall)
        }
    }

    /**
     * Lowers the host count, then removes the task from running, which starts another dispatch
     * round.
     */
    fun releaseCall(asyncCall: CallTask) {
        asyncCall.callsPerHost.decrementAndGet()
        finishCall(running as ArrayDeque<Any?>, asyncCall)
    }

    fun findSession(sessionId: String): StartupSessionRecord? =
        (store as ArrayList<StartupSessionRecord>).find { it.sessionId == sessionId }

    /**
     * Stamps updatedAt with the clock's time, replaces the record with the same id or appends it,
     * prunes, and rewrites the whole file at the path in handle, creating parent directories. The
     * file holds a version and a sessions array, each record written by SessionJsonWriter.
     */
    @Synchronized
    fun saveSession(session: StartupSessionRecord) {
        val now = ((pending as Clock).now() as Number).toLong()
        val updated =
            StartupSessionRecord(
                sessionId = session.sessionId,
                terminal = session.terminal,
                startupPath = session.startupPath,
                startedClientTs = session.startedClientTs,
                updatedAt = now,
                lastStageId = session.lastStageId,
                lastStepId = session.lastStepId,
                events = session.events,
            )
        val sessions = store as ArrayList<StartupSessionRecord>
        val idx = sessions.indexOfFirst { it.sessionId == updated.sessionId }
        if (idx >= 0) {
            sessions[idx] = updated
        } else {
            sessions.add(updated)
        }
        pruneSessions()
        val file = File(handle as String)
        file.parentFile?.mkdirs()
        file.writeText(
            buildString {
                append("{\"version\":1,\"sessions\":[")
                append((store as ArrayList<StartupSessionRecord>).joinToString(",", transform = SessionJsonWriter(this@SessionStore, 0)))
                append("]}\n")
            },
            Charsets.UTF_8,
        )
    }

    /**
     * Drops expired terminal records, then trims the record count, then removes old events until
     * the total fits the limits in the SessionConfig.
     */
    fun pruneSessions() {
        val now = ((pending as Clock).now() as Number).toLong()
        val config = running as SessionConfig
        val ttl = config.retentionMillis
        val pruned = ArrayList<StartupSessionRecord>()
        for (session in store as ArrayList<StartupSessionRecord>) {
            // Age uses updatedAt, or startedClientTs when updatedAt is 0; e.g. with a ttl of 1000
            // and now 5000, a terminal record last touched at 3500 is dropped, while an open one
            // is kept.
            val last = if (session.updatedAt != 0L) session.updatedAt else session.startedClientTs
            val expired = now - last > ttl
            if (expired && session.terminal) {
                continue
            }
            pruned.add(session)
        }
        store = ArrayList(pruned)
        val maxSessions = config.maxSessions
        // Only when maxSessions is positive and exceeded; e.g. maxSessions 3 with 2 open and 4
        // terminal records keeps the 2 open ones and the first terminal one in SessionOrder.
        if (maxSessions > 0 && (store as ArrayList<StartupSessionRecord>).size > maxSessions) {
            val sessions = store as ArrayList<StartupSessionRecord>
            val open = sessions.filter { !it.terminal }
            val closed = sessions.filter { it.terminal }
            // Open sessions are always kept; the remaining slots go to terminal ones in SessionOrder.
            store =
                ArrayList(
                    open +
                        closed.sortedWith(SessionOrder(this)).take((maxSessions - open.size).coerceAtLeast(0)),
                )
        }
        val maxEvents = config.maxEvents
        // Each round removes the event with the smallest updatedAt among the non-active events of
        // terminal records, the first found winning ties. When no such event remains, the loop
        // stops even if the total is still above maxEvents.
        while (true) {
            val sessions = store as ArrayList<StartupSessionRecord>
            val eventCount = sessions.sumOf { it.events.size }
            if (eventCount <= maxEvents) {
                return
            }
            var oldest: EventEnvelope? = null
            var owner: StartupSessionRecord? = null
            for (session in sessions) {
                if (!session.terminal) continue
                for (event in session.events) {
                    if (event.recordStatus == "active") continue
                    if (oldest == null || event.updatedAt < oldest.updatedAt) {
                        oldest = event
                        owner = session
                    }
                }
            }
            if (oldest == null || owner == null) {
                break
            }
            val removed = oldest
            // Removes by identity and gives the record a new list rather than changing the old
            // one.
            owner.events = ArrayList(owner.events.filter { it !== removed })
        }
    }

    @Synchronized
    fun updateEventStatus(
        sessionId: String,
        stageId: String,
    ) {
        // Does nothing for an unknown session or stage; otherwise the first event with that stage
        // is replaced by a copy stamped with the current time and the session is saved.
        val session = findSession(sessionId) ?: return
        val event = session.events.find { it.stageId == stageId } ?: return
        val index = session.events.indexOf(event)
        session.events[index] = EventEnvelope.copyMasked(event, ((pending as Clock).now() as Number).toLong(), 1533)
        saveSession(session)
    }

    @Synchronized
    fun upsertEvent(
        sessionId: String,
        event: EventEnvelope,
    ) {
        // Replaces the first event with the same stage id or appends it, stamped with the current
        // time. The last stage becomes this stage, even when null; the last step changes only for
        // a non-empty step, and the terminal flag only when the event carries one.
        val stepId = event.stepId
        val stageId = event.stageId
        // An unknown session returns without saving anything.
        val session = findSession(sessionId) ?: return
        val events = session.events.toMutableList()
        val idx = events.indexOfFirst { it.stageId == stageId }
        val fresh = EventEnvelope.copyMasked(event, ((pending as Clock).now() as Number).toLong(), 1535)
        if (idx >= 0) {
            events[idx] = fresh
        } else {
            events.add(fresh)
        }
        session.events = events
        session.lastStageId = stageId
        if (!stepId.isNullOrEmpty()) {
            session.lastStepId = stepId
        }
        val sessionTerminal = event.sessionTerminal
        if (sessionTerminal != null) {
            session.terminal = sessionTerminal
        }
        saveSession(session)
    }

    @Synchronized
    fun getPendingUploads(): ArrayList<PendingRecord> {
        // The local list shadows the pending field. It collects pending_upload events with
        // non-empty raw text across all sessions, in list order, and marks an event terminal when
        // either its sessionTerminal or hasTerminal is true.
        val pending = ArrayList<PendingRecord>()
        for (session in store as ArrayList<StartupSessionRecord>) {
            for (event in session.events) {
                if (event.recordStatus == "pending_upload") {
                    val raw = event.envelopeRaw
                    if (!raw.isNullOrEmpty()) {
                        pending.add(
                            PendingRecord(
                                session.sessionId,
                                event.stageId,
                                event.envelopeRaw,
                                event.envelopeEventId,
                                event.envelopeEvent,
                                event.envelopeSchemaVersion,
                                event.sessionTerminal == true || event.hasTerminal,
                            ),
                        )
                    }
                }
            }
        }
        return pending
    }
}
