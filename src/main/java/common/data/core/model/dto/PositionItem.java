package common.data.core.model.dto;

import java.io.Serializable;

/**
 * One entry of a PositionResponse; its payload is a JSON document.
 */
public class PositionItem implements Serializable {

    private String payload;

    public String getPayload() {
        return payload;
    }
}
