package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

// Stand-in for Compose foundation's createHandleImage: a text handle drawn into a bitmap (a circle with its top-left quarter squared).
public final class HandleImages {
    private HandleImages() {
    }

    public static BitmapImage createHandleImage(DrawCacheScope scope, float radius) {
        int side = Math.max(1, (int) Math.ceil(radius) * 2);
        Bitmap bitmap = Bitmap.createBitmap(side, side, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF000000);
        canvas.drawCircle(side / 2.0F, side / 2.0F, side / 2.0F, paint);
        canvas.drawRect(0.0F, 0.0F, side / 2.0F, side / 2.0F, paint);
        return new BitmapImage(bitmap);
    }
}
