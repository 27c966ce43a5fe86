package com.belrivel.forum.entity;

import java.io.Serializable;

public class TabEntity implements Serializable {
}
