/*
 * Single-method callback taking a show flag, so callers can pass a lambda.
 */
package com.weltato.app.ui.login;

public interface OnSoftKeyBoardListener {
	public void hasShow(boolean isShow);
}
