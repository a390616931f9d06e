/*
 * Unchecked error with no message, outside the KickcityException hierarchy.
 */
package com.elsalin.kickcity.base.entities.exceptions;

public class SocialAuthorizeFailed
        extends RuntimeException
{
}
