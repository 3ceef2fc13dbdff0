package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Compose UI's composed modifiers (Modifier.composed and materializeModifier): a
 * composed element holds a factory that is run in the composition when a layout materializes
 * its modifier.
 */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** A modifier element made by a composable factory. */
    public static final class Composed implements Modifier.Element {
        public final Function3 factory;

        public Composed(Function3 factory) {
            this.factory = factory;
        }
    }

    public static Modifier composed(Modifier modifier, Function3 factory) {
        return modifier.then(new Composed(factory));
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return (Modifier) modifier.foldIn((Function2) (acc, element) -> {
            Modifier next = (Modifier) element;
            if (element instanceof Composed) {
                composer.startReplaceGroup(0x48ae8da7);
                next = materialize(composer, (Modifier) ((Composed) element).factory.invoke(RootModifier.INSTANCE, composer, 0));
                composer.endReplaceGroup();
            }
            return ((Modifier) acc).then(next);
        }, RootModifier.INSTANCE);
    }
}
