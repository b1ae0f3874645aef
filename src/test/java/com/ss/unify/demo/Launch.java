/*
 * Each test method builds one launcher screen through its full start-up and draws its decor view
 * into an ARGB_8888 bitmap at the view's laid-out size. It writes that bitmap as a PNG, then dumps
 * the Robolectric log, the toasts and every button label it finds. NATIVE graphics mode is what
 * lets draw() produce real pixels instead of an empty bitmap.
 */
package com.ss.unify.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.unity3d.player.AdUnityPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The start, not a test: Robolectric starts the manifest's Application, then this opens a launcher
 * screen, saves a picture of it under target/ and prints what was logged, toasted and shown.
 * mvn -q test -Dtest=Launch#main (the demo) or -Dtest=Launch#game (the game).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void main() throws IOException {
        start(MainActivity.class, "main");
    }

    @Test
    public void game() throws IOException {
        start(AdUnityPlayerActivity.class, "game");
    }

    private static void start(Class<? extends Activity> launcher, String name) throws IOException {
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws on a zero width or height, so this relies on setup() having laid the
        // window out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // This is a relative path: the folder target must already exist under the working
        // directory, or FileOutputStream throws.
        String png = "target/" + name + ".png";
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + RuntimeEnvironment.getApplication().getClass().getName()
                + " started, then " + launcher.getName() + "; picture: " + png);
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The toast text is read by reflection from the shadow's text field.
            System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        printButtons(root);
    }

    /**
     * A depth-first walk in child order; views that are neither a Button nor a ViewGroup print
     * nothing.
     */
    private static void printButtons(View view) {
        if (view instanceof Button) {
            System.out.println("button: " + ((Button) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
