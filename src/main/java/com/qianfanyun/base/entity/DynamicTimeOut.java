/*
 * Marks an API method with its timeout. Runtime retention lets code read the value by reflection
 * while the app runs.
 */
package com.qianfanyun.base.entity;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The timeout, in seconds, of one API call.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface DynamicTimeOut {
    int timeout();
}
