/*
 * Declares no fields, constructors or methods; it is an empty Serializable type.
 */
package com.qianfanyun.base.entity.weather;

import java.io.Serializable;

public class WeatherEntity implements Serializable {
}
