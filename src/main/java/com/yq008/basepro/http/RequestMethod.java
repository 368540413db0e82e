/*
 * The HTTP verbs a Request can send; the constant's name is passed to setRequestMethod.
 */
package com.yq008.basepro.http;

public enum RequestMethod {
    POST
}
