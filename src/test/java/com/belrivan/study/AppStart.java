/*
 * Opens MainActivity and steps through every adapter position, jumping straight to each page.
 * After each jump it idles the main looper so the fragment's views exist. It then gathers every
 * TextView's text depth first and draws the whole decor view into an ARGB bitmap, which NATIVE
 * graphics mode renders as real pixels.
 */
package com.belrivan.study;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (mvn test -Dtest=AppStart): MainActivity started as Android would, each of its
 * six pages brought up in turn, its tiles printed and a screenshot saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        File screens = new File("target/screens");
        // The result of mkdirs is ignored. If the folder is missing, FileOutputStream throws later
        // instead.
        screens.mkdirs();
        for (int i = 0; i < adapter.getCount(); i++) {
            // false turns off the smooth scroll, so the page changes in one step.
            pager.setCurrentItem(i, false);
            // Idling runs the posted fragment transactions; without it the new page's getView()
            // could still be missing.
            shadowOf(activity.getMainLooper()).idle();
            BaseUi page = (BaseUi) adapter.getItem(i);
            List<String> tiles = new ArrayList<>();
            collectTexts(page.getView(), tiles);
            System.out.println((i + 1) + " " + page.getClass().getSimpleName() + ": " + tiles);
            View root = activity.getWindow().getDecorView();
            // setup() has already laid out the window, so the width and height are non-zero; a
            // zero size would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            // For example, position 0 showing UiStudy is written as "1-UiStudy.png".
            File file = new File(screens, (i + 1) + "-" + page.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Subclasses such as Button count as TextView too. Their text is added in tree order,
        // children are never searched, and views of other kinds add nothing.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
