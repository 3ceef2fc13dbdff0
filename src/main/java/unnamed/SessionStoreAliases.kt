package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

typealias CompatActionMode = SupportActionMode
typealias SimpleMap<K, V> = androidx.collection.SimpleArrayMap<K, V>
typealias CoroutineContextHolder = CoroutineDispatcher

/** Where field vtableOffset of this flatbuffer table sits, or 0 when the table lacks it. */
fun TableBuffer.offsetOf(vtableOffset: Int): Int = offset(vtableOffset)

typealias SchedulerRef = CoroutineDispatcher

typealias SessionOutcome = Any
typealias CachedModel = androidx.lifecycle.ViewModel
typealias NetworkCall = okhttp3.Call
typealias LayoutPosition = LayoutCoordinates

fun LayoutCoordinates.toRootOffset(position: Long): Long = localToRoot(position)

var PointerEventBatch.suppressMovementConsumption: Boolean
    get() = finished
    set(value) {
        finished = value
    }

/** Runs work on the thread of the helper's looper (the thread that built it). */
val MultiRoleHelper.context: CoroutineDispatcher
    get() = java.util.concurrent.Executor { android.os.Handler(target as android.os.Looper).post(it) }.asCoroutineDispatcher()

@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.ViewModelProvider.Factory.createFor(
    modelClass: kotlin.reflect.KClass<*>,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
): androidx.lifecycle.ViewModel = create(modelClass as kotlin.reflect.KClass<androidx.lifecycle.ViewModel>, extras)

fun androidx.lifecycle.ViewModelProvider.Factory.createWithExtras(
    modelClass: Class<*>,
    extras: androidx.lifecycle.viewmodel.CreationExtras,
): androidx.lifecycle.ViewModel = createFor(modelClass.kotlin, extras)

fun androidx.lifecycle.ViewModelProvider.Factory.create(modelClass: Class<*>): androidx.lifecycle.ViewModel =
    createFor(modelClass.kotlin, androidx.lifecycle.viewmodel.MutableCreationExtras())
