/*
 * Sends install-referrer broadcasts as the store would and checks the one line AppActivity logs
 * for each, so the parsing of the referrer string is tested through the receiver that handles that
 * action.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomInstallTrackersReceiverTest {

    /** Sends the store's broadcast through the application context and reads what AppActivity logged. */
    private static String attributionOf(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setAction("com.android.vending.INSTALL_REFERRER"));
        // Delivery is queued on the main looper; without this idle nothing would be logged yet,
        // and the lookup below would fail on an empty list.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AppActivity");
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void installReferrerIsLoggedAsMediaSourceAndCampaign() {
        // The encoded space in the campaign value, %20, is expected back decoded as a plain space.
        Intent intent = new Intent().putExtra("referrer", "utm_source=newsletter&utm_medium=email&utm_campaign=winter%20promo");

        assertEquals("media source: newsletter, campaign: winter promo", attributionOf(intent));
    }

    @Test
    public void missingReferrerIsOrganicAndBrokenPairsAreSkipped() {
        assertEquals("media source: organic, campaign: ", attributionOf(new Intent()));
        // An empty value and a piece with no equals sign are expected to be skipped while the
        // pairs after them are still read.
        assertEquals("media source: ads, campaign: spring",
                attributionOf(new Intent().putExtra("referrer", "utm_term=&broken&utm_source=ads&utm_campaign=spring")));
    }
}
