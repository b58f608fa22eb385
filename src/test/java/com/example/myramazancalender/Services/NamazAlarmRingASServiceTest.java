/*
 * Starts the azan service with a prayer position and an alarm mode, then inspects its foreground
 * notification, its MediaPlayer and the alarm stream volume. The alarm stream starts muted so that
 * the service's own raise can be seen and its restore checked. Completion, the Dismiss action and
 * volume broadcasts are each delivered back to the same service instance.
 */
package com.example.myramazancalender.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;

import com.example.myramazancalender.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class NamazAlarmRingASServiceTest {
    private Application context;
    private AudioManager audio;

    @Before
    public void setUp() {
        // Every data source reports a 1000 ms duration and no preparation delay, so the shadow
        // player can start without any real audio.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        context = RuntimeEnvironment.getApplication();
        audio = context.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_ALARM, 0, 0);
    }

    /**
     * Creates the service and delivers one start command with start id 1; the Dismiss intent is
     * later sent as start id 2.
     */
    private ServiceController<NamazAlarmRingASService> start(int position, int alarmMode) {
        return Robolectric.buildService(NamazAlarmRingASService.class, new Intent(context, NamazAlarmRingASService.class)
                .putExtra("nextNmazPosition", position).putExtra("alarmMode", alarmMode)).create().startCommand(0, 1);
    }

    @Test
    public void modeOneNotifiesAndPlaysAzanOnAlarmStreamUntilItEndsThenDismiss() {
        // Position 4 names Maghrib in the notification text, and mode 1 plays the azan.
        ServiceController<NamazAlarmRingASService> controller = start(4, 1);
        NamazAlarmRingASService service = controller.get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Maghrib time started", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Dismiss", notification.actions[0].title.toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        ShadowMediaPlayer player = shadowOf(service.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(AudioManager.STREAM_ALARM, player.getTheAudioStreamType());
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        // Half of the maximum alarm volume, rounded up: with a maximum of 7 the service sets 4.
        assertEquals((int) Math.ceil(max / 2.0), audio.getStreamVolume(AudioManager.STREAM_ALARM));
        // Completion has to release the player and put the muted volume back.
        player.invokeCompletionListener();
        assertNull(service.mediaPlayer);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_ALARM));

        // Sends the Dismiss action's intent back to the same service, which is expected to stop
        // itself.
        controller.withIntent(shadowOf(notification.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    /** Position 1 (sunrise) tells that Fajr ended; the service's own raise of the muted volume does not stop the azan, a user's change does. */
    @Test
    public void sunriseTellsFajrEndedAndVolumeChangeStopsAzan() {
        NamazAlarmRingASService service = start(1, 1).get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Fajr time ended", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(service.mediaPlayer);
        // Carries the alarm stream and its current value, which is the change the service made
        // itself, so playback goes on.
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_ALARM)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", audio.getStreamVolume(AudioManager.STREAM_ALARM)));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(service.mediaPlayer);
        // A volume broadcast without those extras does not match the service's own change, and it
        // stops the azan.
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(service.mediaPlayer);
        // Mode 0 starts no player at all.
        assertNull(start(2, 0).get().mediaPlayer);
    }
}
