package com.belrivel.forum.entity.my;

import java.io.Serializable;

public class AboutUsEntity implements Serializable {
}
