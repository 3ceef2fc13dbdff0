package unnamed

// The target an OnDispatch carries.
interface CollectionUtilsRef
