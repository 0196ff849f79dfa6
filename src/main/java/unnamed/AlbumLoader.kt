/*
 * Reloads the album list from page 1, replacing the holder's cache and saving it as JSON in shared
 * preferences; on success page ends at 2, on any failure the error flag is set, and loading is
 * always cleared.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson

suspend fun loadAlbum(isMains: Boolean, holder: CacheHolder) {
    val loading = holder.loading
    val albumList = holder.cache
    val context = holder.context

    try {
        val api = if (isMains) "jiekou/mains/" else "jiekou/main/"
        try {
            holder.page = 1
            albumList.value = RetrofitHolder.service.value.fetchAlbums(api, holder.page.toString()).album
            // 缓存数据
            val sharedPrefs = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE)
            val editor = sharedPrefs.edit()
            editor.putString("album_cache", Gson().toJson(albumList.value))
            editor.apply()
            holder.page++
        } catch (e: Exception) {
            println("Error: ${e.message}")
            holder.error.value = true
        }
    } finally {
        loading.value = false
    }
}
