/*
 * One error entry from the server: the failing path and its value.
 */
package com.elsalin.kickcity.base.api.entities.errors;

public class ApiErrorLine {
    public String path;
    public String value;
}
