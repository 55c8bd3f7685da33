/*
 * Shows the Compose main page and turns its on/off callback into start or stop calls on a Vibrator
 * built from this activity.
 */
package com.galrano.vibrator

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.galrano.vibrator.ui.main.MainPage
import com.galrano.vibrator.util.Vibrator

class MainActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            MainPage(::setVibrating)
        }
    }

    private fun setVibrating(isVibrating: Boolean) {
        // A new Vibrator is built on every call, so no instance is kept between a start and a
        // later stop.
        val vibrator = Vibrator(this)

        if (isVibrating) {
            vibrator.start()
        } else {
            vibrator.stop()
        }
    }
}
