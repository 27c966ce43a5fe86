package com.binding;

/**
 * The view model of the fans page (MyFansFragment); the page keeps its list state itself, so the
 * layout variable holds nothing more.
 */
public class MyFansViewModel {
}
