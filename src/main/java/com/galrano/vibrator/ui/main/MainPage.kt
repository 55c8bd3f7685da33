/*
 * Splits one boolean callback into the separate start and stop callbacks that MainPageContent
 * takes.
 */
package com.galrano.vibrator.ui.main

import androidx.compose.runtime.Composable

@Composable
fun MainPage(
    setVibrating: (isVibrating: Boolean) -> Unit,
) {
    MainPageContent(
        { setVibrating(true) },
        { setVibrating(false) },
    )
}
