/*
 * Names the two language codes, EN and RU.
 */
package com.elsalin.kickcity.base.entities.enums;

public enum UserLanguageEnum {
    EN,
    RU
}
