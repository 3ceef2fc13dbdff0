// Stands in for androidx.activity's launcher of the PickVisualMedia / PickMultipleVisualMedia contracts: opens the system photo picker.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

public final class PickMediaLauncher extends ManagedActivityLauncher {
    public final boolean multiple;

    public PickMediaLauncher(Activity activity, int requestCode, boolean multiple) {
        super(activity, requestCode);
        this.multiple = multiple;
    }

    @Override
    public void launch(Object input) {
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES).setType(((PickRequest) input).mediaType.mimeType());
        if (multiple) {
            intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
        }
        super.launch(intent);
    }
}
