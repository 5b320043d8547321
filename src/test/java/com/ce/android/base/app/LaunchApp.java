/*
 * Starts the launcher activity under Robolectric with native graphics and saves a PNG of its
 * window. The launch intent names the activity class, setup drives that activity through its
 * lifecycle, and the laid-out decor view is drawn into a bitmap that is written to disk.
 */
package com.ce.android.base.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way the launcher does and saves a picture of its first screen as
 * target/screen.png. Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is loaded from the component name that the launch intent carries. If the
        // package declares no launcher activity, the intent is null and this line throws.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchIntent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launchIntent).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Width and height are non-zero only because setup has already laid out the window;
        // createBitmap rejects a zero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File picture = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(launcher.getSimpleName() + " started; its screen is in " + picture.getAbsolutePath());
    }
}
