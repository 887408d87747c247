package com.cydemex.model;

/**
 * A callback that receives the results of a request or a user step as plain arguments.
 */
public interface Action {
    void run(Object... args) throws Exception;
}
