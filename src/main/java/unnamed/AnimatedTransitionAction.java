/*
 * Coroutine block that points an animation controller at a target and sets it up for a single
 * play. create copies the captured controller, target, speed and reverse flag into a new instance
 * bound to the given continuation. invoke does that and runs invokeSuspend at once, returning
 * Unit. invokeSuspend writes the target, the speed, one iteration and a false playing state, and
 * for a reverse run it also sets the start-time state to Long.MIN_VALUE.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AnimatedTransitionAction extends SuspendBlock implements LoginStateListener {
    public final boolean reverse;
    public final float speed;
    public final AnimationController state;
    public final AnimationTarget target;

    @Override
    public final Continuation create(Continuation requestContext) {
        return new AnimatedTransitionAction(this.state, this.target, this.speed, this.reverse, requestContext);
    }

    @Override
    public final Object invoke(Object obj) {
        AnimatedTransitionAction animatedTransitionAction = (AnimatedTransitionAction) create((Continuation) obj);
        Unit unit = Unit.INSTANCE;
        animatedTransitionAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, before any controller state is
        // changed.
        ResultKt.throwOnFailure(obj);
        AnimationController animationController = this.state;
        AnimationTarget animationTarget = this.target;
        float speed = this.speed;
        boolean reverse = this.reverse;
        animationController.targetState.setValue(animationTarget);
        animationController.setSpeed(speed);
        animationController.setIterations(1);
        animationController.playingState.setValue(Boolean.FALSE);
        if (reverse) {
            animationController.startTimeState.setValue(Long.MIN_VALUE);
        }
        return Unit.INSTANCE;
    }

    public AnimatedTransitionAction(AnimationController animationController, AnimationTarget animationTarget, float speed, boolean reverse, Continuation requestContext) {
        super(1, requestContext);
        this.state = animationController;
        this.target = animationTarget;
        this.speed = speed;
        this.reverse = reverse;
    }
}
