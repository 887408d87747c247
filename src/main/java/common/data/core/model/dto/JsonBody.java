package common.data.core.model.dto;

import java.io.Serializable;

/**
 * A request body that carries an already serialized JSON value.
 */
public class JsonBody implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
