/*
 * An empty Serializable class declaring no fields, constructors or methods.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class HomeWeatherEntity implements Serializable {
}
