/*
 * Runs a background task through run(), which optionally saves a JSON backup, marks progress as
 * running, calls the subclass's execute(), and then settles the final state as cancel, failed or
 * success. Progress updates go to the bound AsyncTaskCenter's two listener maps under the task
 * name, and the result goes to its onResult unless the task was cancelled. setCancel and the
 * closing block of run share cancelLock, so the cancel flag and the final state are decided
 * together. bindAsyncTaskCallback must be called before run, or no progress or result reaches
 * anyone.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import org.json.JSONObject
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

abstract class AbstractAsyncTask : Runnable, BaseAsyncTask {
    /**
     * Stays null until bindAsyncTaskCallback is called; while null, dispatchProgress and
     * dispatchResult return without doing anything.
     */
    private var callback: AsyncTaskCenter? = null
    open val progress = AsyncTaskProgress()
    private var result: TaskResult? = null
    private val cancelLock = Any()
    /**
     * Only set inside cancelLock and never reset, so once a task is cancelled it stays cancelled.
     */
    private var isCancelFlag = false

    /**
     * A non-null result with a non-null error marks the task failed; a null result counts as
     * success unless the task was cancelled.
     */
    abstract fun execute(): TaskResult?

    abstract val taskName: CloudTaskHolder?

    open fun setTaskData(data: Bundle?): Bundle? {
        return null
    }

    open val isLongLifcycle: Boolean
        get() {
            return false
        }

    fun bindAsyncTaskCallback(async: AsyncTaskCenter?) {
        callback = async
    }

    override fun run() {
        // The backup is written before the task reports running, and run removes it again once the
        // final state is set.
        executeBackup()
        progress.state = TaskState.running
        dispatchProgress()
        result = execute()
        // Shares setCancel's lock, so a cancel either lands before this block and turns the state
        // to cancel, or waits until the block ends.
        synchronized(cancelLock) {
            if (isCancelFlag) {
                progress.state = TaskState.cancel
            } else if (result != null && result?.error != null) {
                progress.state = TaskState.failed
            } else {
                val speed = progress.detail.speed
                progress.state = TaskState.success
            }
            TaskBackupStore.remove(this)
            val state = progress.state
            val name = (taskName as CloudTaskHolder).name
            Objects.toString(state)
            toString()
            // Runs while cancelLock is still held, before any listener receives the result.
            onComplete()
        }
        // Runs outside the lock; dispatchResult checks isCancel again, so a cancel that arrives
        // after the block above still suppresses the result.
        dispatchResult(result)
    }

    open fun onCancel() {

    }

    open fun enableBackup(): Boolean {
        return false
    }

    open fun onBackup(backup: Backup) {

    }

    open fun onComplete() {

    }

    fun dispatchProgress() {
        if (callback == null) return
        val current = progress
        val dispatcher = callback as AsyncTaskCenter
        // Both maps go from a task name to a list of AsyncTaskCallback, and every listener
        // receives the same progress instance.
        val extraMap = dispatcher.extraListeners as ConcurrentHashMap<Any?, Any?>
        val callbackMap = dispatcher.listeners as ConcurrentHashMap<Any?, Any?>
        // Listener failures do not stop the task.
        try {
            val cKey = (taskName as CloudTaskHolder?)?.name
            if (callbackMap.containsKey(cKey)) {
                val list = callbackMap[(taskName as CloudTaskHolder?)?.name] as List<*>?
                if (list != null && !list.isEmpty()) {
                    for (value in list) {
                        val notifier = value as AsyncTaskCallback?
                        notifier?.onProgress(current)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // A separate try block, so a failure in the first listener group does not keep the extra
        // listeners from being notified.
        try {
            val cKey = (taskName as CloudTaskHolder?)?.name
            if (extraMap.containsKey(cKey)) {
                val list = extraMap[(taskName as CloudTaskHolder?)?.name] as List<*>?
                if (list != null && !list.isEmpty()) {
                    for (value in list) {
                        val notifier = value as AsyncTaskCallback?
                        notifier?.onProgress(current)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Writes into the shared detail object and notifies at once; listeners read the same instance
     * that later calls overwrite.
     */
    fun progress(position: Long, speed: Long, extra: Any? = null) {
        val newProgress = progress.detail
        newProgress.position = position
        newProgress.extra = extra
        newProgress.speed = speed
        dispatchProgress()
    }

    private fun dispatchResult(result: TaskResult?) {
        val wrapper = callback ?: return
        // A cancelled task never delivers its result, even when execute returned one.
        if (!isCancel) {
            wrapper.onResult(result, this)
        }
    }

    open val isCancel: Boolean
        get() = synchronized(cancelLock) { isCancelFlag }

    override fun toString(): String {
        return "AbstractAsyncTask name = " + (taskName as CloudTaskHolder).name
    }

    /**
     * The subclass fills a fresh JSON object in onBackup, and its text is stored under the task
     * name in the shared backup map.
     */
    fun executeBackup() {
        if (!enableBackup()) {
            return
        }
        val backup = Backup()
        val jsonObject = JSONObject()
        backup.json = jsonObject
        onBackup(backup)
        val str = jsonObject.toString()
        if (TextUtils.isEmpty(str)) {
            return
        }
        val task: TaskBackup = TaskBackupStore.load()
        val map = task.map()
        // If the loaded backup has no map, nothing is saved.
        if (map != null) {
            map.put((taskName as CloudTaskHolder).name, str)
            TaskBackupStore.save(task)
        }
    }

    fun setCancel() {
        // This unlocked check skips the lock on repeated calls; the check is repeated inside the
        // lock so that onCancel runs at most once.
        if (isCancelFlag) return
        synchronized(cancelLock) {
            if (isCancelFlag) return
            isCancelFlag = true
            TaskBackupStore.remove(this)
            progress.state = TaskState.cancel
            onCancel()
        }
    }
}
