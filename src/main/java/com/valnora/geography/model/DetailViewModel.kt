/*
 * Fetches one album's pictures when the view model is created and exposes the list, a loading flag
 * and an error message as state flows. loadPictures picks the endpoint path from jianti. On
 * success it publishes the list and clears the error; on any exception it keeps the previous list
 * and publishes the message.
 */
package com.valnora.geography.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.valnora.geography.network.PictureRetrofitClient

// 定义ViewModel
class DetailViewModel(private val albumId: String,private val jianti: Boolean) : ViewModel() {
    // 使用StateFlow存储图片列表
    private val _pictures = MutableStateFlow<List<Picture>>(emptyList())
    val pictures: StateFlow<List<Picture>> = _pictures
    // 添加加载状态和错误信息
    private val _isLoading = MutableStateFlow(true)
    /**
     * Starts true, so observers see loading until the first fetch ends.
     */
    val isLoading: StateFlow<Boolean> = _isLoading

    private val _error = MutableStateFlow<String?>(null)
    /**
     * Null after a failure is possible too, since an exception's message can be null.
     */
    val error: StateFlow<String?> = _error

    // 在init中开始加载数据
    init {
        loadPictures()
    }

    fun loadPictures() {
        viewModelScope.launch {
            // True selects the albums path, false the album path; albumId is sent with either.
            val path = if(jianti) "jiekou/albums/" else "jiekou/album/"
            try {
                val response = PictureRetrofitClient.pictureApiService.getPictures(path, albumId)
                _pictures.value = response.picture
                _isLoading.value = false
                _error.value = null
            } catch (e: Exception) {
                // 打印并记录错误信息
                e.printStackTrace()
                // Both branches clear loading, so a failed fetch does not leave the flag set.
                _isLoading.value = false
                _error.value = e.message
            }
        }
    }
}
