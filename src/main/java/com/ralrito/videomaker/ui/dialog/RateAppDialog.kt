package com.ralrito.videomaker.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ralrito.videomaker.R
import com.ralrito.videomaker.base_view.BaseBindingDialog
import com.ralrito.videomaker.databinding.RatingDialogBinding

/**
 * The app's rating dialog: stars and "Rate now". Five stars open the app's store page; any rating
 * runs onRated and closes the dialog.
 */
class RateAppDialog(
    context: Context,
    private val showOnly5Star: Boolean,
    private val onRated: () -> Unit
) : BaseBindingDialog<RatingDialogBinding>(context, R.style.ThemeDialog) {

    override fun getLayoutId() = R.layout.dialog_rate_app_new

    override fun setupViews() {
        if (showOnly5Star) binding.simpleRatingBar.rating = 5f
    }

    override fun setupListeners() {
        binding.tvRateNow.setOnClickListener {
            if (binding.simpleRatingBar.rating >= 5f) openStorePage()
            onRated()
            dismiss()
        }
    }

    private fun openStorePage() {
        val page = Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        context.startActivity(Intent(Intent.ACTION_VIEW, page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
