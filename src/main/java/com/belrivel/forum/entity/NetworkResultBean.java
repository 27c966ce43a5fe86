package com.belrivel.forum.entity;

import java.io.Serializable;

public class NetworkResultBean implements Serializable {
}
