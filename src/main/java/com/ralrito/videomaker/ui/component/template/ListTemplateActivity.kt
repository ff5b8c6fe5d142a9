/*
 * Shows the template list screen. setupViews puts a TemplateAdapter on the recycler view, observes
 * the HomeViewModel's templates LiveData and then starts loadTemplates in the view model's scope.
 * Clicks and adapter events go to ListTemplateCallback instances, each told apart by an integer.
 * Back navigation returns RESULT_OK with an empty Intent.
 */
package com.ralrito.videomaker.ui.component.template

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.ralrito.videomaker.R
import com.ralrito.videomaker.ui.component.main.HomeViewModel
import com.ralrito.videomaker.ui.component.stickers.model.TemplateModel
import kotlinx.coroutines.launch
import m4.PermissionResultHandler
import ads.AdManager
import q3.LiveDataObserver
import extensions.click as setClick
import s3.TemplateAdapter
import v4.ListTemplateCallback
import v4.PermissionCallback
import databinding.ActivityListTemplateBinding
import permission.PermissionRationaleDialog

class ListTemplateActivity() : Hilt_ListTemplateActivity<ActivityListTemplateBinding>() {
    var templateAdapter: TemplateAdapter? = null
    val templateList: ArrayList<Any> = arrayListOf()
    val viewModel: HomeViewModel by viewModels()
    var template: TemplateModel? = null
    var loadingState: PermissionRationaleDialog? = null

    /*permission*/
    val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultHandler(this, 1))

    override fun getLayoutId(): Int = R.layout.activity_list_template

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result must be set before super finishes the activity, or the caller gets the
        // default RESULT_CANCELED.
        setResult(RESULT_OK, Intent())
        super.onBackPressed()
    }

    override fun setupViews() {
        templateAdapter = TemplateAdapter(ListTemplateCallback(this, 0), 3)
        binding.rvTemplate.apply {
            adapter = templateAdapter
        }
        viewModel.templates.observe(this, LiveDataObserver(ListTemplateCallback(this, 1), 6))
        // viewModelScope ties the load to the view model rather than to this activity, so the load
        // keeps running across a configuration change. Each call to setupViews starts another
        // load.
        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.loadTemplates()
        }
        binding.tvTryAgain.setClick(ListTemplateCallback(this, 2))
        AdManager.init(this)
    }

    override fun setupListeners() {
        binding.imgBack.setClick(ListTemplateCallback(this, 3))
    }

    fun requestPermissions() {
        AdManager.requestPermissions(this, PermissionCallback(this, 3))
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
