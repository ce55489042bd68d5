/*
 * Each test clicks a tile on page 1, 2 or 3 through Pages and checks which intent the app started
 * and when. A started book activity is then run on its own from that intent, and
 * assertHandsBookToViewer checks that in onCreate it hands a path, a title and a 48-pixel icon to
 * the external viewer and then finishes. A second case turns on activity checking so that the
 * viewer cannot be resolved; the book must then show a toast and finish without starting anything.
 */
package com.belrivan.study;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.belrivan.fudao1.ShengWuActivity;
import com.belrivan.fudao1.ShuoMingShuActivity;
import com.belrivan.fudao1.WuLiActivity;
import com.belrivan.fudao1.XiaoXueZuoWenActivity;
import com.belrivan.fudao1.XieZuoJiQiaoActivity;
import com.belrivan.fudao1.XinXiActivity;
import com.belrivan.fudao1.YingYongWenTiActivity;
import com.belrivan.fudao1.YuWenActivity;
import com.belrivan.guoxue1.TangShiActivity;
import com.belrivan.guoxue1.ZengGuangXianWenActivity;
import com.belrivan.guoxue1.ZhongHuaZhiMouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Tutoring, Classes and Classics pages, and the book activities that their tiles open. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BookPagesTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own MainActivity.
     */
    private final Pages pages = new Pages();

    /** Runs the book activity that intent starts, as Android would, and checks what it hands on. */
    private static void assertHandsBookToViewer(Intent intent, String path, String title) {
        // Only create() is run, so these checks pass only if the hand-off and finish() happen
        // inside onCreate.
        Activity book = Robolectric.buildActivity(classOf(intent), intent).create().get();
        // The intents are taken in the order they were started; a null here fails on the next line
        // as a NullPointerException, not as an assertion.
        Intent view = shadowOf(book).getNextStartedActivity();
        assertEquals(new ComponentName("com.belrivan.xlclibrary", "com.belrivan.xlclibrary.BookViewActivity"),
                view.getComponent());
        assertEquals(path, view.getStringExtra("path"));
        assertEquals(title, view.getStringExtra("title"));
        // The extra must hold encoded image bytes. If it were absent, icon.length would throw.
        byte[] icon = view.getByteArrayExtra("icon");
        Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
        assertEquals(48, bitmap.getWidth());
        assertTrue(book.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            // The cast is unchecked; a class that is not an Activity would fail only when
            // Robolectric builds it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an AssertionError makes a wrong component name
            // fail the test instead of erroring.
            throw new AssertionError(e);
        }
    }

    @Test
    public void tutoringTileStartsItsBookAtOnceAndFlips() {
        // Index 1 is UiTutor, in the order MainActivity fills its page array.
        View tile = pages.tile(1, R.id.tutor_chinese);
        tile.performClick();
        // The book activity is started on the click itself, before the flip has run.
        Intent started = pages.nextStarted();
        assertEquals(YuWenActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(tile.getAnimation());
        // A full second of frames lets the flip finish; the null check proves its end starts
        // nothing more.
        pages.advance(1000);
        assertNull(pages.nextStarted());
        assertHandsBookToViewer(started, "fudao/YuWen", "语文");
    }

    @Test
    public void shuoMingShuIsStartedFromTheAppList() {
        // Limited to this package, so the query lists only the app's own launcher entries from its
        // manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(pages.activity.getPackageName());
        List<String> entries = new ArrayList<>();
        for (ResolveInfo info : pages.activity.getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.contains(ShuoMingShuActivity.class.getName()));
        // new Intent(launcher) copies the action, category and package, and setClassName then
        // makes it explicit.
        assertHandsBookToViewer(new Intent(launcher).setClassName(pages.activity, ShuoMingShuActivity.class.getName()),
                "fudao/ShuoMingShu", "说明书");
    }

    @Test
    public void bookActivityTellsAndFinishesWhenTheViewerIsMissing() {
        // With checking on, Robolectric's startActivity throws ActivityNotFoundException for
        // intents nothing resolves, which is how the viewer counts as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> type : Arrays.asList(ShengWuActivity.class, ShuoMingShuActivity.class,
                WuLiActivity.class, XiaoXueZuoWenActivity.class, XieZuoJiQiaoActivity.class, XinXiActivity.class,
                ZengGuangXianWenActivity.class, ZhongHuaZhiMouActivity.class)) {
            // Clearing the toasts means the text check below sees only this class's toast.
            ShadowToast.reset();
            Activity book = Robolectric.buildActivity(type).create().get();
            assertNull(shadowOf(book).getNextStartedActivity());
            assertTrue(type.getSimpleName(), book.isFinishing());
            assertEquals("第三方应用未安装！", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void classesPageLessonAppAndDrumTiles() {
        // Index 2 is UiClass. The lesson tile starts its activity at once, and the flip adds
        // nothing after it.
        pages.tile(2, R.id.class_apply_style).performClick();
        assertEquals(YingYongWenTiActivity.class.getName(), pages.nextStarted().getComponent().getClassName());
        pages.advance(1000);
        assertNull(pages.nextStarted());

        pages.tile(2, R.id.class_spelling).performClick();
        // The spelling tile, unlike the lesson tile, starts nothing until its flip has run.
        assertNull(pages.nextStarted());
        pages.advance(1000);
        assertEquals(new ComponentName("com.belrivan.PinYinStudy", "com.belrivan.PinYinStudy.MainActivity"),
                pages.nextStarted().getComponent());

        pages.tile(2, R.id.class_drum).performClick();
        // The drum tile starts at once with a broadcast-style action; its model extra is compared
        // as an opaque string.
        Intent drum = pages.nextStarted();
        assertEquals("com.studyhelper.APK_TRANSFER", drum.getAction());
        assertEquals("d1jlyLxWpdr7k0uafogWww==", drum.getStringExtra("model"));
    }

    @Test
    public void classicsPageBookAndNovelTiles() {
        // Index 3 is UiNation. Its book tile starts at once, like the tutoring tile.
        pages.tile(3, R.id.nt_tang_poem).performClick();
        Intent started = pages.nextStarted();
        assertEquals(TangShiActivity.class.getName(), started.getComponent().getClassName());
        pages.advance(1000);
        assertNull(pages.nextStarted());
        assertHandsBookToViewer(started, "guoxue/TangShi", "唐诗");

        // The novel tile waits for its flip before starting the external reader.
        pages.tile(3, R.id.nt_four_major_novel).performClick();
        assertNull(pages.nextStarted());
        pages.advance(1000);
        assertEquals(new ComponentName("com.unetman.android.abook.siDaMingZhu",
                "com.unetman.android.abook.siDaMingZhu.ABookActivity"), pages.nextStarted().getComponent());
    }
}
