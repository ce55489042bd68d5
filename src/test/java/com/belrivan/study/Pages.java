package com.belrivan.study;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Starts MainActivity as Android would and brings up its pages, as a user swipes to them. */
class Pages {
    final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Shows page index (0 to 5), laid out, and returns its fragment. From then on frames, and so
     * the flips, run only as the test moves the clock on.
     */
    BaseUi show(int index) {
        ViewPager pager = activity.findViewById(R.id.pager);
        ShadowChoreographer.setPaused(false);
        pager.setCurrentItem(index, false);
        shadowOf(activity.getMainLooper()).idle();
        ShadowChoreographer.setPaused(true);
        return (BaseUi) ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    View tile(int index, int id) {
        return show(index).getView().findViewById(id);
    }

    /** Moves the clock on in 10 ms steps, each step running at most one frame. */
    void advance(long millis) {
        for (long step = 0; step < millis; step += 10) {
            shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The next intent that the app handed to Android to start an activity, or null. */
    Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Installs an outside app whose launcher entry is the given activity. */
    void install(ComponentName launcher) {
        PackageInfo app = new PackageInfo();
        app.packageName = launcher.getPackageName();
        ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
        packageManager.installPackage(app);
        packageManager.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(launcher, filter);
    }
}
