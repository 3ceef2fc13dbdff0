/*
 * Wraps an editor's InputConnection so that, while featureFlag is on, an empty editor looks to the
 * input method like two zero-width spaces. hasPendingSelection records whether that placeholder
 * counts as fully selected (0 to 2) or just holds a cursor at 1, and the text queries answer from
 * that model. Select-all, copy, cut and paste, whether they arrive as menu actions, key events or
 * a 0–2 selection, become work queued on the matching ActionQueue. Edits, composing text and key
 * codes 19 to 22 clear the pending state through flushPendingSelection.
 */
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.SurroundingText;

public final class SelectionAwareInputConnection extends InputConnectionWrapper {
    public static final int DEFAULT_FLAGS = 0;

    public final ActionQueue copyHandler;

    public final ActionQueue selectAllHandler;

    public final ActionQueue cutHandler;

    public final ActionQueue pasteHandler;

    public final AttachmentStore selectionCallback;

    public final MultiStepTask textSource;

    public final FeatureFlag featureFlag;

    /**
     * Volatile because the input callbacks write it and each text query reads it. It is set only
     * by the select-all paths and updateEditorSelection(true), and cleared only by
     * flushPendingSelection.
     */
    public volatile boolean hasPendingSelection;

    public SelectionAwareInputConnection(InputConnection inputConnection, ActionQueue selectAllHandler, ActionQueue copyHandler, ActionQueue cutHandler, ActionQueue pasteHandler, MultiStepTask textSource, AttachmentStore selectionCallback, FeatureFlag featureFlag) {
        // Passing false makes the wrapper non-mutable, so its target connection cannot be swapped
        // later.
        super(inputConnection, false);
        this.selectAllHandler = selectAllHandler;
        this.copyHandler = copyHandler;
        this.cutHandler = cutHandler;
        this.pasteHandler = pasteHandler;
        this.textSource = textSource;
        this.selectionCallback = selectionCallback;
        this.featureFlag = featureFlag;
    }

    /**
     * True only when the event's key code equals keyCode and Ctrl is held; other modifiers are not
     * checked.
     */
    public static boolean isCtrlKey(int keyCode, KeyEvent keyEvent) {
        return keyEvent.getKeyCode() == keyCode && keyEvent.isCtrlPressed();
    }

    // Clears a pending selection and collapses the editor selection to (1, 1).
    public final void flushPendingSelection() {
        Integer one = Integer.valueOf(1);
        // Without a pending selection nothing is reported, so repeated edits notify
        // selectionCallback at most once per selection.
        if (this.hasPendingSelection) {
            this.hasPendingSelection = false;
            this.selectionCallback.invoke(one, one);
        }
    }

    /**
     * Named in the LambdaDispatcher objects queued below. True marks the whole placeholder (0, 2)
     * as selected; false clears that state and reports (1, 1).
     */
    public final void updateEditorSelection(boolean selected) {
        if (selected) {
            this.hasPendingSelection = true;
            this.selectionCallback.invoke(0, 2);
        } else {
            flushPendingSelection();
        }
    }

    // Committed text equal to the text source's text is handed to the paste handler instead.
    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Throws NullPointerException for null text before any state changes.
        text.getClass();
        flushPendingSelection();
        // The source text is read fresh on each commit; null skips the comparison.
        CharSequence sourceText = (CharSequence) this.textSource.runStep();
        boolean matchesSource = false;
        // Both texts must be longer than two characters and equal after Lists.normalize, so a
        // committed "ab" always goes to the editor.
        if (((Boolean) this.featureFlag.get()).booleanValue() && text.length() > 2 && sourceText != null) {
            boolean longEnough = sourceText.length() > 2;
            if (!longEnough) {
                sourceText = null;
            }
            if (sourceText != null) {
                String normalizedText = Lists.normalize(text);
                String normalizedSource = Lists.normalize(sourceText);
                matchesSource = StringUtils2.areEqual(normalizedText, normalizedSource);
            }
        }
        if (matchesSource) {
            // A match is consumed: the paste handler gets the work item and the text never reaches
            // the wrapped connection.
            this.pasteHandler.enqueue(new ElementFormatter(21));
            return true;
        }
        return super.commitText(text, newCursorPosition);
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Deleting ends any pending selection before the editor sees the request.
        flushPendingSelection();
        return super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        flushPendingSelection();
        return super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }

    // An empty editor is reported as two zero-width spaces, fully selected while a selection is pending.
    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public ExtractedText getExtractedText(ExtractedTextRequest extractedTextRequest, int flags) {
        // Throws NullPointerException for a null request.
        extractedTextRequest.getClass();
        ExtractedText extractedText = super.getExtractedText(extractedTextRequest, flags);
        // A null result from the wrapped connection is returned as is.
        if (extractedText == null) {
            return null;
        }
        // Requests with any flag set pass through unchanged.
        if (flags == 0 && ((Boolean) this.featureFlag.get()).booleanValue()) {
            boolean selected = this.hasPendingSelection;
            CharSequence charSequence = extractedText.text;
            // Only an empty editor with its cursor at 0 is replaced. The copy keeps the flags and
            // offsets, and its selection is 1..1, or 0..2 when a selection is pending.
            if (charSequence != null && charSequence.length() == 0 && extractedText.selectionStart == 0 && extractedText.selectionEnd == 0) {
                ExtractedText placeholder = new ExtractedText();
                placeholder.flags = extractedText.flags;
                placeholder.partialStartOffset = extractedText.partialStartOffset;
                placeholder.partialEndOffset = extractedText.partialEndOffset;
                placeholder.startOffset = extractedText.startOffset;
                placeholder.text = "\u200b\u200b";
                placeholder.selectionStart = !selected ? 1 : 0;
                placeholder.selectionEnd = selected ? 2 : 1;
                // The hint is copied through Api28Impl only on API 28 and later.
                if (Build.VERSION.SDK_INT >= 28) {
                    Api28Impl.setHint(placeholder, extractedText.hint);
                }
                return placeholder;
            }
        }
        return extractedText;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public CharSequence getSelectedText(int flags) {
        // While a selection is pending, both placeholder characters are reported as selected,
        // matching the 0..2 range given by the other queries.
        if (((Boolean) this.featureFlag.get()).booleanValue() && this.hasPendingSelection) {
            return "\u200b\u200b";
        }
        return super.getSelectedText(flags);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public SurroundingText getSurroundingText(int beforeLength, int afterLength, int flags) {
        SurroundingText surroundingText = super.getSurroundingText(beforeLength, afterLength, flags);
        if (!((Boolean) this.featureFlag.get()).booleanValue()) {
            return surroundingText;
        }
        // Only a null or empty result is replaced; any real text is returned unchanged.
        boolean hasText = false;
        if (surroundingText != null) {
            CharSequence text = surroundingText.getText();
            if (text != null && text.length() > 0) {
                hasText = true;
            }
        }
        if (hasText) {
            return surroundingText;
        }
        // The placeholder gets selection 1..1, or 0..2 when a selection is pending, at offset 0.
        return new SurroundingText("\u200b\u200b", !this.hasPendingSelection ? 1 : 0, this.hasPendingSelection ? 2 : 1, 0);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public CharSequence getTextAfterCursor(int length, int flags) {
        CharSequence textAfterCursor = super.getTextAfterCursor(length, flags);
        if (!((Boolean) this.featureFlag.get()).booleanValue() || textAfterCursor == null || textAfterCursor.length() != 0) {
            return textAfterCursor;
        }
        // Text after the cursor starts at the selection end, which is 1 or 2. With no pending
        // selection and length 5, start 1 and end 6 are capped to 1..2, giving one character. A
        // pending selection gives the empty range 2..2.
        boolean selected = this.hasPendingSelection;
        int start = !selected ? 1 : 2;
        int end = start + length;
        if (end > 2) {
            end = 2;
        }
        return "\u200b\u200b".substring(start, end);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public CharSequence getTextBeforeCursor(int length, int flags) {
        CharSequence textBeforeCursor = super.getTextBeforeCursor(length, flags);
        if (!((Boolean) this.featureFlag.get()).booleanValue() || textBeforeCursor == null || textBeforeCursor.length() != 0) {
            return textBeforeCursor;
        }
        // Text before the cursor ends at the selection start, which is 1 or 0, and start is
        // clamped at 0. With no pending selection and length 5 this gives 0..1, one character. A
        // pending selection gives an empty string.
        int end = !this.hasPendingSelection ? 1 : 0;
        int start = end - length;
        if (start < 0) {
            start = 0;
        }
        return "\u200b\u200b".substring(start, end);
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean performContextMenuAction(int id) {
        // Paste and paste-as-plain-text skip this block; when the flag is on they are queued on
        // the paste handler.
        if (id != android.R.id.pasteAsPlainText && id != android.R.id.paste) {
            if (id == android.R.id.selectAll) {
                if (!((Boolean) this.featureFlag.get()).booleanValue()) {
                    return super.performContextMenuAction(id);
                }
                // Select-all marks the selection pending and queues the handler, but still lets
                // the editor perform the action, and always reports success.
                this.hasPendingSelection = true;
                this.selectAllHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 6));
                super.performContextMenuAction(id);
                return true;
            }
            if (id != android.R.id.copy) {
                if (id != android.R.id.cut) {
                    return super.performContextMenuAction(id);
                }
                // Cut is intercepted only while a selection is pending; otherwise the editor
                // handles it.
                if (this.hasPendingSelection) {
                    this.cutHandler.enqueue(new CutSelectionCallback(this, 1));
                    return true;
                }
                return super.performContextMenuAction(id);
            }
            // Copy is likewise intercepted only while a selection is pending.
            if (this.hasPendingSelection) {
                this.copyHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 7));
                return true;
            }
            return super.performContextMenuAction(id);
        }
        if (((Boolean) this.featureFlag.get()).booleanValue()) {
            this.pasteHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 8));
            return true;
        }
        return super.performContextMenuAction(id);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        // Only key-down events (action 0) are examined; every key-up is forwarded untouched.
        if (keyEvent.getAction() == 0) {
            if (((Boolean) this.featureFlag.get()).booleanValue()) {
                // Ctrl with key code 29 always goes to the select-all handler and is consumed.
                if (isCtrlKey(29, keyEvent)) {
                    this.hasPendingSelection = true;
                    this.selectAllHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 3));
                    return true;
                }
                // Key code 278 or Ctrl with 31 becomes a copy, and 277 or Ctrl with 52 becomes a
                // cut, but only while a selection is pending. Otherwise these keys fall through to
                // the editor.
                if ((keyEvent.getKeyCode() == 278 || isCtrlKey(31, keyEvent)) && this.hasPendingSelection) {
                    this.copyHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 4));
                    return true;
                }
                if ((keyEvent.getKeyCode() == 277 || isCtrlKey(52, keyEvent)) && this.hasPendingSelection) {
                    this.cutHandler.enqueue(new CutSelectionCallback(this, 0));
                    return true;
                }
                // Key code 279 or Ctrl with 50 is always queued on the paste handler, whether or
                // not a selection is pending.
                if (keyEvent.getKeyCode() == 279 || isCtrlKey(50, keyEvent)) {
                    this.pasteHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 5));
                    return true;
                }
            }
            // Key codes 19 to 22 end a pending selection even when the flag is off, and are still
            // forwarded.
            if (keyEvent.getKeyCode() == 19 || keyEvent.getKeyCode() == 20 || keyEvent.getKeyCode() == 21 || keyEvent.getKeyCode() == 22) {
                flushPendingSelection();
            }
        }
        return super.sendKeyEvent(keyEvent);
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean setComposingText(CharSequence charSequence, int newCursorPosition) {
        charSequence.getClass();
        // Composing text ends any pending selection first.
        flushPendingSelection();
        return super.setComposingText(charSequence, newCursorPosition);
    }

    @Override // android.view.inputmethod.InputConnection
    public boolean setSelection(int start, int end) {
        // The order is normalized, so both (0, 2) and (2, 0) mark the placeholder as fully
        // selected. The request is forwarded to the editor in every case.
        int min = Math.min(start, end);
        int max = Math.max(start, end);
        if (((Boolean) this.featureFlag.get()).booleanValue() && min == 0 && max == 2) {
            this.hasPendingSelection = true;
            this.selectAllHandler.enqueue(new LambdaDispatcher(1, this, SelectionAwareInputConnection.class, "updateEditorSelection", "updateEditorSelection$app_release(Z)V", 0, 0, 9));
        }
        return super.setSelection(start, end);
    }
}
