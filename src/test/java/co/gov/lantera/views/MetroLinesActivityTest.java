package co.gov.lantera.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;


import com.cydemex.mobile.dto.AppConfig;
import com.cydemex.mobile.dto.User;
import com.esri.arcgisruntime.geometry.GeometryEngine;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.view.MapView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.remote.SessionApi;
import app.resources.storage.AuthStore;
import co.gov.lantera.R;
import co.gov.lantera.ServerTest;

public class MetroLinesActivityTest extends ServerTest {

    private MetroLinesActivity activity;

    @Test
    public void mapOpensOnMedellinWithOneToggleableLayerPerConfiguredUrl() throws Exception {
        open("usuario@metro.example", "Usuario2024");
        ArcGISMap map = mapView().getMap();
        assertEquals(10, map.getOperationalLayers().size());
        assertEquals("http://127.0.0.1:8089/arcgis/civica_locations",
                ((FeatureLayer) map.getOperationalLayers().get(3)).getFeatureTable().getUri());
        Point center = (Point) GeometryEngine.project(
                mapView().screenToLocation(new android.graphics.Point(mapView().getWidth() / 2, mapView().getHeight() / 2)),
                SpatialReference.create(4326));
        assertEquals(6.25184, center.getY(), 1e-4);
        assertEquals(-75.56359, center.getX(), 1e-4);

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(10, toolbar.getMenu().size());
        Layer civica = map.getOperationalLayers().get(3);
        assertFalse(civica.isVisible());
        toolbar.getMenu().performIdentifierAction(3, 0);
        assertTrue(civica.isVisible());
        assertTrue(toolbar.getMenu().getItem(3).isChecked());
    }

    private MapView mapView() {
        return activity.findViewById(R.id.mapView);
    }

    private void open(String mail, String password) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setMail(mail);
        user.setPassword(password);
        user.setType(User.TYPE.MANUAL);
        String[] token = new String[1];
        new SessionApi().login(context, user, args -> token[0] = (String) args[0], null);
        waitUntil(() -> token[0] != null);
        new AuthStore(context).put("Authorization", token[0]);
        AppConfig config = new AppConfig();
        config.setDateFormat("dd/MM/yyyy");
        config.setTimeFormat("HH:mm");
        Intent intent = new Intent(context, MetroLinesActivity.class)
                .putExtra("User", user).putExtra("Config", config);
        activity = Robolectric.buildActivity(MetroLinesActivity.class, intent).setup().get();
        waitUntil(() -> mapView().getMap() != null && mapView().getMap().getOperationalLayers().stream()
                .allMatch(l -> ((FeatureLayer) l).getFeatureTable().getLoadStatus() != LoadStatus.LOADING));
    }
}
