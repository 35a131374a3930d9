/*
 * Shows one bitmap on a GLSurfaceView, scaled so that it fills the view and is cropped. The bitmap
 * lives in the ImageManager singleton: setBitmap records its size, recomputes the crop vertices,
 * stores it in the manager and drops the texture so that onDrawFrame uploads it again. The
 * RenderHandler registered with the manager turns message 0 into the same refresh. loadImage sends
 * pendingBitmap through processBitmap, and onBitmapReady then passes the result either to the new
 * loader task or back to the manager.
 */
package gl.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.nio.Buffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import filter.GlFilter;

import glutil.GlGeometry;
import glutil.GlTextures;

import glview.GlChecker;

import loader.ImageLoader2;
import loader.ImageManager;

public class ImageGlRenderer extends BaseGlRenderer {

    /**
     * Set by loadImage and cleared once onBitmapReady has started the task, it decides where the
     * next processed bitmap goes.
     */
    public boolean loadPending = false;
    /**
     * Draws in onDrawFrame when filter is null; it is initialized in onSurfaceCreated, where a GL
     * context exists.
     */
    public final GlFilter defaultFilter = new GlFilter();
    public final ImageManager imageManager;

    public Bitmap pendingBitmap;

    public ImageGlRenderer(Context context, GLSurfaceView view) {
        super(context, view);
        imageManager = ImageManager.getInstance();
        // The no-argument Handler binds to the looper of the thread running this constructor, so
        // messages are handled there.
        imageManager.setHandler(new RenderHandler());
    }

    public static void requestRefresh(ImageGlRenderer target) {
        target.refreshTexture();
    }

    @Override
    public void releaseTexture() {
        super.releaseTexture();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (imageManager != null) {
            // Pausing releases the manager's held state.
            imageManager.release();
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        // pendingBitmap is replaced by the processed result, so a later loadImage starts from this
        // output.
        pendingBitmap = bitmap;
        if (loadPending) {
            // The task runs once with this bitmap; clearing the flag sends later results to the
            // manager.
            loadTask.execute(bitmap);
            loadPending = false;
        } else {
            imageManager.setBitmap(bitmap, false);
        }
    }

    @Override
    public void cancelLoad() {
        super.cancelLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("HandlerLeak")
    public class RenderHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only code 0 is acted on; other codes go straight to the base handler.
            switch (msg.what) {
                case 0:
                    ImageGlRenderer.requestRefresh(ImageGlRenderer.this);
                    break;
            }

            super.handleMessage(msg);
        }
    }


    /**
     * Example: image 1000x500 in a 500x500 view gives scale max(0.5, 1.0) = 1.0, scaled size
     * 1000x500, xRatio 2.0 and yRatio 1.0. Even vertex entries are multiplied by xRatio and odd
     * ones by yRatio, so the quad overflows the view and is cropped. With imageWidth or imageHeight
     * still 0, scale is infinite.
     */
    public final void updateCropCoords() {
        // scale the image so that it covers the whole view
        final float scale = Math.max((float) viewWidth / imageWidth, (float) viewHeight / imageHeight);
        final int scaledWidth = Math.round(imageWidth * scale);
        final int scaledHeight = Math.round(imageHeight * scale);

        final float xRatio = (float) scaledWidth / viewWidth;
        final float yRatio = (float) scaledHeight / viewHeight;

        final float[] croppedVertex = new float[8];
        for (int i = 0; i < croppedVertex.length; i += 2) {
            croppedVertex[i] = GlGeometry.VERTICES[i] * xRatio;
            croppedVertex[i + 1] = GlGeometry.VERTICES[i + 1] * yRatio;
        }

        ((Buffer) vertexBuffer).clear();
        ((Buffer) vertexBuffer.put(croppedVertex)).position(0);
    }

    /**
     * Dropping the texture makes the next onDrawFrame reload it from imageManager.getBitmap().
     */
    public final void refreshTexture() {
        releaseTexture();
        glView.requestRender();
    }

    /**
     * A new loader is created for every call, and the flag routes the coming onBitmapReady result
     * into it.
     */
    public void loadImage(File src, ImageLoader2.LoadCallback listener) {
        loadTask = new ImageLoader2(context, src, listener);
        loadPending = true;
        if (filter != null) {
            processBitmap(pendingBitmap, false);
        } else {
            onBitmapReady(pendingBitmap);
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // Null or recycled bitmaps are ignored. The sizes must be set before updateCropCoords,
        // which divides by them.
        if (bitmap != null && !bitmap.isRecycled()) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            pendingBitmap = bitmap;
            updateCropCoords();
            imageManager.setBitmap(pendingBitmap, false);
            refreshTexture();
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {

        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(
                GLES20.GL_COLOR_BUFFER_BIT |
                        GLES20.GL_DEPTH_BUFFER_BIT);
        // The texture is uploaded lazily here on the GL thread after any release has reset
        // textureId.
        if (textureId == -1) {
            textureId = GlTextures.loadTexture(imageManager.getBitmap(), -1);
        }

        if (filter == null) {
            defaultFilter.draw(textureId, vertexBuffer, textureBuffer);
        } else {
            filter.draw(textureId, vertexBuffer, textureBuffer);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // The view size is stored before updateCropCoords and updateFilterSize, which both read
        // it.
        GLES20.glViewport(0, 0, width, height);
        viewWidth = width;
        viewHeight = height;

        updateCropCoords();

        updateFilterSize();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Dithering is turned off and face culling and depth testing are turned on; defaultFilter
        // needs this live context to initialize.
        GLES20.glDisable(GL10.GL_DITHER);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GL10.GL_CULL_FACE);
        GLES20.glEnable(GL10.GL_DEPTH_TEST);
        GlChecker.check(gl);
        defaultFilter.init();
    }
}
