// Stands in for Compose foundation's TextFieldKeyInput: the state a hardware key is applied to, and how edits
// reach the text field (dispatchList applies edit commands to the current value and reports the new value).
package unnamed;

import android.view.KeyEvent;

import java.util.List;

import kotlin.jvm.functions.Function1;

public class TextInputSession {
    public final EditStrategy strategy = new EditStrategy();
    public boolean enabled = true;
    public final DeadKeyCombiner executor = new DeadKeyCombiner();
    public KeyMapping dispatcher;
    public EditorValue request;
    public Object decoder;
    public LayoutSource source;
    public Function1 subscriber;
    public TextFormatter formatter;

    public TextInputSession(EditorValue request, KeyMapping dispatcher, LayoutSource source, Function1 subscriber) {
        this.request = request;
        this.dispatcher = dispatcher;
        this.source = source;
        this.subscriber = subscriber;
    }

    public void dispatchList(List commands) {
        EditBuffer buffer = new EditBuffer(request.annotatedText.text, IntPair.getStart(request.selection), IntPair.getEnd(request.selection));
        for (Object command : commands) {
            ((EditCommand) command).apply(buffer);
        }
        EditorValue value = new EditorValue(new AnnotatedText(buffer.buffer.toString()), TextRanges.pack(buffer.selectionStart, buffer.selectionEnd));
        request = value;
        subscriber.invoke(value);
    }

    // Stands in for Compose foundation's KeyMapping: the command a key event maps to, or null.
    public interface KeyMapping {
        KeyCommand lookup(KeyEvent event);
    }

    // Stands in for the text layout state the selection is measured against.
    public interface LayoutSource {
        Object currentValue();
    }
}
