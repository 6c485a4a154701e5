package app.support

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * A pull to refresh asks the screen to load its content again.
 */
interface RetryListener : SwipeRefreshLayout.OnRefreshListener {
    fun onRetry()

    override fun onRefresh() {
        onRetry()
    }
}
