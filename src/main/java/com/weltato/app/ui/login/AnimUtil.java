/*
 * Animates a view's translationY to the given absolute offset over 250 ms; passing 0 puts it back
 * in place.
 */
package com.weltato.app.ui.login;

import android.animation.ObjectAnimator;
import android.view.View;

public class AnimUtil {

	public static void up(View v, float delta) {
		ObjectAnimator animator = ObjectAnimator.ofFloat(v, "translationY", delta);
		animator.setDuration(250);
		animator.start();
	}
}
