/*
 * Supplies one composable label for an agree button, using the Material Text with the Material 3
 * titleMedium style.
 */
package com.valnora.geography

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class ComposableSingletonsPrivacyScreen {
    companion object {
        //Agree Button
        @JvmField
        val agreeButton: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.agree),
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .padding(horizontal = 30.dp),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
