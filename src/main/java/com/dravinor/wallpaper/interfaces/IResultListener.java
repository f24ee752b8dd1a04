/*
 * Callback that delivers either a typed result or an error message.
 */
package com.dravinor.wallpaper.interfaces;

public interface IResultListener<T> {
    void onSuccess(T t);

    void onFail(String strError);
}
