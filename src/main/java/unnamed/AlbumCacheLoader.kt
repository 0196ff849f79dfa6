/*
 * Fetches the next album page into the holder's cache, saving page 1 as JSON in shared preferences
 * and using the caller's cached list when the request throws; holder.page advances only after a
 * non-empty response.
 */
package unnamed

import android.content.Context
import com.google.gson.Gson

suspend fun loadAlbumCache(isMains: Boolean, holder: CacheHolder, cachedList: List<AlbumItem>?) {
    val loading = holder.loading
    val albumList = holder.cache
    val context = holder.context

    try {
        val api = if (isMains) "jiekou/mains/" else "jiekou/main/"
        try {
            val response = RetrofitHolder.service.value.fetchAlbums(api, holder.page.toString())
            val albums = response.album
            if (albums.isNotEmpty()) {
                // Only page 1 replaces the list and is persisted; later pages are appended.
                if (holder.page == 1) {
                    albumList.value = albums
                    val sharedPrefs = context.getSharedPreferences("app_cache", Context.MODE_PRIVATE)
                    val editor = sharedPrefs.edit()
                    editor.putString("album_cache", Gson().toJson(albumList.value))  // 缓存数据
                    editor.apply()
                } else {
                    albumList.value = albumList.value + albums
                }
                // An empty page leaves page unchanged, so the next call requests it again.
                holder.page++
            } else {
                println("No more data available")
            }
        } catch (e: Exception) {
            println("Error: ${e.message}")
            // 如果加载失败，尝试加载缓存数据
            if (cachedList != null) {
                // The fallback replaces the whole list and leaves holder.page unchanged.
                albumList.value = cachedList
                println("加载失败，使用缓存数据") // 记录使用缓存数据的事件
            } else {
                holder.error.value = true
                println("无网络连接，且无缓存数据") // 记录无缓存数据的事件
            }
        }
    } finally {
        // Runs on success, empty result and failure alike.
        loading.value = false
    }
}
