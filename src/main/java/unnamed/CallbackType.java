package unnamed;

/** How a JsCallback's id names the JavaScript function that receives the result. */
public enum CallbackType {
    /** The id is the name of a function on window. */
    WINDOW_NAME,
    /** The id is a function expression. */
    FUNCTION_EXPR
}
