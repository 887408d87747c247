// Stand-in for the Facebook SDK's Graph API response (com.facebook.GraphResponse); the caller reads only the
// JSON object handed beside it.
package com.facebook;

/**
 * Empty in this stub, unlike the SDK class, which carries the response's JSON object and any
 * error.
 */
public class GraphResponse {
}
