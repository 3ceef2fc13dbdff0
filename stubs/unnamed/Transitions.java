// Stand-in for Compose animation's fadeIn/fadeOut: a transition that is only its name.
package unnamed;

public final class Transitions {
    public static final class Transition {
        public final String name;

        public Transition(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static Transition enter(Object animationSpec, int defaults) {
        return new Transition("fadeIn");
    }

    public static Transition exit(Object animationSpec, int defaults) {
        return new Transition("fadeOut");
    }
}
