/*
 * Counts the splash ad's timeout down each second, updating the seconds and skip-label states,
 * then calls onFinish.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.valnora.geography.model.SplashAdData
import kotlinx.coroutines.delay

suspend fun runSplashCountdown(
    adData: SplashAdData,
    secondsLeft: MutableState<Long>,
    labelState: MutableState<String>,
    skipAd: String,
    onFinish: () -> Unit
) {
    // TimeOut is seconds; empty or non-numeric falls back to 5.
    val timeOutMillis = if (adData.TimeOut.isNotEmpty()) {
        try {
            adData.TimeOut.toLong() * 1000L
        } catch (e: NumberFormatException) {
            // 处理 TimeOut 不是数字的情况
            println("Invalid timeout value: ${adData.TimeOut}")
            5000L
        }
    } else {
        5000L
    }

    var remaining = timeOutMillis / 1000L
    // TimeOut "3" shows 3, 2, 1 a second apart, then onFinish runs about 4 s in.
    while (remaining > 0L) {
        delay(1000L)
        secondsLeft.value = remaining
        labelState.value = "$skipAd ($remaining)"
        remaining--
    }
    delay(1000L)
    onFinish()
}
