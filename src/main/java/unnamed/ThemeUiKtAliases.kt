package unnamed

typealias ThemeColorResolver = ThemeColors
typealias SelectionLambda = Role
typealias ThemePreference = ThemeMode
typealias ThemeValue = AppTheme
typealias BoundFunctionReference = LambdaDispatcher
typealias FunctionHandle = kotlin.reflect.KFunction<*>
