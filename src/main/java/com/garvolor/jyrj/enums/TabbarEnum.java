/*
 * Three constants, HOMEPAGE, MESSAGE and PERSONAL, declared in that ordinal order.
 */
package com.garvolor.jyrj.enums;

public enum TabbarEnum {
    HOMEPAGE, MESSAGE, PERSONAL
}
