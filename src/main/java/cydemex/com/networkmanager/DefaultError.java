/*
 * Holds the fields of a server error. Code, message and url have only getters here, while status
 * is written afterwards through setStatus.
 */
package cydemex.com.networkmanager;

import java.io.Serializable;

/**
 * The JSON error body the servers send; status is the HTTP status, set by the request.
 */
public class DefaultError implements Serializable {

    private int code;
    private String message;
    private String url;
    private int status;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
