package factories

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralrito.videomaker.data.network.ApiClient
import com.ralrito.videomaker.data.network.service.ApiService

/**
 * The Hilt_* screens' view-model factory. A view model whose constructor takes dependencies gets
 * them built here (the application context, the API client, a repository interface's Impl, or a
 * class built the same way from its constructor);
 * one without goes to the activity's own factory.
 */
object HiltViewModelFactory {
    @JvmStatic
    fun getActivityFactory(activity: ComponentActivity, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.constructors.any { it.parameterCount == 0 }) return delegate.create(modelClass, extras)
                return modelClass.cast(build(modelClass, activity.applicationContext))!!
            }
        }

    private fun build(type: Class<*>, context: Context): Any {
        if (type.isAssignableFrom(Context::class.java)) return context
        if (type == ApiService::class.java) return ApiClient.apiService(context)
        // a repository interface is bound to its implementation, named as Hilt's modules would
        if (type.isInterface) return build(Class.forName(type.name + "Impl"), context)
        val constructor = type.constructors.single()
        return constructor.newInstance(*constructor.parameterTypes.map { build(it, context) }.toTypedArray())
    }
}
