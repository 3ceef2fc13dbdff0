/*
 * Four constants, with ordinals StartInput 0 through HideKeyboard 3.
 */
package unnamed;

public enum InputCommand {
    StartInput,
    StopInput,
    ShowKeyboard,
    HideKeyboard
}
