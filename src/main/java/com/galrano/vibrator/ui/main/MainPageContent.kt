/*
 * Draws two stacked full-width buttons, green for start and red for stop, whose taps call the
 * matching callbacks passed in.
 */
package com.galrano.vibrator.ui.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.galrano.vibrator.R

@Composable
fun MainPageContent(
    startVibration: () -> Unit,
    stopVibration: () -> Unit,
) {
    // The first hex byte of each colour is the alpha, and FF makes both colours fully opaque.
    val startGreen = Color(0xFF5D9C59)
    val stopRed = Color(0xFFDF2E38)

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The order of the calls sets the order on screen, so start is on top and stop is below
        // it.
        MainPageButton(stringResource(R.string.vibration_start), startGreen, startVibration)
        MainPageButton(stringResource(R.string.vibration_stop), stopRed, stopVibration)
    }
}

/**
 * The ColumnScope receiver is what gives this function access to weight, so it can only be called
 * inside a Column.
 */
@Composable
private fun ColumnScope.MainPageButton(text: String, color: Color, onClick: () -> Unit) {
    // Both buttons use weight 1, so they share the column's height equally, and the whole coloured
    // box takes taps, not just the text.
    Box(
        Modifier
            .weight(1.0f)
            .fillMaxWidth()
            .background(color)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color.White, fontSize = 40.sp)
    }
}

@Composable
@Preview
private fun PreviewMainPageContent() {
    // The callbacks do nothing, so taps in the preview have no effect.
    MainPageContent({}, {})
}
