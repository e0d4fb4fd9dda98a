package com.selmerix.chuanmei.utils;

/**
 * Has no members; it is only a named group beside the other Preferences classes.
 */
public class Preferences$FILE {

}
