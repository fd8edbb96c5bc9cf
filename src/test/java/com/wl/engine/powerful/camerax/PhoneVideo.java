/*
 * Gives the MediaPlayer and MediaMetadataRetriever shadows the true size and length of a real MP4
 * clip. addVideo reads the raw resource, parses its header boxes with mp4Info and stores the file
 * through PhoneMedia. It then registers the numbers under every data source the app might use. The
 * shadowed getters and invokePreparedListener look up the player's data source in the same static
 * map, so only registered clips report a size.
 */
package com.wl.engine.powerful.camerax;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

/**
 * The phone's video clips and player: {@link #addVideo()} puts the project's raw guide video into Movies/ and the media
 * store; the media player (a shadow: {@code @Config(shadows = PhoneVideo.class)}) and MediaMetadataRetriever report
 * its real size and length, and the player tells its size listener when it is prepared, as a phone's does.
 */
@Implements(MediaPlayer.class)
public class PhoneVideo extends ShadowMediaPlayer {
    /** Width, height and duration (ms) of each known clip, by the data sources it is played from. */
    private static final Map<DataSource, int[]> clips = new HashMap<>();
    @RealObject
    private MediaPlayer player;

    /** Puts the raw guide video in as Movies/guide_video.mp4, read by path, file:// and content:// alike. */
    public static File addVideo() throws IOException {
        byte[] data;
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.guide_video)) {
            data = in.readAllBytes();
        }
        // The entries are width, height and duration in ms.
        int[] clip = mp4Info(data);
        ContentValues values = new ContentValues();
        values.put("_display_name", "guide_video.mp4");
        values.put("width", clip[0]);
        values.put("height", clip[1]);
        values.put("duration", clip[2]);
        File file = PhoneMedia.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, data);
        // add appends the new row last, so this is its id.
        long id = PhoneMedia.rows().get(PhoneMedia.rows().size() - 1).getAsLong("_id");
        for (String source : new String[]{file.getAbsolutePath(), "file://" + file.getAbsolutePath(),
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI + "/" + id}) {
            clips.put(DataSource.toDataSource(source), clip);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new MediaInfo(clip[2], 0));
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + clip[0]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + clip[1]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + clip[2]);
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO, "yes");
        }
        return file;
    }

    /** Width and height of the first track with a picture (tkhd), and the length in ms (mvhd) of an MP4 file. */
    static int[] mp4Info(byte[] mp4) {
        ByteBuffer buffer = ByteBuffer.wrap(mp4);
        int[] info = new int[3];
        // Every offset is tried as a box type, with the box size in the four bytes before it.
        // Starting at 4 keeps that size readable.
        for (int i = 4; i + 4 <= mp4.length; i++) {
            String box = new String(mp4, i, 4, java.nio.charset.StandardCharsets.ISO_8859_1);
            if (box.equals("mvhd") && info[2] == 0) {
                // Version 1 boxes use 64-bit times, which moves the timescale from offset 16 to 24
                // and the duration from 20 to 28, where it is 64 bits wide.
                boolean wide = mp4[i + 4] == 1;
                long scale = buffer.getInt(i + (wide ? 24 : 16)) & 0xffffffffL;
                long length = wide ? buffer.getLong(i + 28) : buffer.getInt(i + 20) & 0xffffffffL;
                // Converts the duration from timescale units to ms. For example, scale 600 and
                // length 9000 give 15000 ms. Only the first mvhd is used.
                info[2] = (int) (length * 1000 / scale);
            } else if (box.equals("tkhd") && info[0] == 0) {
                // The box ends at its start plus its size. Width and height are its last eight
                // bytes in 16.16 fixed point, so >>16 keeps whole pixels: 0x02800000 gives 640. A
                // track of width 0 leaves info[0] at 0, so the next tkhd is tried.
                int end = i - 4 + buffer.getInt(i - 4);
                info[0] = buffer.getInt(end - 8) >> 16;
                info[1] = buffer.getInt(end - 4) >> 16;
            }
        }
        return info;
    }

    @Implementation
    protected int getVideoWidth() {
        int[] clip = clips.get(getDataSource());
        // Sources that were never registered report 0.
        return clip == null ? 0 : clip[0];
    }

    @Implementation
    protected int getVideoHeight() {
        int[] clip = clips.get(getDataSource());
        return clip == null ? 0 : clip[1];
    }

    @Override
    public void invokePreparedListener() {
        // The listener is held in MediaPlayer's private field, so it is read by reflection.
        MediaPlayer.OnVideoSizeChangedListener listener = ReflectionHelpers.getField(player, "mOnVideoSizeChangedListener");
        // The size is reported before the prepared callback runs, so code waiting on either
        // callback sees the clip's size.
        if (listener != null && clips.containsKey(getDataSource())) listener.onVideoSizeChanged(player, getVideoWidth(), getVideoHeight());
        super.invokePreparedListener();
    }
}
