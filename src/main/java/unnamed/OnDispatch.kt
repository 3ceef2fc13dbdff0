package unnamed

// One value handed to a LambdaDispatcher by ScopedSuspendAction: the flag to set, the input and
// its target.
class OnDispatch(
    val flag: BooleanHolder,
    val input: ProcessInput,
    val target: CollectionUtilsRef,
    val kind: Int,
) : ProcessInput
