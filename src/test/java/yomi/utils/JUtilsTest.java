/*
 * Checks the JUtils helpers against a running AppActivity: connectivity as set through the
 * ConnectivityManager shadow, the yes/no dialog with its buttons, and the toast.
 */
package yomi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Toast;

import game.puzzle.woodenblockpuzzle.R;

import org.cocos2dx.cpp.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JUtilsTest {

    private AppActivity activity;
    /**
     * Counts runs of the ok callback across the three dialogs of one test.
     */
    private int okRuns;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @Test
    public void isConnectedInternetFollowsTheNetworks() {
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With every network and the active network removed, no connection is expected.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(JUtils.isConnectedInternet(activity));

        // An active, connected Ethernet network alone must be enough for true.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(JUtils.isConnectedInternet(activity));
    }

    private AlertDialog showDialog(Runnable ok) {
        JUtils.showDialogYesAndNo(activity, "Quit?", "Leave the puzzle?", "Yes", "No", ok);
        // Runs anything posted to the main looper so the dialog exists before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void yesNoDialogRunsOkOnYesOnly() {
        Runnable ok = () -> okRuns++;
        AlertDialog dialog = showDialog(ok);
        assertEquals("Quit?", shadowOf(dialog).getTitle().toString());
        assertEquals("Leave the puzzle?", shadowOf(dialog).getMessage().toString());
        assertEquals("No", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals(R.mipmap.ic_launcher, shadowOf(dialog).getIconId());
        // Not cancelable: only a button can close it, which is why each case below ends with a
        // click.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Yes ran the callback exactly once and closed the dialog.
        assertEquals(1, okRuns);
        assertFalse(dialog.isShowing());

        dialog = showDialog(ok);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No closes the dialog without running the callback, so the count stays at one.
        assertEquals(1, okRuns);
        assertFalse(dialog.isShowing());

        // A null callback must still let Yes close the dialog without an exception.
        dialog = showDialog(null);
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void toastShowsTheTextShortly() {
        JUtils.showToastMessage(activity, "Saved");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // The toast is expected to use the short duration.
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
