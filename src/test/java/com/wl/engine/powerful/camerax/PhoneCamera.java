/*
 * Fakes the phone's two cameras for Robolectric tests. install resets the static state and sets up
 * camera info, and the shadowed open records each camera in a shared list. deliverFrames walks
 * that list and pushes a cached NV21 frame of the current picture into each previewing camera's
 * callback. Preview, a TextureView shadow, reads the same list and the static picture to draw what
 * a camera previews into that view's surface, so screenshots of the preview show the scene. The
 * static fields outlive a test, so install must run before each test that uses them.
 */
package com.wl.engine.powerful.camerax;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The phone's cameras: a back (index 0) and a front (index 1) camera whose preview delivers NV21 frames, made from a
 * picture at the preview size, to the preview callback the app registers. Use it as a shadow
 * ({@code @Config(shadows = PhoneCamera.class)}), call {@link #install(Bitmap)}, then {@link #deliverFrames()} as time
 * passes. {@link #showTextures(View)} gives shown TextureViews their surface, as the phone's display does; with
 * {@link Preview} as a shadow too, a TextureView that a camera previews into draws the camera's picture, turned by the
 * display orientation the app set (as in screenshots).
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    /**
     * Cameras opened through the shadowed open and not yet released, in opening order. Both
     * deliverFrames and Preview.draw read this list.
     */
    private static final List<Camera> opened = new ArrayList<>();
    private static Bitmap picture;
    /**
     * NV21 bytes cached for the last preview size. The field is cleared whenever the picture
     * changes, so the next delivery rebuilds it.
     */
    private static byte[] frame;
    /** Frames delivered since install. */
    public static int delivered;
    /**
     * The surface the app passed to setPreviewTexture. Preview compares it by identity with a
     * TextureView's surface.
     */
    private SurfaceTexture previewTexture;

    /** Puts in a back and a front camera whose frames show the given picture (null: a scene made here). */
    public static void install(Bitmap scene) {
        // Earlier entries are dropped first, so ids 0 and 1 are exactly the two cameras added
        // below.
        ShadowCamera.clearCameraInfo();
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = facing == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            // Sensor orientation is 90 for the back camera and 270 for the front. Apps read these
            // values to choose a display orientation.
            info.orientation = facing == 0 ? 90 : 270;
            ShadowCamera.addCameraInfo(facing, info);
        }
        opened.clear();
        frame = null;
        delivered = 0;
        picture = scene != null ? scene : scene();
    }

    /** From now on the frames show the given picture. */
    public static void show(Bitmap scene) {
        picture = scene;
        frame = null;
    }

    /** Sends one frame to the preview callback of each camera that is previewing and has one. */
    public static void deliverFrames() {
        // Walks a copy, so a preview callback that releases its camera, and so removes it from
        // opened, cannot break the loop.
        for (Camera camera : new ArrayList<>(opened)) {
            ShadowCamera shadow = Shadow.extract(camera);
            // previewCallback is the private field in which ShadowCamera keeps the registered
            // callback. A camera without one is skipped.
            if (!shadow.isPreviewing() || ReflectionHelpers.getField(shadow, "previewCallback") == null) continue;
            Camera.Size size = camera.getParameters().getPreviewSize();
            // The frame is rebuilt when the picture changed or the cached frame's length does not
            // fit the preview size. For example, 640x480 needs 640*480*3/2 = 460800 bytes. One
            // cache serves all cameras, so cameras at different sizes rebuild it on every
            // delivery.
            if (frame == null || frame.length != size.width * size.height * 3 / 2) frame = nv21(picture, size.width, size.height);
            // A copy is passed, so a callback that writes into its buffer cannot change later
            // frames.
            shadow.invokePreviewCallback(frame.clone());
            delivered++;
        }
    }

    /** Gives each shown TextureView of non-zero size its surface and tells its listener. */
    public static void showTextures(View view) {
        // An invisible view returns before its children, so nothing under it gets a surface.
        if (view.getVisibility() != View.VISIBLE) return;
        // Only laid-out views (non-zero size) that have no surface yet get one. Repeated calls
        // therefore never replace an existing surface.
        if (view instanceof TextureView && !((TextureView) view).isAvailable() && view.getWidth() > 0 && view.getHeight() > 0) {
            TextureView texture = (TextureView) view;
            SurfaceTexture surface = new SurfaceTexture(0);
            texture.setSurfaceTexture(surface);
            if (texture.getSurfaceTextureListener() != null) {
                texture.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) showTextures(((ViewGroup) view).getChildAt(i));
        }
    }

    @Implementation
    protected static Camera open(int cameraId) {
        // Robolectric's own open builds the camera. It is then recorded so that frame delivery and
        // Preview can find it.
        Camera camera = ShadowCamera.open(cameraId);
        opened.add(camera);
        return camera;
    }

    @Implementation
    protected static Camera open() {
        // Without an id, camera 0, the back camera, is opened.
        return open(0);
    }

    @Implementation
    protected void setPreviewTexture(SurfaceTexture texture) {
        // Only recorded here. Preview.draw compares it with each TextureView's surface.
        previewTexture = texture;
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        // Matches by shadow identity, because this is the shadow while the list holds the real
        // cameras.
        opened.removeIf(camera -> Shadow.extract(camera) == this);
    }

    /** A TextureView: drawn, it shows the picture of the camera that previews into its surface. */
    @Implements(TextureView.class)
    public static class Preview extends ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected void draw(Canvas canvas) {
            // Runs TextureView's real draw, bypassing this shadow, before the camera picture is
            // painted on top.
            reflector(TextureViewReflector.class, view).draw(canvas);
            for (Camera camera : opened) {
                PhoneCamera shadow = Shadow.extract(camera);
                // Only cameras previewing into this very surface paint. Several matching cameras
                // paint in opening order, with the last one on top.
                if (!shadow.isPreviewing() || shadow.previewTexture == null || shadow.previewTexture != view.getSurfaceTexture()) continue;
                Matrix matrix = new Matrix();
                // Example with a 640x480 picture and orientation 90: the rotation maps its bounds
                // to (-480,0)-(0,640), and the translation moves that to (0,0)-(480,640). A
                // 1080x1920 view then scales it by 2.25 and 3. The picture is stretched to fill
                // the view, so its aspect ratio is not kept.
                matrix.postRotate(shadow.getDisplayOrientation());
                RectF turned = new RectF(0, 0, picture.getWidth(), picture.getHeight());
                matrix.mapRect(turned);
                matrix.postTranslate(-turned.left, -turned.top);
                matrix.postScale(view.getWidth() / turned.width(), view.getHeight() / turned.height());
                canvas.drawBitmap(picture, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        /**
         * Direct calls reach the real TextureView.draw instead of Preview.draw, which would
         * otherwise call itself.
         */
        @Direct
        void draw(Canvas canvas);
    }

    /** A scene: sky over a green field with a red house, so frames are not one colour. */
    private static Bitmap scene() {
        // At 640x480 the field starts at y=300, and the house spans y=200 to 330, so it crosses
        // the field's edge.
        Bitmap scene = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(scene);
        canvas.drawColor(Color.rgb(120, 180, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 160, 60));
        canvas.drawRect(0, 300, 640, 480, paint);
        paint.setColor(Color.rgb(200, 50, 40));
        canvas.drawRect(260, 200, 400, 330, paint);
        return scene;
    }

    /** The picture scaled to width x height as NV21: the Y plane, then V and U interleaved per 2x2 block. */
    static byte[] nv21(Bitmap source, int width, int height) {
        int[] argb = new int[width * height];
        Bitmap.createScaledBitmap(source, width, height, true).getPixels(argb, 0, width, 0, 0, width, height);
        byte[] out = new byte[width * height * 3 / 2];
        int uv = width * height;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                // Integer RGB-to-YUV conversion with luma in 16..235. White (255,255,255) gives
                // (220*255+128)>>8 = 219, plus 16 = 235. Both chroma values come out as (0+128)>>8
                // + 128 = 128, which means no colour.
                out[y * width + x] = (byte) Math.max(0, Math.min(255, ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16));
                // Chroma is taken from the top-left pixel of each 2x2 block, not averaged, and V
                // is written before U as NV21 requires. With even width and height the output is
                // exactly width*height*3/2 bytes.
                if (y % 2 == 0 && x % 2 == 0) {
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128));
                    out[uv++] = (byte) Math.max(0, Math.min(255, ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128));
                }
            }
        }
        return out;
    }
}
