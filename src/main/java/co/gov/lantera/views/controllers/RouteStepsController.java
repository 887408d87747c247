/*
 * Builds one row per route step from two inputs: a list of step field maps and a list of route
 * features that hold geometry and a color. Each step is matched to a feature through the shared
 * "Etapa" value. The row takes its texts and icons from the step map and its color and click
 * target from the feature. A tap passes the feature's geometry to the RouteStepListener, and when
 * the step list is present a single divider row ends the list, even if no step matched.
 */
package co.gov.lantera.views.controllers;

import android.graphics.Color;

import co.gov.lantera.models.ERouteStepsIcons;
import co.gov.lantera.models.RouteFeature;
import co.gov.lantera.views.items.LineModel;
import co.gov.lantera.views.items.RouteStepModel;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;
import java.util.Map;

public class RouteStepsController extends Typed2EpoxyController<List<Map<String, String>>,
        List<RouteFeature>> {

    private RouteStepListener mListener;

    public RouteStepsController(RouteStepListener listener) {
        this.mListener = listener;
    }

    /**
     * Linear scan returning the first feature whose "Etapa" attribute equals step, or null when
     * none does or step is null; features must be non-null and each feature checked must carry
     * "Etapa", since equals is called on it.
     */
    private RouteFeature findRouteFeatureByStep(String step, List<RouteFeature> features) {
        for (RouteFeature feature : features) {
            if (feature.getAttributes().get("Etapa").equals(step)) {
                return feature;
            }
        }
        return null;
    }

    @Override
    protected void buildModels(List<Map<String, String>> steps, List<RouteFeature> features) {

        if (steps != null) {

            for (int i = 0; i < steps.size(); i++) {

                // Get step by list position.
                Map<String, String> step = steps.get(i);

                // Search single step geometry.
                RouteFeature feature = findRouteFeatureByStep(step.get("Etapa"), features);
                // A step without its geometry is skipped; the others and the divider still show.
                if (feature == null) {
                    continue;
                }

                // Get transfer fields.
                String transfer = step.get("strfield2");

                // Get description fields.
                String description = step.get("strfield5");

                // Get operator fields.
                String operator = step.get("strfield4");

                // Get distance fields.
                String distance = step.get("strfield6") + " (" + step.get("strfield7") + ")";

                // Get color.
                String color = (String) feature.getAttributes().get("Color");

                // Get icons.
                int systemIcon = ERouteStepsIcons.ESystem.findIconByKey(step.get("strfield1"));
                int subSystemIcon = ERouteStepsIcons.ESubSystem.findIconByKey(step.get("strfield3"));
                // strfield4 feeds both the operator text above and this icon lookup.
                int subSystemDetailIcon = ERouteStepsIcons.ESubSystemDetail.findIconByKey(
                        step.get("strfield4"));

                // Get street flag.
                boolean isStreet = step.get("SourceName").contains("Streets");

                // Get some flags.
                boolean showSubSystemGroup = subSystemIcon != 0 || subSystemDetailIcon != 0;
                // A zero icon counts as absent: the sub-system group shows when either icon is
                // non-zero, the detail icon only when its own is.
                boolean showSubSystemDetail = subSystemDetailIcon != 0;

                // Setup item.
                RouteStepModel model = new RouteStepModel();
                // Ids are step positions; skipped steps leave gaps rather than shifting later ids.
                model.setId(i);
                model.setTransfer(transfer);
                model.setSubSystemDetail(operator);
                model.setStepDescription(description);
                // distance joins two fields, so "1.2 km" and "15 min" give "1.2 km (15 min)"; a
                // missing field shows as "null".
                model.setDistance(distance);
                // The feature's Color attribute must be a String that Color.parseColor accepts,
                // such as "#FF0000", or the cast or the parse throws.
                model.setColor(Color.parseColor(color));
                model.setSystemIcon(systemIcon);
                model.setSubSystemIcon(subSystemIcon);
                model.setSubSystemDetailIcon(subSystemDetailIcon);
                // SourceName must be present in every step; any value containing "Streets" marks a
                // street step.
                model.setStreet(isStreet);
                model.setShowSubSystemIcons(showSubSystemGroup);
                model.setShowSubSystemDetailIcon(showSubSystemDetail);
                // feature is fixed per iteration, so each row sends its own geometry.
                model.setOnClickListener(__ -> mListener.onStepGeometryClick(feature.getGeometry()));
                model.addTo(this);
            }

            // Setup to divider item.
            LineModel divider = new LineModel();
            // One fixed id, since only one divider is added per build.
            divider.setId("line");
            divider.addTo(this);
        }

    }

    public interface RouteStepListener {

        /**
         * Receives the geometry object of the tapped step's feature.
         */
        void onStepGeometryClick(Object geometry);

    }
}
