package com.belrivel.forum.entity.home;

import java.io.Serializable;

public class HomeHotEntity implements Serializable {
}
