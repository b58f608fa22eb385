/*
 * A foreground service that shows a prayer notification and, in alarm mode 1, plays the bundled
 * azan on the alarm stream. onStartCommand reads the prayer position and mode, starts in the
 * foreground with buildNotification, then calls playAzan. The notification's Dismiss action
 * restarts the service with "actionStopNmazAlarm", which stops it. playAzan may raise a muted
 * alarm stream and registers for audio focus and call state. stopAzan runs on completion, focus
 * loss, a ringing call, a volume change or onDestroy; it releases the player, restores the volume
 * and drops those listeners. The static instance set in onCreate serves as the Context throughout.
 */
package com.example.myramazancalender.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.as.ramadan.calendar.quran.prayer.hadith.islamicapp.R;
import com.example.myramazancalender.MainActivity;

import java.io.IOException;

import prayer.PrayerTimeCalculator;

import app.settings.PrefsStore;

public class NamazAlarmRingASService extends Service implements MediaPlayer.OnCompletionListener {

    /**
     * Set in onCreate; buildNotification and playAzan use it as their Context, so they rely on
     * onCreate having run.
     */
    public static NamazAlarmRingASService instance;
    public NotificationManager notificationManager;
    public MediaPlayer mediaPlayer = null;
    public AudioManager audioManager;
    public TelephonyManager telephonyManager;
    /**
     * Prayer index taken from the starting intent; -1 when the extra is missing.
     */
    public int prayerPosition;
    /**
     * Mode taken from the starting intent; only 1 plays sound, any other value just shows the
     * notification.
     */
    public int alarmMode = 0;
    public PrefsStore prefs;
    public android.app.Notification.Builder notification;
    /**
     * Alarm stream volume read at the start of each playAzan; -1 until the first playback.
     */
    public int savedVolume = -1;
    /**
     * The alarm volume playAzan raised a muted stream to; -1 when it raised none.
     */
    public int raisedVolume = -1;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        instance = this;
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        audioManager = (AudioManager) instance.getSystemService(Context.AUDIO_SERVICE);
        telephonyManager = (TelephonyManager) instance.getSystemService(Context.TELEPHONY_SERVICE);
        //Listen for changes to the device volume.
        IntentFilter filter = new IntentFilter();
        // A volume change stops the azan, so the volume keys silence it.
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        // Stays registered for the whole life of the service and is unregistered in onDestroy.
        registerReceiver(stopReceiver, filter);


    }

    public BroadcastReceiver stopReceiver = new BroadcastReceiver() {
        // For example, if playAzan raised a muted stream to 4, the broadcast carries STREAM_ALARM
        // with value 4 and is skipped. Any other stream or value stops playback.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The change that playAzan made itself, to raisedVolume on the alarm stream, is not the
            // user's.
            if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != AudioManager.STREAM_ALARM
                    || intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", -1) != raisedVolume) {
                stopAzan();
            }
        }
    };
    //The event listener that helps stop service if user gets call etc.
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            // Only a permanent focus loss stops the azan; transient losses let it keep playing.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {

                stopAzan();
            }
        }
    };

    @Override
    public void onDestroy() {
        // Drops the foreground state and its notification before playback and listeners are torn
        // down.
        stopForeground(true);

        //remove different notification listeners)
        stopAzan();
        if (stopReceiver != null) {
            unregisterReceiver(stopReceiver);
        }
        super.onDestroy();
    }

    /**
     * Added in playAzan and removed in stopAzan; a ringing call is routed through focusListener as
     * a permanent focus loss.
     */
    public PhoneStateListener callStateListener = new PhoneStateListener() {
        public void onCallStateChanged(int state, String incomingNumber) {
            // If at any time the phone rings
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // Handle incoming call
                focusListener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handle the Dismiss action of the notification.
        if (intent != null && intent.getAction() != null) {
            // Dismiss ends the service for this start id before any extras are read or any sound
            // is started.
            if ("actionStopNmazAlarm".equals(intent.getAction())) {
                //stop service
                stopSelfResult(startId);
                return START_STICKY;
            }
        }

        if (prefs == null) {
            prefs = new PrefsStore();
        }

        try {
            // A missing extra gives -1 for both the position and the mode.
            prayerPosition = intent.getIntExtra("nextNmazPosition", -1);
            alarmMode = intent.getIntExtra("alarmMode", -1);
            try {
                // Id 2000 binds the notification to this service. A failure here is only logged,
                // and playback still goes ahead.
                startForeground(2000, buildNotification(instance).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // alarm mode 1 plays the azan
            if (alarmMode == 1) {
                playAzan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    /**
     * The tap opens MainActivity with "fromNotificationClick" set. The Dismiss action sends
     * "actionStopNmazAlarm" back to this service.
     */
    public android.app.Notification.Builder buildNotification(NamazAlarmRingASService instance) {
        // Launch task activity if user taps the notification.
        PendingIntent pend = PendingIntent.getActivity(instance, 0,
                new Intent(instance, MainActivity.class)
                        .putExtra("fromNotificationClick", true), 0);
        Intent ii_stopNmaz = new Intent(instance, this.getClass());
        ii_stopNmaz.setAction("actionStopNmazAlarm");
        PendingIntent stopMyPendingIntent = PendingIntent.getService(instance, 0, ii_stopNmaz, 0);
        Notification.Action action;

        // From API 26 a high-importance channel named after the app is created with its sound set
        // to null, because the azan plays through MediaPlayer. Older releases use PRIORITY_MAX
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final String CHANNEL_ID = instance.getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(CHANNEL_ID);
            channel.setSound(null, null);

            action = new Notification.Action.Builder(Icon.createWithResource(instance, R.mipmap.ic_launcher),
                    "Dismiss", stopMyPendingIntent).build();
            // Re-creating a channel with an existing id leaves that channel unchanged, so calling
            // this on every build is harmless.
            notificationManager.createNotificationChannel(channel);
            notification = new Notification.Builder(instance, CHANNEL_ID);
        } else {
            action = new Notification.Action.Builder(
                    R.mipmap.ic_launcher,
                    "Dismiss",
                    stopMyPendingIntent).build();
            notification = new Notification.Builder(instance);
            notification.setPriority(Notification.PRIORITY_MAX);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notification.setShowWhen(true);
        }
        notification.setContentTitle(instance.getString(R.string.app_name));
        // Maps the position to a name index: -1 becomes 0 and 4 becomes 5, for example position 4
        // shows prayerNames.get(5). Other positions are used as they are.
        int pp = prayerPosition;
        if (pp == -1) {
            pp = 0;
        }
        if (pp == 4) {
            pp++;
        }
        notification.setContentText(new PrayerTimeCalculator(instance).prayerNames.get(pp) + " time started");
        // Position 1 overrides the text above and reports that the name at index 0 has ended.
        if (prayerPosition == 1) {
            notification.setContentText(new PrayerTimeCalculator(instance).prayerNames.get(prayerPosition - 1) + " time ended");
        }
        notification.setSmallIcon(R.mipmap.ic_launcher);

        notification.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        notification.addAction(action);
        notification.setContentIntent(pend);
        return notification;

    }


    //Used to play azan.
    public void playAzan() throws IOException {
        // The descriptor is closed right after setDataSource, which has already taken the offset
        // and length it needs.
        AssetFileDescriptor afd = instance.getResources().openRawResourceFd(R.raw.azan_islam_my);
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        if (notification == null)
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (notification == null)
            notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        afd.close();
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        // Only a muted alarm stream is raised, to half its maximum rounded up. For example, a
        // maximum of 7 gives ceil(3.5) = 4, which is stored in raisedVolume so stopReceiver
        // ignores the broadcast it causes.
        if (savedVolume == 0) {
            float AlarmSoundLevel = 50;// Set to your needs
            // Here I am using hard-coded value for alarm volume level.
            int level = (int) Math.ceil(AlarmSoundLevel / 100.0 * audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM));

            raisedVolume = level;
            audioManager.setStreamVolume(AudioManager.STREAM_ALARM, level, 0);
        }

        mediaPlayer.setLooping(false);
        // The stream type has to be set before prepare for the player to use the alarm stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
        mediaPlayer.prepare();
        // Playback reaching its end calls onCompletion, which stops and releases the player.
        mediaPlayer.setOnCompletionListener(this);

        // Focus and call-state listening start just before start, so an interruption during
        // playback reaches stopAzan.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN);
        // A ringing phone stops the azan through callStateListener.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        mediaPlayer.start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Stop the azan when playback is finished.
        stopAzan();
    }

    /**
     * Can run more than once, as from onCompletion and then onDestroy. The player part is skipped
     * once mediaPlayer is null, while focus and call-state listening are released on every call.
     */
    public void stopAzan() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            // Restores the level read before playback, whether or not it was raised, and resets
            // raisedVolume to -1.
            if (savedVolume != -1) {
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM, savedVolume, 0);
                raisedVolume = -1;
            }
        }
        //Remove the audio change event listener.
        audioManager.abandonAudioFocus(focusListener);
        //These may not get called depending on how the service was closed.
        telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
}
