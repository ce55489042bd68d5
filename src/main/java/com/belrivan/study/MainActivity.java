/*
 * onCreate builds the six page fragments once and lets an anonymous FragmentPagerAdapter hand them
 * to the ViewPager by position. The Net page is the only one given a reference to this activity.
 * changeDensity is separate static code: it reaches hidden window-manager methods through
 * reflection and passes every reflective failure on to its caller as a checked exception.
 */
package com.belrivan.study;

import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.view.Display;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.InvocationTargetException;

/**
 * The launcher's start: a ViewPager serving the six pages of tiles.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The array is filled once per onCreate, so getItem returns the same instance each time
        // for a given position. setParentActivity's return value is used as the array element,
        // which means it must return the page itself.
        final Fragment[] pages = {new UiStudy(), new UiTutor(), new UiClass(), new UiNation(),
                new UiTool(), new UiNet().setParentActivity(this)};
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions run from 0 to pages.length - 1, and the adapter asks for a position
                // only when it needs to create that fragment.
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }

    /**
     * Forces the default display's density through the window manager service, as "wm density"
     * does.
     */
    public static void changeDensity(int density) throws ClassNotFoundException,
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // getWindowManagerService is static, which is why invoke gets a null receiver.
        Object windowManager = Class.forName("android.view.WindowManagerGlobal")
                .getMethod("getWindowManagerService").invoke(null);
        // The user id comes back as a boxed Integer, and invoke unboxes it into the third int
        // parameter.
        Object userId = UserHandle.class.getMethod("getIdentifier").invoke(Process.myUserHandle());
        // The arguments are display id, density and user id. Display.DEFAULT_DISPLAY is 0, the
        // built-in display.
        Class.forName("android.view.IWindowManager")
                .getMethod("setForcedDisplayDensityForUser", int.class, int.class, int.class)
                .invoke(windowManager, Display.DEFAULT_DISPLAY, density, userId);
    }
}
