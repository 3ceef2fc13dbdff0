package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/**
 * Stand-in for Compose animation's infinite-transition value: a state holding the animated
 * value (state, and value as the frame loop sets it), the animation it plays, the transition it
 * belongs to (owner) and where its play stands. Nothing here runs the frame loop, so the value
 * stays at its start unless a transition's frames (FourArgLambdaDispatcher case 6) are fed.
 */
public final class TransitionAnimation {
    public final State state;
    public final MutableState value;
    public Anim animation;
    public TransitionState owner;
    public boolean restart;
    public boolean finished;
    public long startOffset;

    public TransitionAnimation(State state) {
        this.state = state;
        this.value = (MutableState) state;
    }
}
