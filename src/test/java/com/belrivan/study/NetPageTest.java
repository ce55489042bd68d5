/*
 * Tests the Net page at index 5 through its lock dialog and its tiles. The stored sequence in
 * preferences "launchertag", key "flagtage", is read after each submit. The six characters at its
 * front are the current password, and the next six are the following one. The lock state is read
 * from which drawable built mt_key0's background.
 */
package com.belrivan.study;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Net page (MainActivity's sixth page): its password lock and its tiles. */
@RunWith(RobolectricTestRunner.class)
public class NetPageTest {
    /**
     * Expected stored value on a fresh start; the tests remove it six characters at a time from
     * the front.
     */
    private static final String SEED = "6scdz85scdz74scdz63scdz52scdz41scdz3";
    private final Pages pages = new Pages();
    /**
     * The Net page is shown before every test, so frames run only when advance is called.
     */
    private final BaseUi page = pages.show(5);

    /**
     * Returns null when the key has never been written.
     */
    private String storedSequence() {
        return pages.activity.getSharedPreferences("launchertag", Context.MODE_PRIVATE).getString("flagtage", null);
    }

    private View view(int id) {
        return page.getView().findViewById(id);
    }

    /**
     * Per the assertions, keyon means locked and keyoff means unlocked.
     */
    private int mark() {
        return shadowOf(view(R.id.mt_key0).getBackground()).getCreatedFromResId();
    }

    /** Taps the lock, types the password into the dialog and submits it. */
    private void submit(String password) {
        // Tapping the lock while it is locked opens the password dialog.
        view(R.id.mt_key).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView field = dialog.findViewById(R.id.dlg_password);
        field.setText(password);
        dialog.findViewById(R.id.dlg_submit).performClick();
        // Whether the password is right or wrong, the field is cleared and the dialog closed.
        assertEquals("", field.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wrongOrEmptyPasswordStaysLockedAndCloseDismisses() {
        assertEquals(SEED, storedSequence());
        assertEquals(R.drawable.keyon, mark());
        // A wrong password and an empty one get the same toast and leave the lock on.
        for (String wrong : new String[] {"5scdz8", ""}) {
            submit(wrong);
            assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
            assertEquals(R.drawable.keyon, mark());
        }
        // While locked, a tile shows a hint toast instead of starting anything.
        view(R.id.mt_wps).performClick();
        assertEquals("请点击右上角锁标记解锁！", ShadowToast.getTextOfLatestToast());

        view(R.id.mt_key).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Close dismisses the dialog without touching the stored sequence.
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(SEED, storedSequence());
    }

    @Test
    public void currentPasswordUnlocksAndKeepsTheSequenceAndTheLockLocksAgain() {
        // The current password unlocks, and because it is the current one the sequence stays as it
        // is.
        submit("6scdz8");
        assertEquals(R.drawable.keyoff, mark());
        assertEquals(SEED, storedSequence());

        // The second of frames lets any animation end before the lock is tapped again; tapping
        // while unlocked relocks without a new dialog.
        pages.advance(1000);
        view(R.id.mt_key).performClick();
        assertEquals(R.drawable.keyon, mark());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nextPasswordUnlocksAndAdvancesTheSequence() {
        // The next password is accepted too and drops the front six characters, so "5scdz7"
        // becomes the new front.
        submit("5scdz7");
        assertEquals(R.drawable.keyoff, mark());
        assertEquals(SEED.substring(6), storedSequence());
    }

    @Test
    public void fallbackAfterTheLastPasswordStartsTheSequenceAgain() {
        // commit writes at once, leaving only the last password in the sequence.
        pages.activity.getSharedPreferences("launchertag", Context.MODE_PRIVATE).edit()
                .putString("flagtage", "1scdz3").commit();
        // The fallback password unlocks and resets the sequence to SEED, after which the first
        // password works again.
        submit("szstra");
        assertEquals(R.drawable.keyoff, mark());
        assertEquals(SEED, storedSequence());

        pages.advance(1000);
        view(R.id.mt_key).performClick();
        submit("6scdz8");
        assertEquals(R.drawable.keyoff, mark());
    }

    @Test
    public void lockedTilesStartNothingAndUnlockedTilesFlipThenStart() {
        View wps = view(R.id.mt_wps);
        wps.performClick();
        assertEquals("请点击右上角锁标记解锁！", ShadowToast.getTextOfLatestToast());
        // A locked tap sets no flip animation.
        assertNull(wps.getAnimation());
        pages.advance(1000);
        assertNull(pages.nextStarted());

        submit("6scdz8");
        pages.advance(1000);
        // Once unlocked, the tile flips first and starts its app only after the flip has run.
        wps.performClick();
        assertNull(pages.nextStarted());
        pages.advance(1000);
        assertEquals(new ComponentName("cn.wps.moffice_eng", "cn.wps.moffice.documentmanager.PreStartActivity"),
                pages.nextStarted().getComponent());

        // This tile starts at once; its model extra is compared as an opaque string.
        view(R.id.net_wx).performClick();
        Intent wx = pages.nextStarted();
        assertEquals("com.studyhelper.APK_TRANSFER", wx.getAction());
        assertEquals("yRpDJ+7dNmf55uscC+cwDyuXdKdoKufc", wx.getStringExtra("model"));
    }

    @Test
    public void musicTileStartsTheInstalledPlayerASecondLater() {
        ComponentName launcher = new ComponentName("com.tencent.qqmusic", "com.tencent.qqmusic.Launcher");
        // Registers the player's launcher so that the package manager resolves it.
        pages.install(launcher);

        submit("6scdz8");
        pages.advance(1000);
        view(R.id.mt_ypt).performClick();
        // Nothing has started at 900 ms, but the start is there by 1100 ms, so the delay lies
        // between the two.
        pages.advance(900);
        assertNull(pages.nextStarted());
        pages.advance(200);
        assertEquals(launcher, pages.nextStarted().getComponent());
    }
}
