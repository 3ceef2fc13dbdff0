package unnamed

/** Runs the view model's load of its screen's content. */
class ScreenRefreshLambda(val viewModel: ScreenViewModel, completion: oc0?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        viewModel.load.invoke(completion)
}

/** Tells the screen its content is being loaded again. */
object ScreenEvent
