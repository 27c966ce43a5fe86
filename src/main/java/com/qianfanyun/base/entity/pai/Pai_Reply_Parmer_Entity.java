package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

public class Pai_Reply_Parmer_Entity implements Serializable {
}
