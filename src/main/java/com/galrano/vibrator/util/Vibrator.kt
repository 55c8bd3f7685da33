package com.galrano.vibrator.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.VibratorManager

class Vibrator(context: Context) {

    private val vibrator = getVibrator(context)

    // int between 0-255, desired strength
    private val amplitude = 255

    // the length of the vibration
    private val duration = 1000L //millis

    // index into the timings array at which to repeat, or -1 if you don't want to repeat.
    private var repeat = 0

    private fun getVibrator(context: Context): android.os.Vibrator {
        // VibratorManager only exists from API 31 (S), so older releases get the vibrator directly
        // as a system service.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator
        }
    }

    fun start() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // With repeat 0 the single 1000 ms step loops from index 0, so vibration runs until
            // stop() cancels it.
            val vibe = VibrationEffect.createWaveform(
                // each timing in ms paired with the amplitude at the same index
                longArrayOf(duration),
                intArrayOf(amplitude),
                repeat
            )

            vibrator.vibrate(vibe)

        } else {

            // The leading 0 means no off delay, so vibration begins at once.
            val timings = longArrayOf(
                // OFF for ms, ON for ms, etc...
                0,
                duration,
            )

            vibrator.vibrate(
                // OFF for ms, ON for ms, etc...
                timings,
                repeat
            )
        }
    }

    fun stop() {
        vibrator.cancel()
    }
}
