/*
 * Points an osmdroid MapView at one static WMTS tile source and positions it. VECTOR_TILES turns
 * each osmdroid tile index into a GetTile request. setupMapView sets the user agent, then the
 * source, the zoom and the centre.
 */
package com.wl.engine.powerful.camerax.utils;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.MapTileIndex;
import org.osmdroid.views.MapView;

/**
 * Sets an osmdroid map up with the Tianditu vector map (WMTS, web mercator tiles), centred on a
 * point at a zoom level.
 */
public class TiandituMapUtils {
    private static final String TILE_HOST = "https://map-api.example/";

    /**
     * Covers zoom levels 1 to 18 with 256-pixel PNG tiles from one base URL; being static, it is
     * shared by every map view.
     */
    private static final OnlineTileSourceBase VECTOR_TILES = new OnlineTileSourceBase("TiandituVec", 1, 18, 256, ".png", new String[]{TILE_HOST}) {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            // osmdroid's zoom, x and y map straight to TILEMATRIX, TILECOL and TILEROW, since both
            // grids start at the top left. For example, zoom 3, x 6, y 2 asks for
            // TILEMATRIX=3&TILEROW=2&TILECOL=6.
            return getBaseUrl() + "vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default"
                    + "&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex)
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex) + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex);
        }
    };

    public static void setupMapView(MapView mapView, double lg, double la, int zoom) {
        // osmdroid refuses to download tiles without a user agent.
        Configuration.getInstance().setUserAgentValue(mapView.getContext().getPackageName());
        mapView.setTileSource(VECTOR_TILES);
        mapView.getController().setZoom((double) zoom);
        // GeoPoint takes latitude first, the reverse of this method's parameter order.
        mapView.getController().setCenter(new GeoPoint(la, lg));
    }
}
