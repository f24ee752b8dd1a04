/*
 * Maps each home tab kind to an int code and back; getKey scans values() and returns KEY_HOME_NEW
 * for any unmatched code, such as 0.
 */
package com.dravinor.wallpaper.enums;

public enum KEY_TYPE_VIEW_HOME {
    KEY_HOME_NEW(3), KEY_HOME_TOP(2), KEY_HOME_ALBUM(4);
    private int value;
    KEY_TYPE_VIEW_HOME(int id)
    {
        this.value = id;
    }
    public static KEY_TYPE_VIEW_HOME getKey(int value){
        for (KEY_TYPE_VIEW_HOME key : KEY_TYPE_VIEW_HOME.values())
            if (value == key.getValue()) return key;
        return KEY_HOME_NEW;
    }
    public int getValue()
    {
        return value;
    }

}
