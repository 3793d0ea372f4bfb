/*
 * Builds the search activity, lets Screens.idle run, prints each searched word's results, then
 * draws the window's decor view into an ARGB bitmap saved as a PNG. The @Config qualifiers set its
 * size: a 360 by 640 dp screen at xhdpi's scale of 2 gives 720 by 1280 pixels.
 */
package com.zalnerel.dictionary;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalnerel.dictionary.activity.SearchWordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a phone would (Robolectric makes the application from the manifest and launches
 * the launcher activity), searches each word of -Dwords, prints the results and writes a PNG of the
 * screen. Not part of the test run: mvn -q test -Dtest=Start -Dwords="maison manger"
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // has a size; at zero width createBitmap would throw.
        SearchWordsActivity activity = Robolectric.buildActivity(SearchWordsActivity.class).setup().get();
        Screens.idle();
        // With no property the split yields one empty string, which the isEmpty check skips;
        // "maison  manger" gives two words.
        for (String word : System.getProperty("words", "").trim().split("\\s+")) {
            if (!word.isEmpty()) {
                System.out.println("== " + word + "\n" + Screens.search(activity, word));
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screenshots").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screenshots/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screenshots/start.png");
    }
}
