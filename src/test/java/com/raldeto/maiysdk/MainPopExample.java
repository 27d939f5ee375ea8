/*
 * Shows the panel under Robolectric with native graphics, prints each tab label and whether each
 * fragment is visible, then renders the window to a PNG.
 */
package com.raldeto.maiysdk;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raldeto.maiysdk.ui.activity.MLMainActivityPop;
import com.raldeto.maiysdk.util.ResourceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The README's example: a plain FragmentActivity stands in as the game and shows the panel.
 * mvn test -Dtest=MainPopExample [-Dqualifiers=land]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainPopExample {
    @Test
    public void showPanel() throws Exception {
        // With no property the qualifiers are empty, which gives the default portrait device;
        // passing land switches the orientation before the activity is built.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", ""));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new MLMainActivityPop(activity).show();
        // Fragment transactions and layout passes that show posts only run once the paused main
        // looper is drained.
        shadowOf(Looper.getMainLooper()).idle();

        // Either rail id may be absent from the inflated layout, and the null check in the loop
        // condition skips it.
        for (String nav : new String[]{"rv_nav", "rv_navLeft"}) {
            RecyclerView rv = activity.findViewById(ResourceUtil.getId(activity, nav));
            for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
                TextView name = rv.getChildAt(i).findViewById(ResourceUtil.getId(activity, "tv_name"));
                System.out.println("tab: " + name.getText());
            }
        }
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            System.out.println("page " + page.getClass().getSimpleName() + (page.isVisible() ? ": shown" : ": hidden"));
        }

        View window = activity.getWindow().getDecorView();
        // Draws the whole decor view, so the panel is captured together with the host window it is
        // laid over.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, so the target folder must
        // already exist there.
        try (FileOutputStream out = new FileOutputStream("target/main-pop.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("drawn: target/main-pop.png");
    }
}
