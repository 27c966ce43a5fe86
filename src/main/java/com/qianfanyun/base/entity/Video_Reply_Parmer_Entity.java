package com.qianfanyun.base.entity;

import java.io.Serializable;

public class Video_Reply_Parmer_Entity implements Serializable {
}
