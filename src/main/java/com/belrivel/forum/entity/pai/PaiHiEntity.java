package com.belrivel.forum.entity.pai;

import java.io.Serializable;

public class PaiHiEntity implements Serializable {

    public static class PaiHiData implements Serializable {
    }
}
