/*
 * Holds ready-made composable lambdas for a main screen: the app title, a logo image, a shopping
 * image, a settings-style icon, and the labels for retry and load-more buttons. None of them takes
 * arguments. Each one reads its text, image and colors from resources and the current
 * MaterialTheme when it is invoked, so it has to run inside a composition. The label lambdas have
 * a RowScope receiver, so they can only be called where a RowScope is present.
 */
package com.valnora.geography

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.MoreHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * The class has no instance members, and callers reach every lambda through the class name.
 */
class ComposableSingletonsMainScreen {
    companion object {
        //App Title
        @JvmField
        val appTitle: @Composable () -> Unit = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Limiting the title to one line with an ellipsis means a long app name is cut
                // short with "…" instead of wrapping onto a second line. onPrimary is the theme
                // color for content drawn on the primary color.
                Text(
                    text = stringResource(R.string.app_name),
                    color = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        //Logo
        @JvmField
        val logo: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.ng_logo),
                contentDescription = "Logo",
                modifier = Modifier
                    .height(38.dp)
                    .padding(start = 10.dp)
            )
        }

        //Shopping Icon
        @JvmField
        val shoppingIcon: @Composable () -> Unit = {
            Image(
                painter = painterResource(id = R.drawable.shopping),
                contentDescription = "Download Icon",
                modifier = Modifier
                    .size(30.dp),
                contentScale = ContentScale.Fit
            )
        }

        //Setting Icon
        @JvmField
        val settingIcon: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.MoreHoriz,
                contentDescription = "Settings",
                modifier = Modifier
                    .size(30.dp),
                tint = MaterialTheme.colorScheme.onPrimary
            )
        }

        //Retry Button
        @JvmField
        val retryButton: @Composable RowScope.() -> Unit = {
            androidx.compose.material.Text(
                text = stringResource(id = R.string.error_retry),
                modifier = Modifier
                    .padding(vertical = 0.dp)
                    .padding(horizontal = 20.dp),

                style = MaterialTheme.typography.titleMedium
            )
        }

        /**
         * This shows the same string, padding and style as retryButton. With 0.dp vertical and
         * 20.dp horizontal padding, the label gains 40dp of width and no extra height. For
         * comparison, loadMoreButton's 5dp and 30dp padding adds 10dp of height and 60dp of width.
         */
        @JvmField
        val retryButtonCopy: @Composable RowScope.() -> Unit = {
            androidx.compose.material.Text(
                text = stringResource(id = R.string.error_retry),
                modifier = Modifier
                    .padding(vertical = 0.dp)
                    .padding(horizontal = 20.dp),

                style = MaterialTheme.typography.titleMedium
            )
        }

        //Load More Button
        @JvmField
        val loadMoreButton: @Composable RowScope.() -> Unit = {
            androidx.compose.material.Text(
                text = stringResource(id = R.string.loadMore),
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .padding(horizontal = 30.dp),

                style = MaterialTheme.typography.titleMedium
            )
        }
    }
}
