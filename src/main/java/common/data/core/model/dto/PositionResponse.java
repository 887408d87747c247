package common.data.core.model.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A generic reply: a list of items and an error flag.
 */
public class PositionResponse implements Serializable {

    private boolean error;
    private List<PositionItem> items = new ArrayList<>();

    public boolean hasError() {
        return error;
    }

    public boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    public List<PositionItem> getItems() {
        return items;
    }
}
