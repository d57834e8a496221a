/*
 * Builds the settings screen by giving each row of the bound layout a click handler that closes
 * the screen, opens another activity, clears the cache or shows a dialog. The language row
 * inflates a dialog whose RecyclerView uses the nested adapter to track one selected index, and
 * pressing OK reads that index back from the adapter before dismissing. The cache-size tip is
 * filled in once when the view is set up and refreshed after every clear.
 */
package com.ralnevel.downloader.activity

import android.content.Context
import android.view.View
import com.ralnevel.downloader.R
import com.ralnevel.downloader.databinding.ActivitySettingsBinding
import com.ralnevel.downloader.databinding.DialogLanguageBinding
import com.ralnevel.downloader.databinding.RecyclerLanguageBinding
import com.ralnevel.downloader.utils.CacheDataManager
import com.ralnevel.downloader.utils.DataUtils
import com.ralnevel.downloader.utils.DialogUtils
import com.ralnevel.downloader.utils.GoActivityUtil
import com.ralnevel.downloader.viewModel.MainViewModel
import com.evbenor.basiclibrary.base.activity.BaseActivity
import com.evbenor.basiclibrary.extend.click
import com.evbenor.ui.dialog.AlertDialog
import com.evbenor.ui.recyclerview.adapter.CommonRecyclerAdapter
import com.evbenor.ui.recyclerview.adapter.ViewHolder
import com.evbenor.ui.utils.ToastUtils

class SettingsActivity(private val layoutId: Int = R.layout.activity_settings) :
    BaseActivity<ActivitySettingsBinding, MainViewModel>() {
    /**
     * Returns the layout id passed to the constructor, which defaults to
     * R.layout.activity_settings when no argument is given.
     */
    override fun getLayoutId() = layoutId
    override fun initView() {
        mBinding.ivReturn.click {
            finish()
        }
        mBinding.scNotify.setOnCheckedChangeListener { _, _ ->
        }
        mBinding.clLanguage.click {
            val dialogVB = DialogLanguageBinding.bind(View.inflate(this, R.layout.dialog_language, null))
            // The order of this list fixes each language's index, so the adapter's position 0 is
            // English and position 5 is Russian.
            val list = listOf(
                getString(R.string.language_english),
                getString(R.string.language_simplified),
                getString(R.string.language_traditional),
                getString(R.string.language_spanish),
                getString(R.string.language_french),
                getString(R.string.language_russian)
            )
            // A new adapter is built each time the dialog opens, so the selection starts again at
            // index 0 rather than at the previous choice.
            val adapter = LanguageSelectAdapter(this, list)
            dialogVB.recyclerview.adapter = adapter
            AlertDialog.Builder(this, R.style.myDialog)
                .setContentView(dialogVB.root)
                .addOnClickListener(R.id.st_ok) {
                    // Reads the adapter's position when OK is pressed, which is the index of the
                    // row whose radio button was clicked last.
                    ToastUtils.showShort(adapter.position.toString())
                    it?.dismiss()
                }
                .addDefaultAnimation()
                .setFullWidth()
                .show()

        }
        mBinding.clGive.click {
            GoActivityUtil.gotoActivity(this, GiveActivity::class.java)
        }
        //清除缓存
        mBinding.clClear.click {
            CacheDataManager.clearAllCache(this)
            // The size is read again after clearing, so the tip shows what remains rather than the
            // stale total.
            mBinding.tvClearTip.text = CacheDataManager.getTotalCacheSize(this)
            ToastUtils.showShort(R.string.settings_clear_su)
        }
        //隐私政策
        mBinding.clPrivacy.click {
            GoActivityUtil.gotoActivity(this, PrivacyActivity::class.java)
        }
        //如何下载
        mBinding.clHelp.click {
            DialogUtils.showDialogHow(this, DataUtils.initInterAd(DataUtils.adInterHome,this))
        }
        // Sets the starting tip text once; after this, only the clear handler updates it.
        mBinding.tvClearTip.text = CacheDataManager.getTotalCacheSize(this)
        mBinding.tvVersion.text = getString(R.string.settings_version, "1.1.6", 17)
    }

    /**
     *
     * @desc 多语言Adapter
     */
    private class LanguageSelectAdapter(
        context: Context, data: List<String>, var position: Int = 0
    ) : CommonRecyclerAdapter<String>(
        context, data, R.layout.recycler_language
    ) {

        /**
         * Rebinds one row, and runs again for both rows whenever the selection changes.
         */
        override fun convert(holder: ViewHolder, item: String) {
            val languageVB = RecyclerLanguageBinding.bind(holder.itemView)
            languageVB.rbItem.text = item
            // Set on every bind because recycled rows keep their old checked state, and only the
            // row matching position may show as checked.
            languageVB.rbItem.isChecked = holder.bindingAdapterPosition == position
            // The click reads bindingAdapterPosition when it fires, not when the row is bound, so
            // the index stays correct after rows are recycled.
            languageVB.rbItem.click {
                val oldPosition = position
                position = holder.bindingAdapterPosition
                // Rebinding both the old and the new row keeps a single button checked; for
                // example, with position 0, a click on row 3 rebinds row 0 as unchecked and row 3
                // as checked.
                notifyItemChanged(oldPosition)
                notifyItemChanged(position)
            }
        }
    }
}
