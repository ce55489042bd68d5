/*
 * Checks that MainActivity's adapter serves exactly six pages in a fixed class order, that each
 * one gets a view once shown, and that the Net page keeps the hosting activity.
 */
package com.belrivan.study;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsAndServesTheSixPagesInOrder() {
        Pages pages = new Pages();
        // This order must match the array built in MainActivity.onCreate.
        Class<?>[] expected = {UiStudy.class, UiTutor.class, UiClass.class, UiNation.class,
                UiTool.class, UiNet.class};
        ViewPager pager = pages.activity.findViewById(R.id.pager);
        assertEquals(expected.length, pager.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            BaseUi page = pages.show(i);
            assertSame(expected[i], page.getClass());
            assertNotNull(page.getView());
        }
        // Showing index 5 again returns the same held instance, whose mActivity was set by
        // setParentActivity.
        assertSame(pages.activity, ((UiNet) pages.show(5)).mActivity);
    }
}
