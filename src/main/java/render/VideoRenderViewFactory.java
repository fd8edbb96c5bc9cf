/*
 * Serves as DKPlayer's render-view factory and returns a new TextureRenderView on each call, so no
 * two player views share a render surface.
 */
package render;

import android.content.Context;

import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Gives DKPlayer's video views a TextureView-based render view, which can be moved, scaled and
 * captured like any other view.
 */
public class VideoRenderViewFactory extends RenderViewFactory {

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context);
    }
}
