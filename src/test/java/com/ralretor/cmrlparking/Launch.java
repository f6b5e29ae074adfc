/*
 * Starts the backend, then boots LoginActivity under Robolectric with native graphics on a fixed
 * 360x640 dp xhdpi screen. It prints the window's view tree and renders it to a PNG. main() runs
 * the same test through JUnitCore outside surefire, prints each failure's trace and exits 0 on
 * success, 1 otherwise.
 */
package com.ralretor.cmrlparking;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import com.ralretor.cmrlparking.activity.LoginActivity;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Start" the app under Robolectric: starts the backend stand-in, launches LoginActivity, prints its view tree and
 * saves a screenshot to target/screenshots/launch.png.
 *   mvn -q test -Dtest=Launch            (surefire)
 *   mvn -q test-compile exec:java        (main() below runs JUnitCore)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {
  public static void main(String[] args) {
    Result r = JUnitCore.runClasses(Launch.class);
    r.getFailures().forEach(f -> System.out.println(f.getTrace()));
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void launch() throws Exception {
    TestSupport.backend();
    LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // Idling one second of main-looper time lets posted work and the first layout finish before
    // the tree is read and drawn.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    View root = a.getWindow().getDecorView();
    dump(root, "");
    // The bitmap takes the decor view's laid-out size, so layout must already have run.
    Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    File out = new File("target/screenshots/launch.png");
    // mkdirs creates target/screenshots when it is missing; the path is relative to the working
    // directory.
    out.getParentFile().mkdirs();
    try (FileOutputStream os = new FileOutputStream(out)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("screenshot: " + out.getAbsolutePath());
  }

  private static void dump(View v, String indent) {
    // Only views with an id get a name, and safeName swallows lookup failures, so an id with no
    // resource entry prints nothing instead of stopping the dump.
    String id = v.getId() != View.NO_ID ? safeName(v) : "";
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      // Depth-first, two more spaces of indent per level.
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }

  private static String safeName(View v) {
    try { return " #" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
  }
}
