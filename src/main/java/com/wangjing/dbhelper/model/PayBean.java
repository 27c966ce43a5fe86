/*
 * A serializable bean with public fields: is_pay as an int and both prices as strings, with no
 * conversion done here.
 */
package com.wangjing.dbhelper.model;

import java.io.Serializable;

public class PayBean implements Serializable {

    public int is_pay;
    public String real_price;
    public String price;
}
