/*
 * HTTP verbs an EndPoint can carry as its method.
 */
package com.quadetro.minecraft.client.connection.enums;

public enum HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
