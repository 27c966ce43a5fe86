package com.qianfanyun.base.entity.event.reward;

import java.io.Serializable;

public class PreloadSuccessEvent implements Serializable {
}
