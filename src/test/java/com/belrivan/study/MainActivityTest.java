package com.belrivan.study;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndServesTheSixPagesInOrder() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        Class<?>[] expected = {UiStudy.class, UiTutor.class, UiClass.class, UiNation.class,
                UiTool.class, UiNet.class};
        assertEquals(expected.length, adapter.getCount());
        for (int i = 0; i < expected.length; i++) {
            pager.setCurrentItem(i, false);
            shadowOf(activity.getMainLooper()).idle();
            assertSame(expected[i], adapter.getItem(i).getClass());
            assertNotNull(adapter.getItem(i).getView());
        }
        assertSame(activity, ((UiNet) adapter.getItem(5)).mActivity);
    }
}
