/*
 * encode starts a worker thread that runs one VideoEncoder instance through run. run reads the
 * source's duration and frame rate, takes still frames at evenly spaced times, and sends each
 * through process and queueFrame, then drains the H.264 encoder into a MediaMuxer after every
 * frame. The encoder and muxer are created from the first frame's size. The video track joins the
 * muxer only when the encoder reports its output format, and that also starts the muxer. Audio
 * samples are copied after the video end of stream. The encoder, muxer, track indexes and audio
 * extractor are fields shared by these steps, so an instance serves one run only.
 */
package videoedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;

import com.wl.engine.powerful.camerax.utils.AgreementLinks;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * Re-encodes a video as H.264 in an MP4 file, frame by frame: each source frame is cropped, turned,
 * scaled to the output size and has the task's pictures drawn over it; the source's audio track is
 * copied as it is. Runs on its own thread and reports to the ProgressListener from there.
 */
public class VideoEncoder {

    /** Where the MP4 goes and its frame size (even numbers; 0 keeps the processed frame's size). */
    public static class VideoEncoderOptions {
        /**
         * Output file path; on failure encode deletes whatever was written there.
         */
        final String targetPath;
        /**
         * Output width in pixels; process rounds it down to an even number, and 0 or less keeps
         * the width of the turned crop.
         */
        int width;
        int height;

        public VideoEncoderOptions(String targetPath) {
            this.targetPath = targetPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /**
     * How long drain waits, in microseconds (10 ms), for each encoded buffer.
     */
    private static final long TIMEOUT_US = 10000;

    /**
     * Returns at once. onProgress is called per frame from the worker, then onSuccess if run
     * finishes without an exception, or onFailure after the partial output is deleted.
     */
    public static void encode(VideoMergeTask task, VideoEncoderOptions options, ProgressListener listener) {
        new Thread(() -> {
            try {
                new VideoEncoder().run(task, options, listener);
                listener.onSuccess();
            } catch (Exception e) {
                e.printStackTrace();
                // Removes a partial MP4 so a failed run leaves no half-written file at targetPath.
                new File(options.targetPath).delete();
                listener.onFailure();
            }
        }, "video-encoder").start();
    }

    /**
     * Null until the first frame arrives, because the encoder's size is taken from that processed
     * frame; the finally block in run checks it before stopping.
     */
    private MediaCodec encoder;
    private MediaMuxer muxer;
    /**
     * Stays -1 until drain sees the encoder's output format; a value of 0 or more also means the
     * muxer has been started.
     */
    private int videoTrack = -1;
    /**
     * -1 when the source has no audio track, which makes copyAudio do nothing.
     */
    private int audioTrack = -1;
    /**
     * The same object as run's local extractor, with only the first audio track selected; run
     * releases it in its finally block.
     */
    private MediaExtractor audioExtractor;

    private void run(VideoMergeTask task, VideoEncoderOptions options, ProgressListener listener) throws Exception {
        Context context = AgreementLinks.getAppContext();
        Uri uri = Uri.parse(task.source);
        // A string with a scheme, such as a content or file URI, goes through the Context
        // overloads; a bare path has no scheme and is opened directly.
        boolean isUri = uri.getScheme() != null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        MediaExtractor extractor = new MediaExtractor();
        if (isUri) {
            retriever.setDataSource(context, uri);
            extractor.setDataSource(context, uri, null);
        } else {
            retriever.setDataSource(task.source);
            extractor.setDataSource(task.source);
        }
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Without a duration there is no frame count, so the run fails before anything is written.
        if (duration == null) throw new IllegalStateException("no duration could be read from " + task.source);
        // Milliseconds to microseconds: a duration of 5000 becomes 5,000,000.
        long durationUs = Long.parseLong(duration) * 1000;
        // Used when no video track declares a frame rate; a declared rate is clamped to 1..60, so
        // 120 becomes 60 and 0 becomes 1.
        int frameRate = 30;
        MediaFormat audioFormat = null;
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime.startsWith("video/") && format.containsKey(MediaFormat.KEY_FRAME_RATE)) {
                frameRate = Math.max(1, Math.min(60, format.getInteger(MediaFormat.KEY_FRAME_RATE)));
            } else if (mime.startsWith("audio/") && audioFormat == null) {
                audioFormat = format;
                extractor.selectTrack(i);
                audioExtractor = extractor;
            }
        }
        Bitmap[] overlays = new Bitmap[task.filters.size()];
        for (int i = 0; i < overlays.length; i++) {
            // A file that can't be decoded leaves null here, and process skips that overlay.
            overlays[i] = BitmapFactory.decodeFile(task.filters.get(i).path);
        }
        // Frames are sampled evenly: 5,000,000 us at 30 fps gives 150 frames, and there is at
        // least 1 even for a very short source.
        long frameCount = Math.max(1, durationUs * frameRate / 1000000);
        try {
            for (long i = 0; i < frameCount; i++) {
                // Frame i sits at i/frameRate seconds, so at 30 fps frame 1 is at 33333 us;
                // OPTION_CLOSEST asks for the frame nearest that time, not the nearest key frame.
                long ptsUs = i * 1000000 / frameRate;
                Bitmap source = retriever.getFrameAtTime(ptsUs, MediaMetadataRetriever.OPTION_CLOSEST);
                // A time with no readable frame is skipped without a progress call; if every time
                // fails, encoder stays null and the check after the loop throws.
                if (source == null) continue;
                Bitmap frame = process(source, task, overlays, options);
                // The first processed frame fixes the encoder's width and height; later frames
                // must come out the same size, because queueFrame writes them into input images of
                // this size.
                if (encoder == null) startEncoder(options.targetPath, frame.getWidth(), frame.getHeight(), frameRate, audioFormat);
                queueFrame(frame, ptsUs);
                // A non-blocking drain takes whatever output is ready, so the encoder's buffers
                // don't fill up while frames keep coming.
                drain(false);
                listener.onProgress((float) (i + 1) / frameCount);
            }
            if (encoder == null) throw new IllegalStateException("no frame could be read from " + task.source);
            // Waits without limit for a free input buffer, then queues it empty with the
            // end-of-stream flag, timed just after the last frame (5,000,000 us for 150 frames at
            // 30 fps).
            int index = encoder.dequeueInputBuffer(-1);
            encoder.queueInputBuffer(index, 0, 0, frameCount * 1000000 / frameRate, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            // A blocking drain keeps polling until the end-of-stream buffer comes out, so every
            // encoded frame is in the muxer before audio is added.
            drain(true);
            // Audio samples are written only after all the video samples.
            copyAudio();
        } finally {
            // Runs on success and on failure; releasing the extractor here also releases
            // audioExtractor, which is the same object.
            retriever.release();
            extractor.release();
            if (encoder != null) {
                encoder.stop();
                encoder.release();
            }
            // The muxer was started only if drain registered the video track, so stop is called
            // only in that case; release always follows.
            if (muxer != null && videoTrack >= 0) {
                muxer.stop();
            }
            if (muxer != null) muxer.release();
        }
    }

    /** Crop, turn, scale to the output size, then draw the pictures over it. */
    private static Bitmap process(Bitmap source, VideoMergeTask task, Bitmap[] overlays, VideoEncoderOptions options) {
        // With no crop set, or a zero width or height, the whole frame is used.
        Rect crop = new Rect(0, 0, source.getWidth(), source.getHeight());
        if (task.cropWidth > 0 && task.cropHeight > 0) {
            crop.set(task.cropX, task.cropY, task.cropX + task.cropWidth, task.cropY + task.cropHeight);
            // Clips the requested region to the frame: x 1800 with width 400 on a 1920-wide frame
            // ends at 1920 and is 120 wide.
            crop.intersect(0, 0, source.getWidth(), source.getHeight());
        }
        // A 90 or 270 degree turn swaps width and height, so a 1920 by 1080 crop turned 90 becomes
        // 1080 by 1920.
        boolean sideways = task.rotation % 180 != 0;
        int turnedW = sideways ? crop.height() : crop.width();
        int turnedH = sideways ? crop.width() : crop.height();
        // & ~1 clears the lowest bit so the encoder gets even sizes: 721 becomes 720.
        int outW = (options.width > 0 ? options.width : turnedW) & ~1;
        int outH = (options.height > 0 ? options.height : turnedH) & ~1;
        Bitmap out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix matrix = new Matrix();
        // The steps apply in order: move the crop's centre to the origin, mirror, turn about that
        // centre, stretch to outW by outH, then move to the output's centre. Pixels outside the
        // crop land off the canvas and are clipped.
        matrix.postTranslate(-crop.left - crop.width() / 2f, -crop.top - crop.height() / 2f);
        if (task.mirror) matrix.postScale(-1, 1);
        matrix.postRotate(task.rotation);
        // Each axis is scaled on its own, so the aspect ratio is not kept: a 1080 by 1920 turned
        // crop drawn into 720 by 720 is squeezed vertically.
        matrix.postScale((float) outW / turnedW, (float) outH / turnedH);
        matrix.postTranslate(outW / 2f, outH / 2f);
        canvas.save();
        canvas.clipRect(0, 0, outW, outH);
        canvas.drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.restore();
        for (int i = 0; i < overlays.length; i++) {
            if (overlays[i] == null) continue;
            VideoFilter filter = task.filters.get(i);
            // The box is in output-frame pixels, after the crop, turn and scale, and the picture
            // is stretched to fill it exactly.
            RectF box = new RectF(filter.x, filter.y, filter.x + filter.width, filter.y + filter.height);
            Matrix place = new Matrix();
            place.setRectToRect(new RectF(0, 0, overlays[i].getWidth(), overlays[i].getHeight()), box, Matrix.ScaleToFit.FILL);
            // Flips about the box's centre so the mirrored picture stays in the same box.
            if (filter.mirror) place.postScale(-1, 1, box.centerX(), box.centerY());
            canvas.drawBitmap(overlays[i], place, new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        // The source bitmap is recycled here, so callers must not use it after process returns.
        source.recycle();
        return out;
    }

    private void startEncoder(String targetPath, int width, int height, int frameRate, MediaFormat audioFormat) throws Exception {
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        // Four bits per pixel, whatever the frame rate: 1280 by 720 gives 3,686,400 bits per
        // second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        // A key frame every second.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        encoder.start();
        // Creates the target's folder if it is missing, before the muxer opens the file.
        new File(targetPath).getParentFile().mkdirs();
        muxer = new MediaMuxer(targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        if (audioFormat != null) {
            // The audio track is added now, before drain starts the muxer, because MediaMuxer
            // takes no new tracks after start.
            audioTrack = muxer.addTrack(audioFormat);
        }
    }

    /** Writes the frame's pixels into the encoder's YUV 4:2:0 input image. */
    private void queueFrame(Bitmap frame, long ptsUs) {
        // Blocks until the encoder frees an input buffer, then fills that buffer's flexible YUV
        // image directly.
        int index = encoder.dequeueInputBuffer(-1);
        Image image = encoder.getInputImage(index);
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] argb = new int[w * h];
        frame.getPixels(argb, 0, w, 0, 0, w, h);
        // The ARGB copy is all the conversion needs, so the frame bitmap is recycled before the
        // loop.
        frame.recycle();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer yBuf = planes[0].getBuffer();
        ByteBuffer uBuf = planes[1].getBuffer();
        ByteBuffer vBuf = planes[2].getBuffer();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = argb[y * w + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // Integer RGB to luma: white (255,255,255) gives 235 and black gives 16. Writing
                // through the plane's row and pixel strides makes any YUV 4:2:0 layout work.
                yBuf.put(y * planes[0].getRowStride() + x * planes[0].getPixelStride(), (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Chroma is taken once per 2 by 2 block, from its top-left pixel, at
                // half-resolution coordinates.
                if ((x & 1) == 0 && (y & 1) == 0) {
                    uBuf.put((y / 2) * planes[1].getRowStride() + (x / 2) * planes[1].getPixelStride(), (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                    vBuf.put((y / 2) * planes[2].getRowStride() + (x / 2) * planes[2].getPixelStride(), (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                }
            }
        }
        // The declared size is the 4:2:0 size of 1.5 bytes per pixel: 1280 by 720 gives 1,382,400.
        encoder.queueInputBuffer(index, 0, w * h * 3 / 2, ptsUs, 0);
    }

    private void drain(boolean endOfStream) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            // Negative codes other than the two handled here fall through, and the loop polls
            // again.
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // While frames are still coming, an empty poll ends the drain; at end of stream
                // the loop keeps polling until the end-of-stream buffer arrives.
                if (!endOfStream) return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Arrives once, before the first encoded frame; registering the track and starting
                // the muxer here gives the muxer the encoder's real output format.
                videoTrack = muxer.addTrack(encoder.getOutputFormat());
                muxer.start();
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                // Codec config buffers are skipped because their data travels in the format given
                // to addTrack; empty buffers and anything that arrives before the muxer has
                // started are dropped.
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && videoTrack >= 0) {
                    muxer.writeSampleData(videoTrack, data, info);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) return;
            }
        }
    }

    private void copyAudio() {
        // Returns when there is no audio track, and when the muxer was never started, since
        // nothing can be written then.
        if (audioTrack < 0 || audioExtractor == null || videoTrack < 0) return;
        // One 1 MiB buffer is reused for every sample.
        ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Rewinds to the start; until now the extractor was only opened and had its track
        // selected.
        audioExtractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
        int size;
        // readSampleData returns a negative size once the selected track runs out, which ends the
        // copy.
        while ((size = audioExtractor.readSampleData(buffer, 0)) >= 0) {
            // Only the key-frame bit of the extractor's sample flags is passed on to the muxer.
            info.set(0, size, audioExtractor.getSampleTime(), audioExtractor.getSampleFlags() & MediaCodec.BUFFER_FLAG_KEY_FRAME);
            muxer.writeSampleData(audioTrack, buffer, info);
            audioExtractor.advance();
        }
    }
}
