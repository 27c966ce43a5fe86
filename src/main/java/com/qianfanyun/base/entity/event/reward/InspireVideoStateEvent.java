package com.qianfanyun.base.entity.event.reward;

import java.io.Serializable;

public class InspireVideoStateEvent implements Serializable {
}
