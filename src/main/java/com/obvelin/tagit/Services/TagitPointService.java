package com.obvelin.tagit.Services;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.obvelin.tagit.DataManager.IDataManager;
import com.obvelin.tagit.R;
import com.obvelin.tagit.TagIt;

/**
 * Watches the signed-in user's point balance (users/<uid>/points) while the user is signed in
 * and tells the user in a notification when it changes. Started by MainActivity, stopped at
 * logout.
 */
public class TagitPointService extends Service {

    /** Created by TagIt at start. */
    private static final String CHANNEL_ID = "default";

    private static final int NOTIFICATION_ID = 1;

    private boolean watching;

    private boolean stopped;

    /**
     * The balance last seen; null until the first reading, which is not notified.
     */
    private Integer lastPoints;

    public static void start(Context context) {
        context.startService(new Intent(context, TagitPointService.class));
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, TagitPointService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // MainActivity starts the service on every creation; one listener is enough.
        if (!watching) {
            watching = true;
            IDataManager dataManager = ((TagIt) getApplication()).getApplicationComponent().getDataManger();
            dataManager.checkPointChanges(new IDataManager.OnDataLoaded<Integer>() {
                @Override
                public void onSuccess(Integer points) {
                    // The database listener can't be removed, so a stopped service ignores it.
                    if (stopped || points == null) {
                        return;
                    }
                    if (lastPoints != null && !lastPoints.equals(points)) {
                        notifyPoints(points - lastPoints, points);
                    }
                    lastPoints = points;
                }

                @Override
                public void onFail(String error) {
                }
            });
        }
        return START_NOT_STICKY;
    }

    private void notifyPoints(int change, int points) {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        String text = (change > 0 ? "+" : "") + change + " points, your balance is now " + points;
        NotificationCompat.Builder b = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.tagit_launcher)
                .setContentTitle("Points")
                .setContentText(text)
                .setAutoCancel(true);
        nm.notify(NOTIFICATION_ID, b.build());
    }

    @Override
    public void onDestroy() {
        stopped = true;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
