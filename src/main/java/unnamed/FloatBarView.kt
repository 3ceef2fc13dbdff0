package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The recorder float bar's view. The bar's composable (PlayerUiDefaults) is out of the build, so it is a plain row of
 * the bar's buttons: flag, expand, and the compact bar's "Subtitles" or the subtitle bar's "Collapse", after the
 * mode the recorder shows. Dragged, it follows the finger and its place is saved; also how far it may be dragged,
 * and the edge it is docked to.
 */
class FloatBarView(context: Context, private val controller: FloatingWindowController) : FloatingView(context) {
    @JvmField val dragBounds = DragBounds()
    @JvmField val dockHelper = DockHelper()
    private val compact: Button
    private val collapse: Button
    private var modeJob: Job? = null
    private var downX = 0f
    private var downY = 0f
    private var moved = false

    init {
        dragBounds.screenHeight = context.resources.displayMetrics.heightPixels
        val row = LinearLayout(context)
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        row.setPadding(padding, padding, padding, padding)
        fun button(label: String, action: () -> Any?) =
            Button(context).apply { text = label; setOnClickListener { action.invoke() }; row.addView(this) }
        button("Flag", controller.onFlagClicked)
        button("Expand", controller.onExpandClicked)
        compact = button("Subtitles", controller.onCompactClicked)
        collapse = button("Collapse", controller.onCollapseClicked)
        addView(row)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Undispatched, so that the bar is first measured in its mode.
        modeJob = MainScope().launch(start = CoroutineStart.UNDISPATCHED) {
            RecordingLiveData.viewMode.collect {
                compact.visibility = if (it == ViewMode.COMPACT) View.VISIBLE else View.GONE
                collapse.visibility = if (it == ViewMode.COMPACT) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onDetachedFromWindow() {
        modeJob?.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val params = controller.layoutParams ?: return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX - params.x
                downY = event.rawY - params.y
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                params.x = (event.rawX - downX).toInt()
                params.y = (event.rawY - downY).toInt()
                moved = true
                controller.viewManager?.updateViewLayout(this, params)
            }
            MotionEvent.ACTION_UP -> if (moved) {
                // A dragged bar is no longer docked.
                dockHelper.dock(0)
                controller.onPositionChanged.invoke(context, params.x, params.y, 0)
            }
        }
        return true
    }

    /** Keeps the edge the bar is docked to. */
    class DockHelper {
        @JvmField var dockedEdge = 0

        fun dock(edge: Int) {
            dockedEdge = edge
        }
    }
}
