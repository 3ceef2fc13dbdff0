/*
 * Pointer input handler with two shared instances: type 0 runs a GestureAwaiter until cancellation
 * through CancelUtil, and any other type finishes at once with Unit.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * 指针输入事件处理函数的实现类。
 *
 * @see PointerInputEventHandler
 * @see PointerScope
 */
public final class TapGestureHandler implements PointerInputEventHandler {
    public static final TapGestureHandler tapHandler = new TapGestureHandler(0);
    public static final TapGestureHandler idleHandler = new TapGestureHandler(1);
    /**
     * 处理器类型（0 等待手势处理完成，其余直接返回）。
     */
    public final int type;

    /**
     * 创建手势处理器实例。
     *
     * @param type 处理器类型
     */
    public TapGestureHandler(int type) {
        this.type = type;
    }

    /**
     * 执行手势处理。
     *
     * @param pointerScope   指针作用域
     * @param requestContext 请求上下文
     * @return Unit.VALUE 或 COROUTINE_SUSPENDED
     */
    @Override
    public final Object invoke(PointerScope pointerScope, Continuation requestContext) {
        switch (type) {
            case 0:
                Object result = CancelUtil.runUntilCancelled(pointerScope, new GestureAwaiter(2, null), requestContext);
                // When runUntilCancelled suspends, the suspension marker must be passed up so the
                // coroutine resumes later; any completed result is dropped in favour of Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
