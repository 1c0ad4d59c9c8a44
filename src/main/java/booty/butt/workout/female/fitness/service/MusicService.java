/*
 * Holds three MediaPlayers for the app's sounds: a quiet looping background track and two cues,
 * each loaded from a raw resource. onCreate builds and prepares all three. Clients in the same
 * process bind, get the service through LocalBinder, and then start or pause the background track
 * with play() and pause(), or reach the public player fields directly. onDestroy releases every
 * player, and the null checks in play() and pause() depend on the background field being nulled
 * there.
 */
package booty.butt.workout.female.fitness.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import booty.butt.workout.female.fitness.FitnessApplication;
import booty.butt.workout.female.fitness.R;

import java.io.IOException;

public class MusicService extends Service {
    /**
     * Returned from onBind for every bind, so all clients share this one service instance.
     */
    public final IBinder binder = new LocalBinder();

    public MediaPlayer backgroundPlayer;

    public MediaPlayer timeUpPlayer;
    public MediaPlayer timerPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (backgroundPlayer == null) {
            backgroundPlayer = new MediaPlayer();
        }
        if(timeUpPlayer == null){
            timeUpPlayer = new MediaPlayer();
        }
        if(timerPlayer == null){
            timerPlayer = new MediaPlayer();
        }
        try {
            // set background play
            AssetFileDescriptor fd1 = FitnessApplication
                    .getInstance()
                    .getResources()
                    .openRawResourceFd(R.raw.backgroundmusic);
            // The raw resource sits inside the package file, so the start offset and length select
            // just this track; the descriptor is closed once setDataSource returns, before
            // prepare.
            backgroundPlayer.setDataSource(fd1.getFileDescriptor(),
                    fd1.getStartOffset(), fd1.getLength());
            fd1.close();
            // Background volume is 0.1, against 0.9 and 1.0 for the cues, and looping keeps it
            // playing until pause() is called.
            backgroundPlayer.setVolume(0.1f, 0.1f);
            backgroundPlayer.setLooping(true);
            // prepare() is synchronous, so each player that gets this far can be started as soon
            // as onCreate returns.
            backgroundPlayer.prepare();
            // set notice sound play
            AssetFileDescriptor fd2 = FitnessApplication
                    .getInstance()
                    .getResources()
                    .openRawResourceFd(R.raw.timeup);
            timeUpPlayer.setDataSource(fd2.getFileDescriptor(),
                    fd2.getStartOffset(), fd2.getLength());
            fd2.close();
            timeUpPlayer.setVolume(0.9f, 0.9f);
            timeUpPlayer.prepare();
            // set timer sound play
            AssetFileDescriptor fd3 = FitnessApplication
                    .getInstance()
                    .getResources()
                    .openRawResourceFd(R.raw.etimer);
            timerPlayer.setDataSource(fd3.getFileDescriptor(),
                    fd3.getStartOffset(), fd3.getLength());
            fd3.close();
            timerPlayer.setVolume(1.0f, 1.0f);
            timerPlayer.prepare();
           } catch (IOException ex) {
            ex.printStackTrace();
        }

    }

 
    @Override
    public void onDestroy() {
        backgroundPlayer.stop();
        backgroundPlayer.release();
        // Nulling the fields turns later play() and pause() calls into no-ops.
        backgroundPlayer = null;
        timeUpPlayer.release();
        timeUpPlayer = null;
        timerPlayer.release();
        timerPlayer = null;
        super.onDestroy();
    }

    public final class LocalBinder extends Binder {
        public MusicService getService() {
            return MusicService.this;
        }
    }

    /**
     * Starts or resumes the background track; does nothing when it is already playing or after
     * onDestroy.
     */
    public final void play() {
        if (backgroundPlayer != null && !backgroundPlayer.isPlaying()) {
            backgroundPlayer.start();
        }
    }

    public final void pause() {
        if (backgroundPlayer != null && backgroundPlayer.isPlaying()) {
            backgroundPlayer.pause();
        }
    }
}
