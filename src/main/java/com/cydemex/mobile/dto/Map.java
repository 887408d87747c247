/*
 * Holds a named map with an int type, a list of markers and a driver id, as a serializable bean.
 * Inside this package the simple name Map refers to this class unless java.util.Map is imported
 * explicitly.
 */
package com.cydemex.mobile.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Map implements Serializable {
    private Long id;
    private String name;
    private int type;

    /**
     * Starts as an empty list, but setMarkers can replace it with any list, including null.
     */
    private List<MapMarker> markers = new ArrayList<>();

    /**
     * A Long id, null until set.
     */
    private Long driver;

    public Long getDriver() {
        return driver;
    }

    public Long getId() {
        return id;
    }

    public List<MapMarker> getMarkers() {
        return markers;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setDriver(Long driver) {
        this.driver = driver;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMarkers(List<MapMarker> markers) {
        this.markers = markers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
