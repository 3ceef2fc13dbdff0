package unnamed;

import androidx.compose.runtime.State;

/**
 * Stand-in for Compose animation's infinite-transition value: a state holding the animated
 * value. The stand-in does not run animations, so the value stays at its start.
 */
public final class TransitionAnimation {
    public final State state;

    public TransitionAnimation(State state) {
        this.state = state;
    }
}
