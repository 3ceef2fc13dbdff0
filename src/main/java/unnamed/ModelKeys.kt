package unnamed

import androidx.lifecycle.ViewModelProvider

/** Keys of the view-model creation extras. */
object ModelKeys {
    val modelKey = ViewModelProvider.VIEW_MODEL_KEY
}
