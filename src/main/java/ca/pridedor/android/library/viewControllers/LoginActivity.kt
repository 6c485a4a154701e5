package ca.pridedor.android.library.viewControllers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.RetrofitFactory
import api.calls.JsonFetchJob
import api.calls.KeyboardVisibilityListener
import api.calls.LoginRequestCoroutine
import api.calls.ProfileFetcher
import app.auth.ApiService
import app.auth.SessionManager
import app.dashboard2.LoginCallbacks
import app.dashboard2.LoginFragment
import app.network.ApiClientHolder
import app.tagfilter.LoadingDialogFragment
import app.ui.LoginEntranceAnimation
import app.util.ViewUtils
import ca.pridedor.android.library.databinding.ActivityLoginBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The sign-in screen: hosts LoginFragment (sign in, register, reset password, continue as guest) and runs the
 * steps after a sign-in (profile, liked ids, feed) before the dashboard opens.
 */
class LoginActivity : AppCompatActivity(), LoginCallbacks {
    @JvmField var binding: ActivityLoginBinding? = null
    @JvmField var loadingDialog: LoadingDialogFragment? = null
    @JvmField var loginFragment: LoginFragment? = null
    @JvmField var currentFragment: Fragment? = null

    // the register form's values, kept while RegisteringFragment waits for the reply and handed back to the form
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var email: String? = null
    @JvmField var username: String? = null
    /** Opened to register (go2register): the form goes back to the register fields. */
    @JvmField var startAtSecondScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        startAtSecondScreen = intent.getBooleanExtra("go2register", false)
        if (savedInstanceState == null) {
            val fragment = LoginFragment()
            // go2register (first run, guest prompts) opens the register form
            fragment.arguments = Bundle().apply { putInt("START_SCREEN", if (startAtSecondScreen) 1 else 0) }
            loginFragment = fragment
            currentFragment = fragment
            supportFragmentManager.beginTransaction().replace(binding.fragmentController.id, fragment).commit()
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this, binding.root))
        binding.root.post(LoginEntranceAnimation(this, intent.getBooleanExtra("start_from_first_run", false)))
    }

    private fun api(): ApiService {
        val retrofit = ApiClientHolder.retrofit ?: RetrofitFactory.create(
            ViewUtils.baseUrl(),
            ViewUtils.wrapClient(
                ApiClientHolder.newClientBuilder(this).connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build()
            )
        ).also { ApiClientHolder.retrofit = it }
        return retrofit.create(ApiService::class.java)
    }

    /** Loads the signed-in user's profile and stores it, then runs next. */
    fun fetchProfile(next: () -> Unit) {
        val job = ProfileFetcher(api(), this, SessionManager.getInstance(), next)
        lifecycleScope.launch(Dispatchers.IO) { job.run() }
    }

    /** Loads the ids of the items the user liked and hands them (JSON text) to next. */
    fun fetchLikedIds(next: (Any?) -> Unit) {
        val job = JsonFetchJob(api(), this, SessionManager.getInstance(), next)
        lifecycleScope.launch(Dispatchers.IO) { job.run() }
    }

    /** Loads the feed (the open feed for a guest when open is true) and hands it to next. */
    fun loadFeed(open: Boolean, next: (Any?) -> Any?) {
        val api = api()
        lifecycleScope.launch(Dispatchers.IO) { LoginRequestCoroutine(open, api, this@LoginActivity, SessionManager.getInstance(), next) }
    }

    companion object {
        @JvmField val DEFAULT_CODE = 0
    }
}
