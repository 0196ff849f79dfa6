/*
 * Holds four composable lambdas that draw the icons of a web view toolbar's close, back, forward
 * and refresh buttons. Because they are vals of an object, each lambda is created once, and the
 * same instance is passed on every recomposition. Each reads MaterialTheme only when it runs, so
 * it takes the colour of the theme around the button it sits in.
 */
package com.valnora.geography.network

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronLeft
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Icon contents of the web view toolbar buttons
object ComposableSingletonsWebViewScreen {
    /**
     * Each button icon is 30dp and tinted with the theme's onPrimary colour. Keep the four in step
     * so the toolbar buttons match. The contentDescription is the label that screen readers
     * announce.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close, contentDescription = "Close", modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    /**
     * internal, like the other three, so only code in the same module can use it.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChevronLeft, contentDescription = "Back",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    internal val forwardIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.ChevronRight, contentDescription = "Forward",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }

    internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Refresh, contentDescription = "Refresh",
            modifier = Modifier.size(30.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
