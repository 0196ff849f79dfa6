package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

// Density 包装类，所有 Density 成员都委托给 delegate，另附一把可挂起获取的锁
class SynchronizedDensity(private val delegate: Density) : Density by delegate {
    private val mutex = Mutex()

    // 挂起直到获取锁
    suspend fun acquireLock() {
        mutex.lock()
    }

    /**
     * Does nothing when the mutex is free, so extra calls do not throw, even when another call
     * frees it between the check and the unlock.
     */
    fun releaseLock() {
        if (mutex.isLocked) {
            try {
                mutex.unlock()
            } catch (e: IllegalStateException) {
            }
        }
    }
}
