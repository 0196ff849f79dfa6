/*
 * Loads a list of ads from the network into a state flow and picks a random ad not yet shown
 * today. Shown-ad IDs and their dates live in a private preferences file. They are read and pruned
 * once at construction, and rewritten in full by each markAdAsShown call.
 */
package com.valnora.geography.model

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import kotlin.random.Random
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.valnora.geography.network.IPageAdApiService
import com.valnora.geography.network.IPageAdRetrofitClient

class IPageAdViewModel(private val context: Context):ViewModel() {

    /**
     * Declared before _shownAds because its initializer reads these preferences through
     * loadShownAds.
     */
    private val sharedPreferences: SharedPreferences = context.getSharedPreferences("AdPreferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    private val _adData = MutableStateFlow<IPageAdData?>(null)
    val adData: StateFlow<IPageAdData?> = _adData

    private val _viewCount = MutableStateFlow(0)
    val viewCount: StateFlow<Int> = _viewCount

    private val _shownAds = MutableStateFlow<Map<String, LocalDate>>(loadShownAds())
    val shownAds: StateFlow<Map<String, LocalDate>> = _shownAds

    init {
        fetchAds()
    }

    private fun fetchAds() {
        viewModelScope.launch {
            try {
                val retrofit = IPageAdRetrofitClient.retrofit
                val adApi = retrofit.create(IPageAdApiService::class.java)
                val response: IPageAdData = adApi.fetchIPageAds()
                _adData.value = response
            } catch (e: Exception) {
                // On failure adData stays null, so getRandomAd returns null.
                e.printStackTrace()
            }
        }
    }

    // Keeps only the ads shown today; stale entries are removed from the preferences
    private fun loadShownAds(): Map<String, LocalDate> {
        val shownAds = mutableMapOf<String, LocalDate>()
        // Each listed ID keeps its date under its own key, as the ISO string saveShownAds writes.
        val shownAdIds = sharedPreferences.getStringSet("shownAds", emptySet()) ?: emptySet()
        val today = LocalDate.now()
        for (adId in shownAdIds) {
            val dateString = sharedPreferences.getString(adId, null)
            if (dateString != null) {
                val date = LocalDate.parse(dateString)
                if (date == today) {
                    shownAds[adId] = date
                } else {
                    editor.remove(adId).apply()
                }
            }
        }
        // Rewriting the set drops the stale IDs.
        editor.putStringSet("shownAds", shownAds.keys).apply()
        return shownAds
    }

    private fun saveShownAds(shownAds: Map<String, LocalDate>) {
        // This clears every key in the preferences file, so only the given map's entries remain.
        editor.clear().apply()
        for ((adId, date) in shownAds) {
            editor.putString(adId, date.toString()).apply()
        }
        editor.putStringSet("shownAds", shownAds.keys).apply()
    }

    fun getRandomAd(): Ad? {
        return _adData.value?.ad?.let { ads ->
            val shownAdIds = _shownAds.value.filterValues { it == LocalDate.now() }.keys
            val availableAds = ads.filter { it.id !in shownAdIds }
            if (availableAds.isNotEmpty()) {
                // Example: with three ads and one shown today, each of the other two has an equal
                // chance; once all are shown, the result is null.
                availableAds[Random.nextInt(availableAds.size)]
            } else {
                null
            }
        }
    }

    // 增加浏览次数的方法
    fun incrementViewCount() {
        // The count lives only in memory.
        _viewCount.value += 1
    }

    // 标记广告为已展示的方法
    fun markAdAsShown(adId: String) {
        // A new map is assigned because StateFlow emits only when the value changes by equality.
        val updatedShownAds = _shownAds.value.toMutableMap()
        updatedShownAds[adId] = LocalDate.now()
        _shownAds.value = updatedShownAds
        saveShownAds(updatedShownAds)
    }
}
