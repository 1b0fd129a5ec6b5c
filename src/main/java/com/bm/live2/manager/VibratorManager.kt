package com.bm.live2.manager

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

/**
 * Short haptic ticks for tab switches and drags. A bound view vibrates when it is pressed;
 * vibrate() ticks through the vibrator of the last view bound.
 */
object VibratorManager {
    private var vibrator: Vibrator? = null

    /** Vibrates when [view] is touched down, keeping its other touch handling. */
    fun attach(view: View) {
        vibrator = view.context.applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        view.setOnTouchListener { _, event ->
            if (event.actionMasked == android.view.MotionEvent.ACTION_DOWN) vibrate()
            false
        }
    }

    fun bindViews(vararg views: View) = views.forEach { attach(it) }

    fun vibrate() {
        vibrator?.takeIf { it.hasVibrator() }?.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
