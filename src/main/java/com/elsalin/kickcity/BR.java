/*
 * Fixed integer ids that name the layout's binding variables, numbered from zero.
 */
package com.elsalin.kickcity;

public class BR {
        public static final int _all = 0;
        public static final int addClickListener = 1;
        public static final int deleteClickListener = 2;
        public static final int item = 3;
}
