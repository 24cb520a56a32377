/*
 * Creates a MediaCodec by name and wraps it in an asynchronous adapter whose codec callbacks run
 * on a dedicated handler thread. Input buffers go either straight to the codec or through a
 * separate queueing thread, and the track type labels both thread names. If any step fails,
 * whatever was built so far, the adapter or the bare codec, is released before the exception
 * propagates.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.HandlerThread;
import android.os.Trace;

import java.io.IOException;

public final class MediaCodecAdapterFactory {
   public final AdapterThreadFactory frameQueue;
   public final QueueingThreadFactory codecCallbackQueue;
   /**
    * When false, the queued enqueuer and flag 0 are used for every codec.
    */
   public boolean asyncEnabled = true;

   public MediaCodecAdapterFactory(int trackType) {
      this.frameQueue = new AdapterThreadFactory(trackType);
      this.codecCallbackQueue = new QueueingThreadFactory(trackType);
   }

   public final AsyncCodecAdapter createCodec(CodecConfiguration configuration) throws IOException {
      String codecName = configuration.codecInfo.name;
      AsyncCodecAdapter adapter = null;
      MediaCodec codec = null;

      try {
         String sectionName = "createCodec:" + codecName;
         int sdkInt = DeviceInfo.SDK_INT;
         Trace.beginSection(sectionName);
         codec = MediaCodec.createByCodecName(codecName);
         BufferEnqueuer enqueuer;
         int flags;
         chooseEnqueuer: {
            if (this.asyncEnabled) {
               TrackFormat format = configuration.format;
               // The direct enqueuer with flag 4 is chosen only for video on API 34 or later with
               // async enabled; audio on API 34, for example, falls through to the queued path
               // with flag 0.
               if (sdkInt >= 34 && MimeUtil.isVideo(format.sampleMimeType)) {
                  enqueuer = new DirectBufferEnqueuer(codec);
                  flags = 4;
                  break chooseEnqueuer;
               }
            }

            Object lock = QueuedBufferEnqueuer.LOCK;
            String queueingThreadName = AsyncCodecAdapter.createThreadLabel(this.codecCallbackQueue.trackType, "ExoPlayer:MediaCodecQueueingThread:");
            HandlerThread queueingThread = new HandlerThread(queueingThreadName);
            enqueuer = new QueuedBufferEnqueuer(codec, queueingThread);
            flags = 0;
         }

         String callbackThreadName = AsyncCodecAdapter.createThreadLabel(this.frameQueue.trackType, "ExoPlayer:MediaCodecAsyncAdapter:");
         HandlerThread callbackThread = new HandlerThread(callbackThreadName);
         adapter = new AsyncCodecAdapter(codec, callbackThread, enqueuer);
         // The trace section ends before initialize, so it times codec and adapter creation only.
         Trace.endSection();
         AsyncCodecAdapter.initialize(adapter, configuration.mediaFormat, configuration.surface, flags);
         return adapter;
      } catch (Exception e) {
         // Once the adapter exists it owns the codec, so releasing the adapter is enough; before
         // that, only the raw codec, if one was created, needs freeing.
         if (adapter == null) {
            if (codec != null) {
               codec.release();
            }
         } else {
            adapter.release();
         }
         throw e;
      }
   }
}
