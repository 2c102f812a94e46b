package com.theartofdev.edmodo.cropper;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropImageViewTest {
    @Test
    public void cropsRotatesAndKeepsTheAspectRatio() {
        Bitmap image = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        for (int x = 50; x < 100; x++) {
            for (int y = 0; y < 50; y++) {
                image.setPixel(x, y, Color.BLUE); // right half blue
            }
        }
        CropImageView view = new CropImageView(RuntimeEnvironment.getApplication());
        view.setImageBitmap(image);
        assertEquals(new Rect(0, 0, 100, 50), view.getCropRect());

        view.setCropRect(new Rect(50, 0, 100, 50));
        Bitmap cropped = view.getCroppedImage();
        assertEquals(50, cropped.getWidth());
        assertEquals(Color.BLUE, cropped.getPixel(10, 10));

        view.rotateImage(90); // blue half now at the bottom
        assertEquals(new Rect(0, 0, 50, 100), view.getCropRect());
        assertEquals(Color.BLUE, view.getCroppedImage().getPixel(25, 90));

        view.setAspectRatio(1, 1);
        assertEquals(new Rect(0, 25, 50, 75), view.getCropRect());
    }
}
