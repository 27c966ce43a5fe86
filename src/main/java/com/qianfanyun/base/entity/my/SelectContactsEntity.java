/*
 * Empty Serializable outer class with an empty nested ContactsEntity; neither holds any data.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

public class SelectContactsEntity implements Serializable {

    public static class ContactsEntity implements Serializable {
    }
}
