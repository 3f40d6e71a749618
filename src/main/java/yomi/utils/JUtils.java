/*
 * Provides static helpers for an Activity: a network connectivity check, a yes/no confirmation
 * dialog and a short toast. The two UI helpers post their work through runOnUiThread, so callers
 * on any thread can use them. The connectivity check queries ConnectivityManager directly on the
 * calling thread.
 */
package yomi.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import game.puzzle.woodenblockpuzzle.R;

public class JUtils {


    /**
     * Tries Wi-Fi, then mobile, then the active network, stopping at the first that reports
     * connected. The two flags only record which branch matched; any match returns true. A null
     * NetworkInfo counts as not connected.
     */
    public static boolean isConnectedInternet(Activity activity) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;
        ConnectivityManager connManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netWifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (netWifi != null && netWifi.isConnected()) {
            haveConnectedWifi = true;
        } else {
            NetworkInfo netMobile = connManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (netMobile != null && netMobile.isConnected()) {
                haveConnectedMobile = true;
            } else {
                // This fallback catches a connected active network of any other type that the two
                // typed lookups miss.
                NetworkInfo netActivity = connManager.getActiveNetworkInfo();
                if (netActivity != null && netActivity.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so the user must press Yes or No. ok
     * may be null, in which case Yes only closes the dialog.
     */
    public static void showDialogYesAndNo(final Activity activity, final String pTitle, final String pMessage, final String pYes, final String pNo, final Runnable ok) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // One listener serves both buttons and tells them apart by the which argument.
                DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {

                            case DialogInterface.BUTTON_POSITIVE:
                                // The callback runs before the dialog is cancelled, on the UI
                                // thread.
                                if (ok != null) {
                                    ok.run();
                                }
                                dialog.cancel();
                                break;

                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                break;
                        }
                    }


                };
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(pTitle)
                        .setMessage(pMessage)
                        .setPositiveButton(pYes, dialogClickListener)
                        .setNegativeButton(pNo, dialogClickListener)
                        .setCancelable(false)
                        .setIcon(R.mipmap.ic_launcher)
                        .show();
            }
        });
    }

    /**
     * Builds and shows the toast inside the posted Runnable, so a background caller does not touch
     * the UI directly.
     */
    public static void showToastMessage(final Activity activity, final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
