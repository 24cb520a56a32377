package unnamed;

import android.media.MediaScannerConnection;

public final class MediaScanRunnable implements Runnable {
    public final SaveAudioThread saveThread;

    public MediaScanRunnable(SaveAudioThread saveThread) {
        this.saveThread = saveThread;
    }

    /**
     * The ad request and the media scan start together; the scan does not wait for the ad and
     * reports nothing back.
     */
    @Override
    public final void run() {

        AdManager.clickWithAds(saveThread.clickListener.activity, AdManager.adUnitId, new StartActivityCallback(this));

        MediaScannerConnection.scanFile(saveThread.clickListener.activity,new String[]{saveThread.outPath},new String[]{"audio/*"},null);

    }
}
