/*
 * Base OpenGL ES 2 renderer for a GLSurfaceView that draws a textured quad through a GlFilter. The
 * constructor fills direct buffers with the quad's vertex and texture coordinates, takes filter 0
 * from the factory and sets the view to render only on request. GL work in releaseTexture,
 * processBitmap and setFilter is queued with queueEvent so that it runs on the view's GL thread.
 * processBitmap draws through the current filter into an offscreen framebuffer, reads the pixels
 * back into a new Bitmap and hands it to the subclass's onBitmapReady. The image and view size
 * fields are set outside this class and are used to restore the filter's sizes after each
 * offscreen pass.
 */
package gl.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import filter.GlFilter;

import glutil.GlGeometry;
import glutil.GlTextures;

import factory.GlFilterFactory;

import glview.GlViewport;

import loader.ImageLoader2;

public abstract class BaseGlRenderer implements GLSurfaceView.Renderer {

    /**
     * The reference is final but the float contents can be rewritten in place, as ImageGlRenderer
     * does when it recomputes the crop.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final GLSurfaceView glView;
    public Context context;
    public ImageLoader2 loadTask;
    public GlFilter filter;
    public GlViewport viewport;
    /**
     * -1 means no texture is loaded; releaseTexture sets it back to -1 on the GL thread.
     */
    public int textureId = -1;
    /**
     * imageWidth/imageHeight and viewWidth/viewHeight stay 0 until assigned elsewhere, and
     * updateFilterSize and processBitmap read them to size the filter.
     */
    public int imageWidth;
    public int imageHeight;
    public int viewWidth;
    public int viewHeight;

    public BaseGlRenderer(Context context, GLSurfaceView view) {
        this.context = context;
        this.glView = view;
        // Id 0 picks the initial filter, and the result may be null, which the draw and process
        // paths handle.
        this.filter = GlFilterFactory.create(0, context);
        this.viewport = new GlViewport(this.filter);
        // Each float takes 4 bytes, so 8 floats need 32 bytes; a direct buffer in native byte
        // order is what GL can read without copying.
        this.vertexBuffer = ByteBuffer.allocateDirect(
                GlGeometry.VERTICES.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        ((Buffer) this.vertexBuffer.put(GlGeometry.VERTICES)).position(0);

        this.textureBuffer = ByteBuffer.allocateDirect(
                GlGeometry.TEXTURE_COORDS.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();

        ((Buffer) this.textureBuffer.put(GlGeometry.TEXTURE_COORDS)).position(0);

        // GLSurfaceView requires the client version to be set before setRenderer and setRenderMode
        // to be called after it, so this order must stay.
        this.glView.setEGLContextClientVersion(2);
        this.glView.setRenderer(this);
        // With WHEN_DIRTY a frame is drawn only after requestRender, which is why each state
        // change here requests one.
        this.glView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Static setter that stores the viewport on the given renderer and returns that same viewport.
     */
    public static GlViewport setViewport(BaseGlRenderer renderer, GlViewport viewport) {
        renderer.viewport = viewport;
        return viewport;
    }

    /**
     * Does nothing while the viewport is missing or disabled; otherwise it resizes the viewport
     * and requests a redraw.
     */
    public void setViewportSize(int width, int height) {
        if (viewport == null || !viewport.isEnabled()) {
            return;
        }

        viewport.update(width, height);

        glView.requestRender();
    }

    public void releaseTexture() {
        if (textureId != -1) {
            // The deletion is queued because GL calls need the thread that owns the context.
            // textureId is read when the runnable runs, not when it is queued.
            glView.queueEvent(new Runnable() {
                @Override
                public void run() {
                    GLES20.glDeleteTextures(
                            1,
                            new int[]{textureId},
                            0);

                    textureId = -1;
                }
            });
        }
    }

    /**
     * When sourceIsExternalTexture is true, source is uploaded to a temporary texture; when false,
     * the renderer's current textureId is drawn and source supplies only the width and height.
     */
    public void processBitmap(final Bitmap source, final boolean sourceIsExternalTexture) {

        glView.queueEvent(new Runnable() {
            @Override
            public void run() {

                // With no filter (the factory may return null), the source is handed on as it is.
                if (filter == null) {
                    onBitmapReady(source);
                    return;
                }

                int width = source.getWidth();

                int height = source.getHeight();

                // One framebuffer whose color attachment is an empty RGBA texture of the source
                // size, so the filter renders offscreen at full resolution.
                int[] frameBuffer = new int[1];

                int[] frameBufferTexture = new int[1];

                GLES20.glGenFramebuffers(
                        1,
                        frameBuffer,
                        0);

                GLES20.glGenTextures(
                        1,
                        frameBufferTexture,
                        0);

                GLES20.glBindTexture(
                        GLES20.GL_TEXTURE_2D,
                        frameBufferTexture[0]);

                // Passing null data allocates storage for width x height pixels without uploading
                // anything.
                GLES20.glTexImage2D(
                        GLES20.GL_TEXTURE_2D,
                        0,
                        GLES20.GL_RGBA,
                        width,
                        height,
                        0,
                        GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE,
                        null);

                GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MAG_FILTER,
                        GLES20.GL_LINEAR);

                GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_MIN_FILTER,
                        GLES20.GL_LINEAR);

                GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_S,
                        GLES20.GL_CLAMP_TO_EDGE);

                GLES20.glTexParameterf(
                        GLES20.GL_TEXTURE_2D,
                        GLES20.GL_TEXTURE_WRAP_T,
                        GLES20.GL_CLAMP_TO_EDGE);

                // While this framebuffer is bound, filter.drawTexture writes into the texture
                // instead of the screen.
                GLES20.glBindFramebuffer(
                        GLES20.GL_FRAMEBUFFER,
                        frameBuffer[0]);

                GLES20.glFramebufferTexture2D(
                        GLES20.GL_FRAMEBUFFER,
                        GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D,
                        frameBufferTexture[0],
                        0);


                // The viewport must match the source size so the filter output covers the whole
                // offscreen texture.
                GLES20.glViewport(0, 0, width, height);

                filter.setInputSize(width, height);

                filter.setOutputSize(width, height);

                int texId = sourceIsExternalTexture
                        ? GlTextures.createTexture(source, -1, true)
                        : textureId;

                filter.drawTexture(texId);

                // One int holds one RGBA pixel: a 1000x500 source needs 500,000 ints.
                IntBuffer buf = IntBuffer.allocate(
                        width * height);

                // Reads from the framebuffer that is still bound, which is the offscreen one.
                GLES20.glReadPixels(
                        0,
                        0,
                        width,
                        height,
                        GLES20.GL_RGBA,
                        GLES20.GL_UNSIGNED_BYTE,
                        buf);

                final Bitmap noTransform = Bitmap.createBitmap(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888);

                noTransform.copyPixelsFromBuffer(
                        IntBuffer.wrap(buf.array()));

                // Only the texture created in this pass is deleted; the renderer's own textureId
                // is kept.
                if (sourceIsExternalTexture) {
                    GLES20.glDeleteTextures(
                            1,
                            new int[]{texId},
                            0);
                }


                GLES20.glDeleteFramebuffers(
                        1,
                        frameBuffer,
                        0);

                GLES20.glDeleteTextures(
                        1,
                        frameBufferTexture,
                        0);


                // Restores the on-screen viewport that was replaced by the source-sized one above.
                GLES20.glViewport(
                        0,
                        0,
                        viewWidth,
                        viewHeight);

                // The filter is rebuilt and its output and input reset to the view and image sizes,
                // undoing the source sizes set for the offscreen pass.
                filter.destroy();

                filter.init();

                filter.setOutputSize(viewWidth, viewHeight);

                filter.setInputSize(imageWidth, imageHeight);


                onBitmapReady(noTransform);
            }
        });
    }

    /**
     * Called on the GL thread with the filtered bitmap, or with the untouched source when there is
     * no filter.
     */
    public abstract void onBitmapReady(Bitmap bitmap);

    /**
     * Does nothing without a filter. The filter outputs at view size and reads input at image
     * size.
     */
    public void updateFilterSize() {
        if (filter == null) {
            return;
        }

        filter.setOutputSize(viewWidth, viewHeight);

        filter.setInputSize(imageWidth, imageHeight);
    }

    public void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * The swap runs on the GL thread: the old filter is destroyed, a new one is made and
     * initialized, sizes are reapplied and the viewport is rebuilt around it, even when the
     * factory returns null.
     */
    public void setFilter(final int filterId) {
        glView.queueEvent(new Runnable() {
            @Override
            public void run() {

                if (filter != null) {
                    filter.destroy();
                }

                // Clearing the field first means that, if create throws, the field holds no
                // reference to the destroyed filter.
                filter = null;

                filter = GlFilterFactory.create(
                        filterId,
                        context);

                if (filter != null) {
                    filter.init();
                }

                updateFilterSize();

                setViewport(BaseGlRenderer.this, new GlViewport(filter));
            }
        });

        // GLSurfaceView runs queued events before it draws the requested frame, so the frame uses
        // the new filter.
        glView.requestRender();
    }
    /**
     * onResume and onPause are empty hooks that subclasses override.
     */
    public void onResume() {

    }

    public void onPause() {
    }
}
