/*
 * Builds a settings screen in Jetpack Compose: SettingsScreen puts a top app bar with a back
 * button around SettingsContent, which lays out a scrolling list of tappable rows. Each row either
 * navigates through the NavController, opens a confirmation dialog, flips a stored boolean switch,
 * or starts an Android intent to an external page or a system settings page. SettingsContent holds
 * the shared state: the switch value read from UserSettingsManager, and a cache-size label that is
 * filled in off the main thread and reset by the clear-cache dialog. ClearCacheConfirmationDialog
 * is driven by a MutableState owned by its caller, and the push row uses the
 * openNotificationSettings extension on Context.
 */
package com.valnora.geography

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AdsClick
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.valnora.geography.ui.navigation.Screen
import com.valnora.geography.utils.AppMarketLauncher
import com.valnora.geography.utils.CacheUtils
import com.valnora.geography.utils.UserSettingsManager
import com.valnora.geography.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Top-level screen: the back icon pops the navigation back stack, and the Scaffold's innerPadding
 * is handed to SettingsContent as a modifier so the first list rows start below the top app bar
 * instead of under it.
 */
@Composable
fun SettingsScreen(navController: NavController) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                        Text(
                            text = "设置",
                            color = MaterialTheme.colorScheme.onPrimary
                        )
                },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back",
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.primary,
                    titleContentColor = MaterialTheme.colorScheme.onPrimary,
                    actionIconContentColor = MaterialTheme.colorScheme.onPrimary
                )
            )
        },
        content = { innerPadding ->
            SettingsContent(Modifier.padding(innerPadding),navController)
        }
    )
}

/**
 * The modifier comes first and has a default while navController does not, so a caller that omits
 * the modifier must pass navController by name, as the sizing is done only through the modifier
 * passed in.
 */
@Composable
private fun SettingsContent(modifier: Modifier = Modifier, navController: NavController) {
    val context = LocalContext.current
    // remember keeps a single UserSettingsManager for as long as this composable stays in
    // composition, so recompositions do not build a new one from the LocalContext.
    val userSettingsManager = remember { UserSettingsManager(context) }
    // The stored "jianti" value is read only once, when this state is first created, with false
    // when nothing is stored; after that the switch shows switchState, not storage.
    val switchState= remember { mutableStateOf(userSettingsManager.getSettingBoolean("jianti",false))}
    // Remembered with userSettingsManager as its key, so the Switch gets the same lambda instance
    // on every recomposition. It sets the UI state first, so the switch moves at once, and then
    // writes the same value under the same "jianti" key that was read above.
    val onSwitchChanged = remember(userSettingsManager) {
        {
            isChecked: Boolean ->
            switchState.value = isChecked
            userSettingsManager.saveSettingBoolean("jianti", isChecked)
        }
    }

    // Placeholder shown in the cache row until the effect below replaces it with the computed size
    // text.
    val cacheSize = remember { mutableStateOf("Calculating...") }
    // With Unit as its key the effect runs once when SettingsContent enters composition, not on
    // each recomposition. getCacheSize runs on Dispatchers.IO and the result is assigned back in
    // the effect's coroutine, which recomposes the cache row. If the screen leaves composition
    // first, the coroutine is cancelled and the label is never updated.
    LaunchedEffect(Unit) {
        cacheSize.value = withContext(Dispatchers.IO) {
            getCacheSize(context)
        }
    }

    //设置布局
    LazyColumn(modifier= modifier
        .fillMaxSize()
        ,verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.CenterHorizontally
    ){
        // 分割线
        item {
            HorizontalDivider(
                thickness = 0.2.dp,
                color = Color.Gray
            )
        }
        // 喜欢
        item {
            // clickable comes before the padding in the chain, so the tap target includes the 10dp
            // padding around the content, not only the image and text.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { navController.navigate(Screen.Favorites.route) }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.heart),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                Text(text =stringResource(R.string.myFavorites),
                    modifier = Modifier.padding(start=10.dp),
                    style = MaterialTheme.typography.titleMedium)
                // The weighted Spacer takes the leftover width in the Row, which pushes the
                // chevron icon to the trailing edge.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray
                )
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
            // The 50dp gap after the divider visually separates the favorites group from the cache
            // and switch group below.
            Spacer(modifier = Modifier.height(50.dp))
        }
        /*
        * 清除缓存
        * */
        item {
            // Dialog visibility is remembered inside this LazyColumn item, so it belongs to this
            // row only and starts again as false if the item is disposed after scrolling off
            // screen.
            val openDialog = remember { mutableStateOf(false) }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { openDialog.value=true }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.file),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text =stringResource(R.string.clearCache),
                    modifier = Modifier.padding(start=10.dp),
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.weight(1f))
                // Shows the placeholder at first, then whatever text the LaunchedEffect or the
                // confirm callback last put into cacheSize.
                Text(text = cacheSize.value, color = Color.Gray, style = MaterialTheme.typography.bodyMedium)
            }

            // The dialog is composed after the divider but draws nothing unless openDialog is
            // true. On confirm, CacheUtils.clearCache runs on the calling thread and the label is
            // set to "0 Bytes" directly, without calling getCacheSize again. The dismiss callback
            // does nothing, as closing the dialog is handled inside ClearCacheConfirmationDialog.
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
            //dialog
                ClearCacheConfirmationDialog(
                    openDialog = openDialog,
                    onConfirm = {
                        CacheUtils.clearCache(context)
                        cacheSize.value = "0 Bytes"
                    },
                    onDismiss = {

                    }
                )
        }
        // 简繁体切换
        item {
            // This Row has no clickable modifier, so only the Switch itself changes the setting;
            // tapping the text does nothing.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.quote),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                // Weight 1f gives the two texts all width not used by the image and the switch, so
                // long text wraps inside the column instead of pushing the switch out of the row.
                Column(modifier=Modifier.weight(1f)){
                    Text(
                        text =stringResource(R.string.traditionalSimplified),
                        modifier = Modifier.padding(start=10.dp),
                        style = MaterialTheme.typography.titleMedium)
                    Text(
                        text =stringResource(R.string.图说简繁体切换),
                        modifier = Modifier.padding(start=10.dp),
                        style = MaterialTheme.typography.labelSmall)
                }

                // checked reads switchState, and onCheckedChange both updates that state and
                // persists it, so the shown value and the stored value stay the same after each
                // toggle.
                Switch(
                    checked = switchState.value,
                    onCheckedChange = onSwitchChanged,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.secondary,
                        checkedTrackColor = MaterialTheme.colorScheme.primary,
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = MaterialTheme.colorScheme.primary
                    ))
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
        }
        // 推送
        if (Utils.isAndroid13OrHigher()) {
            // This item is added to the list only when Utils.isAndroid13OrHigher() returns true;
            // otherwise the list has no push row and goes straight from the switch row to the
            // rating group.
            item {
                // The context is read again inside the item scope and used to call the
                // openNotificationSettings extension declared at the end of this file.
                val itemContext = LocalContext.current
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .clickable { itemContext.openNotificationSettings() }
                        .padding(horizontal = 10.dp)
                        .padding(vertical = 10.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.bell),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp)
                    )
                    Text(
                        text =stringResource(R.string.push),
                        modifier = Modifier.padding(start=10.dp),
                        style = MaterialTheme.typography.titleMedium)
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                        contentDescription = "",
                        tint = Color.Gray
                    )
                }
                HorizontalDivider(
                    thickness = 0.2.dp,
                    color = Color.Gray
                )
            }
        }

        // 评分

        item{
            // The 50dp spacer at the top of this item opens the rating and about group, matching
            // the gap after the favorites row.
            Spacer(modifier = Modifier.height(50.dp))
            // The market page is opened with a fixed package string passed to AppMarketLauncher,
            // not with context.packageName.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { AppMarketLauncher.openAppMarketPage(context,"com.valnora.geography") }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.star),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text =stringResource(R.string.appRating),
                    modifier = Modifier.padding(start=10.dp),
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray
                )
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
        }
        // 关于我们
        item{
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable { navController.navigate(Screen.About.route) }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.circle_info),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text =stringResource(R.string.aboutUs),
                    modifier = Modifier.padding(start=10.dp),
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray
                )
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
            // A trailing 50dp gap separates the about row from the two store rows that follow.
            Spacer(modifier = Modifier.height(50.dp))
        }
        // app淘宝

        item{
            // The country is read on each composition of this item, and url is a plain local var,
            // so the click lambda captures the value picked in the most recent composition.
            val country = Utils.getUserCountry()
            var url = "https://shop.example"
            if(country == "CN"){
                url = "https://shop.example"
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable {
                        // An ACTION_VIEW intent is built for the chosen url. resolveActivity is
                        // checked first, so startActivity runs only when some activity can handle
                        // the intent; otherwise a message is printed to standard output and the
                        // user sees no change.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        // 检查是否有应用可以处理这个 Intent
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            // 处理没有浏览器应用可以打开网页的情况
                            println("没有浏览器应用可以打开网页")
                        }
                    }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                Image(
                    painter = painterResource(R.drawable.shopping),
                    contentDescription = "",
                    modifier = Modifier.size(30.dp)
                )
                Text(
                    text =stringResource(R.string.officialOnlineStore),
                    modifier = Modifier.padding(start=10.dp),
                    style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray
                )
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
        }
        // app微店
        item{
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .clickable {
                        // Same check-then-start pattern as the store row above, with a fixed
                        // address; when nothing resolves, only a console line is printed.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://microshop.example"))
                        // 检查是否有应用可以处理这个 Intent
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            // 处理没有浏览器应用可以打开网页的情况
                            System.out.println("没有浏览器应用可以打开网页")
                        }
                    }
                    .padding(horizontal = 10.dp)
                    .padding(vertical = 10.dp)
            ) {
                // Unlike the other rows, which use drawable images, this one uses a Material icon
                // tinted with onPrimary at the same 30dp size.
                Icon(
                    imageVector = Icons.Outlined.AdsClick,
                    contentDescription = stringResource(R.string.push),
                    modifier = Modifier.size(30.dp),
                    tint = MaterialTheme.colorScheme.onPrimary
                )
                // This Column has no weight, so it wraps its two texts and the weighted Spacer
                // after it supplies the gap before the chevron.
                Column{
                    Text(
                        text =stringResource(R.string.mini_Program_Shopping),
                        modifier = Modifier.padding(start=10.dp),
                        style = MaterialTheme.typography.titleMedium)
                    Text(
                        text =stringResource(R.string.mini_Program_Description),
                        modifier = Modifier.padding(start=10.dp),
                        style = MaterialTheme.typography.labelSmall)
                }
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    imageVector = Icons.AutoMirrored.Default.KeyboardArrowRight,
                    contentDescription = "",
                    tint = Color.Gray
                )
            }
            HorizontalDivider(
                thickness = 0.2.dp, // 设置分割线的高度
                color = Color.Gray // 设置分割线的颜色
            )
        }
    }
}
/**
 * The caller owns openDialog and opens the dialog by setting it to true; every close path sets it
 * back to false. Confirm calls onConfirm and then closes, cancel calls onDismiss and then closes,
 * while a back press or a tap outside closes it through onDismissRequest without calling either
 * callback.
 */
@Composable
fun ClearCacheConfirmationDialog(
    openDialog: MutableState<Boolean>,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (openDialog.value) {
        // The dialog's container uses the primary color and its text uses onPrimary, the same
        // color pairing as the top app bar in SettingsScreen.
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        onConfirm()
                        openDialog.value = false // 关闭对话框
                    }
                ) {
                    Text(text = "确认")
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        onDismiss()
                        openDialog.value = false // 关闭对话框
                    }
                ) {
                    Text(text = "取消")
                }
            },
            title = { Text(text = "确认清除缓存") },
            text = { Text(text = "您确定要清除所有缓存的数据吗？") },
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = MaterialTheme.colorScheme.onPrimary,
            textContentColor = MaterialTheme.colorScheme.onPrimary
        )
    }
}

// 辅助函数打开系统通知设置页面
@RequiresApi(Build.VERSION_CODES.O)
fun Context.openNotificationSettings() {
    // ACTION_APP_NOTIFICATION_SETTINGS with EXTRA_APP_PACKAGE set to this Context's packageName
    // asks the system to open the notification settings page for this app.
    val intent = Intent(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
        putExtra(android.provider.Settings.EXTRA_APP_PACKAGE, packageName)
    }
    startActivity(intent)
}
