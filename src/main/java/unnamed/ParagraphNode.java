/*
 * Semantics node for an editable text paragraph. applyProps publishes the text, input text,
 * selection and content type, and registers handlers for layout, focus, selection, IME, click and
 * long click. It adds text-changing actions only when editable, and copy and cut only when the
 * selection is not collapsed. The static appendWarning pushes a warning text either through the
 * renderer's edit pipeline or straight to its sink.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;

public final class ParagraphNode extends BaseNode implements SemanticsSource {

    public Content content;
    public Metadata config;
    public boolean editable;
    public IndexRange placeholder;
    public ImeOptions settings;
    public Renderer renderer;
    public ColorScheme colorScheme;
    public Alignment alignment;

    /**
     * Does nothing when enabled is false. With an emitter, it applies a newline then the styled
     * text through editProcessor, updates the emitter with the result, and sends that result.
     * Without an emitter, it sends only the text.
     */
    public static void appendWarning(Renderer renderer, String text, boolean enabled) {
        if (!enabled) {
            return;
        }
        Emitter dispatcher = renderer.emitter;
        Sink sink = renderer.sink;
        if (dispatcher != null) {
            NewlineCommand newline = new NewlineCommand();
            StyleCommand style = new StyleCommand(text, 1);
            List commands = CollectionUtils.listOf(new EditCommand[]{newline, style});
            Content editor = renderer.editProcessor.apply(commands);
            dispatcher.update(null, editor);
            sink.send(editor);
        } else {
            // Places a collapsed selection at the end of the text, so "abc" gives the range 3..3.
            sink.send(new Content(text, Ranges.of(text.length(), text.length()), 4));
        }
    }

    @Override
    public boolean shouldMergeDescendants() {
        return true;
    }

    @Override
    public void applyProps(PropertyMap y) {
        EncodedPair a = this.content.text;
        PropertyKey l = PropertyKeyTable.EDITABLE_TEXT;
        y.set(l, a);

        EncodedPair a2 = this.config.text;
        PropertyKey l2 = PropertyKeyTable.INPUT_TEXT;
        y.set(l2, a2);

        long b = this.content.selection;
        PropertyKey l3 = PropertyKeyTable.SELECTION_RANGE;
        // The selection is stored as a packed long and wrapped so it can be set as a property
        // value.
        y.set(l3, new PackedTextRange(b));

        Description z = Descriptions.TEXT_TYPE;
        PropertyKey r = PropertyKeyTable.CONTENT_TYPE;
        y.set(r, z);

        ClickHandler md = new ClickHandler(this, 0);
        y.set(Actions.GET_LAYOUT, new ActionSpec(null, md));

        // A read-only field is flagged DISABLED here and also gets IS_EDITABLE false below.
        if (!this.editable) {
            y.set(PropertyKeyTable.DISABLED, Unit.INSTANCE);
        }

        boolean editableValue = this.editable;
        PropertyKey l4 = PropertyKeyTable.IS_EDITABLE;
        y.set(l4, editableValue);

        ClickHandler setKey = new ClickHandler(this, 1);
        PropertyKeys.applyFocus(y, setKey);

        // SET_TEXT and INSERT_TEXT are exposed only when editable. The insert handler also
        // captures the property map itself.
        if (this.editable) {
            ClickHandler md2 = new ClickHandler(this, 2);
            y.set(Actions.SET_TEXT, new ActionSpec(null, md2));

            ClickHandler nd = new ClickHandler(this, y);
            y.set(Actions.INSERT_TEXT, new ActionSpec(null, nd));
        }

        // Selection changes are always allowed, even when the node is not editable.
        ValueHandler u1 = new ValueHandler(2, this);
        y.set(Actions.SET_SELECTION, new ActionSpec(null, u1));

        int e = this.settings.imeAction;
        LongClickHandler ld = new LongClickHandler(this, 6);
        y.set(PropertyKeyTable.IME_ACTION, new ImeSetting(e));
        y.set(Actions.PERFORM_IME_ACTION, new ActionSpec(null, ld));

        LongClickHandler ld2 = new LongClickHandler(this, 7);
        y.set(Actions.ON_CLICK, new ActionSpec(null, ld2));

        LongClickHandler ld3 = new LongClickHandler(this, 1);
        y.set(Actions.ON_LONG_CLICK, new ActionSpec(null, ld3));

        // Copy needs a non-collapsed selection, and cut needs both that and editable. Paste below
        // needs only editable.
        if (!PackedTextRange.isCollapsed(this.content.selection)) {
            LongClickHandler ld4 = new LongClickHandler(this, 2);
            y.set(Actions.COPY_TEXT, new ActionSpec(null, ld4));

            if (this.editable) {
                LongClickHandler ld5 = new LongClickHandler(this, 3);
                y.set(Actions.CUT_TEXT, new ActionSpec(null, ld5));
            }
        }

        if (this.editable) {
            LongClickHandler ld6 = new LongClickHandler(this, 5);
            y.set(Actions.PASTE_TEXT, new ActionSpec(null, ld6));
        }
    }
}
