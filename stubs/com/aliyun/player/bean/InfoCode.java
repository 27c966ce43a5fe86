package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK (not served): what a player info event reports.
 */
public enum InfoCode {
    AutoPlayStart, LoopingStart, CurrentPosition
}
