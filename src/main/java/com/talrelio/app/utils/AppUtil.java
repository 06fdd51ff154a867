package com.talrelio.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.talrelio.app.interfaces.OnItemClickListener;

/**
 * Static helpers only; the private constructor keeps it from being built.
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * True when the active network exists and is connected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a dialog that cannot be cancelled; its only button, OK, closes it and calls
     * listener.OnItemClicked with the dialog and the button's id.
     */
    public static void showAlert(Activity activity, String title, String message,
                                 OnItemClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // listener must not be null; it is only called when OK is pressed.
                        listener.OnItemClicked(dialog, which);
                    }
                })
                .show();
    }

    public static void showLog(String tag, String msg) {
        // Debug level, so filtering by tag shows these lines.
        Log.d(tag, msg);
    }
}
