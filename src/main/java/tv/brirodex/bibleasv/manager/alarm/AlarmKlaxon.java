/*
 * Owns one static MediaPlayer that loops the default alarm ringtone on the alarm stream. Start
 * replaces any player already playing, and stop releases it and leaves the field null.
 */
package tv.brirodex.bibleasv.manager.alarm;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;

import tv.brirodex.bibleasv.utility.MaLog;

/**
 * Plays the default alarm sound on the alarm stream, looping, until stop.
 */
public class AlarmKlaxon {
    private static final String TAG = "AlarmKlaxon";

    static MediaPlayer sMediaPlayer;

    public static void start(Context context) {
        // Releasing first stops a second start from leaving an older player still playing.
        stop(context);

        sMediaPlayer = new MediaPlayer();
        try {
            sMediaPlayer.setDataSource(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
            sMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
            sMediaPlayer.setLooping(true);
            sMediaPlayer.prepare();
            sMediaPlayer.start();
        } catch (Exception e) {
            MaLog.e(TAG, "start() failed: ", e.toString());
            // On any failure during setup or playback, the half-built player is released, so the
            // field ends up null and no sound plays.
            stop(context);
        }
    }

    public static void stop(Context context) {
        if (sMediaPlayer != null) {
            sMediaPlayer.release();
            sMediaPlayer = null;
        }
    }
}
