/*
 * Gathers many small roles into one class, with mode choosing the behaviour. ILog calls forward to
 * BridgeLogger, isEqual and toString act as an equality policy, and parse reads points and scale
 * pairs from Lottie JSON. Two composables draw a Drawable or an Icon through Compose. It also
 * polls the note SDK config until a note is ready, answers fixed SDK config keys, and reports
 * startup steps to Logger3.telemetry while swallowing its exceptions. The companion keeps one
 * shared instance per mode, so the mode a constant was built with decides which branch each method
 * takes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.graphics.drawable.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import cn.norvavio.moffice.main.log.ILog
import kotlinx.coroutines.delay

class StartupLogger(val mode: Int) : ValueParser<Any>,
    EqualityPolicy<Any>,
    ILog,
    StateSink<Any?>,
    ParserTag,
    VisibilityCheck,
    ConfigProvider {

    override fun onStateChanged(state: StateSnapshot<Any?>, changed: Boolean) {

    }

    override fun getFloatSentinel(): Float {
        return Float.NaN
    }

    override fun getDefaultTimeout(): Long {
        return ColorValue.UNSPECIFIED
    }

    /**
     * Mode 6 compares by identity and every other mode by equals. Two separate but equal strings
     * match under BOOL_PARSER (mode 16), yet not under OFFSET_PARSER (mode 6).
     */
    override fun isEqual(a: Any?, b: Any?): Boolean {
        when (mode) {
            6 -> {
                return a === b
            }

            else -> {
                return a == b
            }
        }
    }

    override fun e(tag: String, msg: String, t: Throwable) {
        BridgeLogger.error(tag, msg, t)
    }

    fun drawDrawable(drawable: Drawable, composer: Composer, i: Int) {
        composer.startRestartGroup(257732500)
        // dirty merges the caller's flags in i with 4 when the drawable instance changed, else
        // with 2. With i of 0 and the same drawable, dirty is 2, so the test below allows the body
        // to be skipped.
        val dirty = (if (composer.changedInstance(drawable)) 4 else 2) or i
        if (composer.shouldExecute((dirty and 3) != 2, dirty and 1)) {
            val modifier = androidx.compose.foundation.layout.SizeKt.size(RootModifier.INSTANCE, SizeConstants.FULL)
            val drawableChanged = composer.changedInstance(drawable)
            var block = composer.rememberedValue()
            // The draw block is rebuilt only when the drawable instance changed or nothing was
            // remembered yet, so recompositions with the same drawable reuse it.
            if (drawableChanged || block === Composer.Empty) {
                block = DrawableDrawer(25, drawable)
                composer.updateRememberedValue(block)
            }
            BoxLayout.render(androidx.compose.ui.draw.DrawModifierKt.drawBehind(modifier, block as Function1<Any?, Any?>), composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        // A non-null scope means this group can restart on its own, and DrawableRecompose then
        // reruns this method.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateScope(DrawableRecompose(i, 21, this, drawable))
        }
    }

    override fun parse(reader: LottieJsonReader, scale: Float): Any? {
        // Mode 2 always reads a point through PointReader, and mode 3 picks by the next token.
        // Every other mode, OFFSET_PARSER and BOOL_PARSER included, reads a scale pair.
        when (mode) {
            2 -> {
                return PointReader.readPoint(reader, scale)
            }
            3 -> {
                val peek = reader.peek()
                when (peek) {
                    1 -> {
                        return PointReader.readPoint(reader, scale)
                    }
                    3 -> {
                        return PointReader.readPoint(reader, scale)
                    }
                    7 -> {
                        // For this token the two numbers are read straight off the reader without
                        // beginArray and scaled. Any values left in the current container are then
                        // skipped.
                        val point = PointF(reader.nextDouble().toFloat() * scale, reader.nextDouble().toFloat() * scale)
                        while (reader.hasNext()) reader.skipValue()
                        return point
                    }
                    else -> {
                        CoroutineErrors.fail("Cannot convert json to point. Next token is " + StringBuilderHelper.tokenName(peek))
                        return null
                    }
                }
            }
            else -> {
                // The pair may come bare or wrapped in an array. Both numbers are divided by 100
                // and then scaled, so an x of 50 with scale 2 gives 1.0.
                val isArray = reader.peek() == 1
                if (isArray) reader.beginArray()
                val x = reader.nextDouble().toFloat()
                val y = reader.nextDouble().toFloat()
                while (reader.hasNext()) reader.skipValue()
                if (isArray) reader.endArray()
                return ScaleXY(
                    x / 100f * scale,
                    y / 100f * scale
                )
            }
        }
    }

    fun drawIcon(icon: Icon, composer: Composer, i: Int) {
        composer.startRestartGroup(2116504409)
        val dirty = (if (composer.changedInstance(icon)) 4 else 2) or i
        // The body may be skipped only when dirty masked with 0x13 equals 18. An i of 16 with the
        // same icon gives 18. A changed icon gives 20, which masks to 16, so the body runs.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
            val changed = composer.changed(icon) or composer.changed(context)
            var value = composer.rememberedValue()
            // The drawable is loaded again only when the icon or the local context changed, and
            // loadDrawable can return null.
            if (changed || value === Composer.Empty) {
                value = icon.loadDrawable(context)
                composer.updateRememberedValue(value)
            }
            val drawable = value as Drawable?
            if (drawable == null) {
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.updateScope(IconRecompose(this, icon, i, 0))
                }
                return
            }
            // Fixed flags of 48 are passed instead of i, so drawDrawable's skip test depends only
            // on whether the drawable instance changed.
            drawDrawable(
                drawable,
                composer,
                48
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope == null) {
            return
        }
        scope.updateScope(IconRecompose(this, icon, i, 1))
    }

    /**
     * 等待笔记列表数据准备好
     *
     * 通过轮询间隔获取最新进度，并输出日志
     *
     * @param pollIntervalMs 轮询间隔（毫秒）
     * @param timeoutMs 总超时时间（毫秒）
     */
    suspend fun waitUntilNotesReady(
        pollIntervalMs: Long,
        timeoutMs: Long
    ): SyncOutcome {
        val startTime = System.currentTimeMillis()

        // Elapsed wall-clock time is checked before each pass, so a timeoutMs of 0 or less skips
        // the loop. With 500 ms polling and a 3000 ms limit, the flag is read about six times.
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            val stats = getPullCompletedStats()
            // 每次轮询输出最新进度
            stats?.let {
                // A progress of 0.456 logs as 45% because toInt truncates.
                BridgeLogger.verbose(TAG, "[Sync] Progress: ${it.readyCount}/${it.total} (${(it.progress * 100f).toInt()}%)")
            }

            // 检查是否已有可用笔记
            val hasReady = NoteConfig.get("note_list.has_ready_note")
                ?.optBoolean("value", false) ?: false
            if (hasReady) {
                BridgeLogger.verbose(TAG, "[Sync] Data ready (hasReadyNote=true)")
                // Readiness comes from the has_ready_note flag, not from the stats. When stats are
                // missing, a zeroed PullStats is returned instead.
                return ReadyResult(stats ?: PullStats(0, 0, 0, 0f))
            }

            delay(pollIntervalMs)
        }

        // 超时，返回最终状态
        return run {
            val stats = getPullCompletedStats()
            stats?.let {
                BridgeLogger.verbose(TAG, "[Sync] Timeout, returning final stats: ${it.total} notes")
                return ReadyResult(it)
            }
            ReadyEmpty
        }
    }

    /**
     * SDK 配置值获取。
     */
    fun getConfigValue(key: String): String {
        // Unknown keys give an empty string, the same answer as device id and business. The
        // encryption key and IV also fall back to empty when their system properties are unset.
        return when (key) {
            "config_device_type" -> "phone"
            "config_client_type" -> "ainote-android"
            "config_app_id" -> "YOUR_APP_ID"
            "config_channel" -> "note_android"
            "config_app_version" -> "1.11.0-10131803"
            "config_build_uuid" -> "3a1034243d3e4df7aeb7cc804368b077".let {
                if (it.isBlank()) "" else it
            }
            "config_device_id" -> ""
            "config_business" -> ""
            // The report encryption key and IV (16 bytes each) are settings of the installation.
            "config_aes_key" -> System.getProperty("apm.aes.key", "")
            "config_aes_iv" -> System.getProperty("apm.aes.iv", "")
            else -> ""
        }
    }

    /**
     * 等待 SDK 内部拉取完成，通过轮询方式等待数据准备好。
     *
     * SDK 内部会自动执行列表拉取，这里只需轮询等待数据准备好。
     */
    suspend fun syncNotes(
        pollIntervalMs: Long,
        timeoutMs: Long
    ): SyncOutcome {
        BridgeLogger.verbose(TAG, "[Sync] Waiting for SDK internal pull to complete (polling only)...")
        val startTime = System.currentTimeMillis()

        val result = waitUntilNotesReady(pollIntervalMs, timeoutMs)

        val elapsed = System.currentTimeMillis() - startTime
        BridgeLogger.verbose(TAG, "[Sync] Completed in ${elapsed}ms")
        return result
    }

    override fun toString(): String {
        // The names match isEqual: mode 6 compares by identity, and mode 16, which falls through
        // to equals there, is named structural.
        when (mode) {
            6 -> {
                return "ReferentialEqualityPolicy"
            }
            16 -> {
                return "StructuralEqualityPolicy"
            }
            else -> {
                return super.toString()
            }
        }
    }

    override fun isEnabled(state: StateSnapshot<Any?>): Boolean {
        return false
    }

    override fun w(tag: String, msg: String) {
        BridgeLogger.warn(tag, msg)
    }

    override fun e(tag: String, msg: String) {
        BridgeLogger.error(tag, msg)
    }

    override fun getLogConfig(): LogConfig? {
        return null
    }

    /**
     * Debug messages go to BridgeLogger.verbose.
     */
    override fun d(tag: String, msg: String) {
        BridgeLogger.verbose(tag, msg)
    }

    override fun i(tag: String, msg: String) {
        BridgeLogger.info(tag, msg)
    }

    companion object {
        private const val TAG = "OfflineNoteSyncManager"

        @JvmField
        @Volatile
        var sharedSink: StartupRoute? = null

        /**
         * DEFAULT is the mode 0 instance, and logImp returns that same object on every read.
         */
        val DEFAULT = StartupLogger(0)
        val logImp: ILog get() = DEFAULT
        val VECTOR_VALUE_PARSER = StartupLogger(1)
        val FLOAT_VALUE_PARSER = StartupLogger(2)
        val POINT_VALUE_PARSER = StartupLogger(3)
        val SCALE_PARSER = StartupLogger(4)
        val SIZE_PARSER = StartupLogger(5)
        /**
         * Mode 6 makes this parser compare by identity in isEqual and name itself
         * ReferentialEqualityPolicy, while parse gives it the scale-pair branch.
         */
        val OFFSET_PARSER = StartupLogger(6)
        val RECT_PARSER = StartupLogger(7)
        val COLOR_PARSER = StartupLogger(8)
        val PATH_PARSER = StartupLogger(9)
        val GRADIENT_PARSER = StartupLogger(10)
        val DASH_PARSER = StartupLogger(11)
        val ALT_INTERPOLATOR = LottieParsers(26)
        val ALT_TRANSFORM = LottieParsers(27)
        val ALT_SHAPE = LottieParsers(28)
        val ALT_BRUSH = LottieParsers(29)
        val TEXT_PARSER = StartupLogger(13)
        @JvmField
        val ENUM_PARSER = StartupLogger(14)
        val BOOL_PARSER = StartupLogger(16)
        val INT_PARSER = StartupLogger(17)
        val LONG_PARSER = StartupLogger(18)
        val ALT_KEYFRAME = ThrowHelper(3)
        val ALT_KEYFRAME_2 = ThrowHelper(4)
        val ALT_ANIMATOR = StartupLogger(20)
        val ALT_ANIMATOR_2 = StartupLogger(21)
        val ALT_KEYFRAME_3 = ThrowHelper(8)
        val EQUALITY_POLICY_STATE = StateHolder()

        @JvmStatic
        fun logStartupStep(step: String) {
            // With no telemetry set, the step is dropped. An Exception thrown by the telemetry is
            // logged to its own logger and to BridgeLogger and does not reach the caller, as in
            // the two methods below.
            val n = Logger3.telemetry ?: return
            try {
                n.enterStage(step)
            } catch (e: Exception) {
                val msg = "[StartupTelemetry] ignored error: ${e.message ?: e}"
                n.logger.warn(msg)
                BridgeLogger.warn("StartupTelemetry", msg)
            }
        }

        @JvmStatic
        fun logStartupEvent(operation: String, status: String, message: String?) {
            val n = Logger3.telemetry ?: return
            try {
                n.flushStage(operation, FlushRequest(status, message))
            } catch (e: Exception) {
                val msg = "[StartupTelemetry] ignored error: ${e.message ?: e}"
                n.logger.warn(msg)
                BridgeLogger.warn("StartupTelemetry", msg)
            }
        }

        @JvmStatic
        fun logStartupFailure(operation: String, errorType: String, error: Throwable) {
            val n = Logger3.telemetry ?: return
            try {
                n.recordStage("failed", StageRequest(operation, "startup_failed", errorType, error))
            } catch (e: Exception) {
                val msg = "[StartupTelemetry] ignored error: ${e.message ?: e}"
                n.logger.warn(msg)
                BridgeLogger.warn("StartupTelemetry", msg)
            }
        }

        @JvmStatic
        fun getPullCompletedStats(): PullStats? {
            // Missing config gives null, and missing fields give 0. completed becomes readyCount,
            // incomplete becomes pendingCount, and completion_rate is narrowed to Float.
            val data = NoteConfig.get("note_list.get_pull_completed_stats") ?: return null
            return PullStats(
                total = data.optInt("total", 0),
                readyCount = data.optInt("completed", 0),
                pendingCount = data.optInt("incomplete", 0),
                progress = data.optDouble("completion_rate", 0.0).toFloat()
            )
        }
    }
}

/** Restarts StartupLogger.drawDrawable with the same drawable and flags. */
class DrawableRecompose(
    private val changed: Int,
    private val kind: Int,
    private val owner: StartupLogger,
    private val drawable: Drawable
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        // The caller's flags are ORed with 1 before updateChangedFlags, the same way as in
        // IconRecompose.
        owner.drawDrawable(drawable, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}

/** Restarts StartupLogger.drawIcon with the same icon and flags. */
class IconRecompose(
    private val owner: StartupLogger,
    private val icon: Icon,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        owner.drawIcon(icon, composer, ComposeUtils.updateChangedFlags(changed or 1))
    }
}
