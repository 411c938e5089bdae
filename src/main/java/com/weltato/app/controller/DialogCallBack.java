/*
 * Single-method callback that hands a dialog's result back to its caller as an untyped object.
 */
package com.weltato.app.controller;

public interface DialogCallBack
{
    void onCallBack(Object object);
    
}
