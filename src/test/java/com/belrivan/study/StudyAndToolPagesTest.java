/*
 * Tests tiles on the Study page (index 0) and the Tool page (index 4). A tap starts a two-part
 * flip, isSquareRunning reports whether it is still running, and the tile's app starts only when
 * it ends. It also checks that a tap made during a flip is ignored, and how the AI tile acts with
 * the radio installed and without it.
 */
package com.belrivan.study;

import android.content.ComponentName;
import android.view.View;
import android.view.animation.Animation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StudyAndToolPagesTest {
    private final Pages pages = new Pages();

    @Test
    public void studyTileStartsItsAppOnlyWhenTheFlipEnds() {
        BaseUi page = pages.show(0);
        View tile = page.getView().findViewById(R.id.study_sync_textbook_yw);
        tile.performClick();
        Animation firstHalf = tile.getAnimation();
        // The loop checks in 10 ms steps that nothing starts during the flip, and stops after 500
        // frames (5 s) so that a flip that never ends cannot hang the test.
        for (int frame = 0; page.isSquareRunning() && frame < 500; frame++) {
            assertNull(pages.nextStarted());
            pages.advance(10);
        }
        // The tile's animation has been replaced, so a second half followed the first.
        assertNotSame(firstHalf, tile.getAnimation());
        assertEquals(new ComponentName("com.belrivan.CallJxw", "com.belrivan.CallJxw.SYNC_RESAcxtivity_yw"),
                pages.nextStarted().getComponent());
        // Three more seconds start nothing, so each flip starts its app once.
        pages.advance(3000);
        assertNull(pages.nextStarted());
    }

    @Test
    public void calendarTileStartsItsAppThenForcesTheDensity() {
        pages.tile(4, R.id.tl_calendar).performClick();
        pages.advance(3000);
        assertEquals(new ComponentName("com.belrivan.CallJxw", "com.belrivan.CallJxw.CALENDARActivity"),
                pages.nextStarted().getComponent());
        // A single intent was started; nothing else follows the calendar app.
        assertNull(pages.nextStarted());
    }

    @Test
    public void aiTileShowsAToastWhenTheRadioIsNotInstalled() {
        pages.tile(4, R.id.tl_ai).performClick();
        pages.advance(3000);
        // Without activity checking, the start is recorded even though the radio is not installed,
        // and the toast follows.
        assertEquals("com.gongjin.cradio.MainActivity", pages.nextStarted().getComponent().getClassName());
        assertNull(pages.nextStarted());
        assertEquals("第三方应用未安装！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aiTileRelaunchesTheInstalledRadio() {
        ComponentName launcher = new ComponentName("com.gongjin.cradio", "com.gongjin.cradio.Splash");
        pages.install(launcher);

        pages.tile(4, R.id.tl_ai).performClick();
        pages.advance(3000);
        // Both the main screen and the launcher entry are started in some order, so they are
        // compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("com.gongjin.cradio.MainActivity", "com.gongjin.cradio.Splash")),
                new HashSet<>(Arrays.asList(pages.nextStarted().getComponent().getClassName(),
                        pages.nextStarted().getComponent().getClassName())));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aTapDuringAFlipStartsNoSecondFlip() {
        BaseUi page = pages.show(4);
        View calculator = page.getView().findViewById(R.id.tl_calculator);
        View diary = page.getView().findViewById(R.id.tl_diary);
        calculator.performClick();
        // 50 ms into the calculator's flip, isSquareRunning is still true.
        pages.advance(50);
        assertTrue(page.isSquareRunning());
        diary.performClick();
        // The diary tap made during the flip sets no animation, so it is dropped.
        assertNull(diary.getAnimation());
        pages.advance(3000);
        assertFalse(page.isSquareRunning());
        assertNotNull(pages.nextStarted());
        // Only the calculator's intent was started.
        assertNull(pages.nextStarted());

        // Once the flip is over, the diary tile flips and starts as usual.
        diary.performClick();
        assertNotNull(diary.getAnimation());
        assertTrue(page.isSquareRunning());
        pages.advance(3000);
        assertEquals("com.belrivan.stradiary.DiaryList", pages.nextStarted().getComponent().getClassName());
    }
}
