package unnamed

/** Launches the home note through launcher and keeps the result in the controller's status store. */
suspend fun HomeStartupController.launchHome(launcher: HomeNoteLauncher, route: StartupRoute?, hasLocalData: Boolean): StartupResult =
    launcher.launchWithFallback(route, hasLocalData).also { statusStore.update(it) }
