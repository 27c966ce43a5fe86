package com.belrivel.forum.entity.infoflowmodule;

import java.io.Serializable;
import java.util.List;

public class InfoFlowRecomendVideoEntity implements Serializable {

    public List<String> items;

    public List<String> getItems() {
        return items;
    }
}
