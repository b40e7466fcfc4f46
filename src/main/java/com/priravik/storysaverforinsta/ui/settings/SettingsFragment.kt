/*
 * Runs a settings screen that picks the folder for saved media, shows a changelog, shares the app
 * and sells a one-time upgrade. The start path comes from the arguments in onCreate, is shown by
 * setupViews and is then replaced by any path kept in saved state. Folder changes from the picker
 * or the reset icon go to the host MainActivity through loadPath. Unless the file manager already
 * reports pro, setupBilling makes a BillingProcessor whose init callback sets billingReady, which
 * gates the upgrade click. onDestroyView closes both dialogs and releases the processor.
 */
package com.priravik.storysaverforinsta.ui.settings

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife

import com.priravik.storysaverforinsta.AndroidApplication
import com.priravik.storysaverforinsta.Consts.EXTRA_PATH
import com.priravik.storysaverforinsta.R
import com.priravik.storysaverforinsta.ui.login.LoginActivity
import com.priravik.storysaverforinsta.ui.main.MainActivity

import java.io.File

import unnamed.AppUtils
import unnamed.UnbindableFragment
import yogesh.firzen.filelister.OnFileSelectedListener
import android.support.v7.app.AppCompatActivity
import com.anjlab.android.iab.v3.BillingProcessor
import com.anjlab.android.iab.v3.TransactionDetails

import yogesh.firzen.filelister.FileListerDialog

class SettingsFragment : UnbindableFragment() {
    /**
     * The public Downloads directory with "/StorySave/" appended; the refresh icon resets the path
     * to this value.
     */
    private val defaultPath: String = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).toString() + "/StorySave/"
    /**
     * Filled from the arguments in onCreate, defaulting to "" when the key is absent; it only
     * seeds the path label.
     */
    private var savePath = ""

    @BindView(R.id.toolbar)
    internal lateinit var toolbar: Toolbar

    @BindView(R.id.image_refresh)
    internal lateinit var btnRefresh: ImageView
    @BindView(R.id.text_version)
    internal lateinit var textVersion: TextView
    @BindView(R.id.layChangelog)
    internal lateinit var layChangelog: LinearLayout
    @BindView(R.id.layChooseLocationSaveMedia)
    internal lateinit var layChooseLocationSaveMedia: RelativeLayout
    @BindView(R.id.layShare)
    internal lateinit var layShare: LinearLayout
    @BindView(R.id.layUpgrade)
    internal lateinit var layUpgrade: LinearLayout
    @BindView(R.id.text_path_save_media)
    internal lateinit var tvPathSaveMedia: TextView

    /**
     * The changelog dialog is built on first click and reused afterwards, while fileListerDialog
     * is rebuilt on each click.
     */
    private var dialog: Dialog? = null
    private var fileListerDialog: FileListerDialog? = null
    private var billingReady = false
    private var billingProcessor: BillingProcessor? = null
    private var purchased = false


    /**
     * ButterKnife binds these strings in setupViews, which runs before setupBilling reads
     * LICENSE_KEY; PRODUCT_ID is passed to purchase.
     */
    @BindString(R.string.product_id)
    internal lateinit var PRODUCT_ID: String
    @BindString(R.string.in_app_id)
    internal lateinit var LICENSE_KEY: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come first: the lateinit views read below are only set once ButterKnife.bind runs
        // inside setupViews.
        setupViews(view)

        // A kept path overrides the one from the arguments that setupViews just showed; any
        // failure leaves that earlier text in place.
        if (savedInstanceState != null && !savedInstanceState.isEmpty) {
            try {
                tvPathSaveMedia.text = savedInstanceState.getString(EXTRA_PATH)
            } catch (ignored: Exception) {
            }

        }

        // With no context this counts as not purchased, so billing is still set up.
        purchased = context?.let { AndroidApplication[it].getFileManager().isPro() } ?: false
        if (purchased) {
            layUpgrade.visibility = View.GONE
        } else {
            setupBilling()
        }
    }

    fun setupViews(view: View) {
        // The unbinder is handed to UnbindableFragment.
        val unbinder = ButterKnife.bind(this, view)
        setUnbinder(unbinder)
        setupToolbar()
        tvPathSaveMedia.text = savePath
        textVersion.text = "1.1.0"

        layChangelog.setOnClickListener {
            if (dialog == null)
                dialog = AppUtils.createChangelogDialog(context!!)
            dialog!!.show()
        }
        layShare.setOnClickListener { AppUtils.shareApp(activity!!) }
        layUpgrade.setOnClickListener {
            // billingReady turns true only in the onBillingInitialized() callback passed in setupBilling.
            if (!billingReady) {
                Toast.makeText(activity, getString(R.string.billing_not_initialized), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (billingProcessor != null)
                billingProcessor!!.purchase(activity, PRODUCT_ID)
        }
        layChooseLocationSaveMedia.setOnClickListener {
            // No second picker opens while the existing one's isShowing() returns true.
            if (fileListerDialog != null && fileListerDialog!!.isShowing())
                return@setOnClickListener
            // The picker opens at whatever path the label shows, so a previous choice becomes the
            // next start folder.
            fileListerDialog = FileListerDialog.createFileListerDialog(context!!)
            fileListerDialog!!.setFileFilter(FileListerDialog.FILE_FILTER.DIRECTORY_ONLY)
            fileListerDialog!!.setDefaultDir(tvPathSaveMedia.text.toString())
            fileListerDialog!!.setOnFileSelectedListener(object : OnFileSelectedListener {
                // The host reloads the new folder before the label changes; the cast fails if the
                // host is not MainActivity.
                override fun onFileSelected(file: File?, path: String) {
                    (activity as MainActivity).loadPath(path)
                    tvPathSaveMedia.text = path
                }
            })
            fileListerDialog!!.show()
        }
        btnRefresh.setOnClickListener {
            tvPathSaveMedia.text = defaultPath
            (activity as MainActivity).loadPath(defaultPath)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments
        // Arguments are required, so a fragment made without newInstance throws here.
        savePath = bundle!!.getString(EXTRA_PATH, "")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the label, not savePath, so a folder picked in this session survives recreation.
        outState.putString(EXTRA_PATH, tvPathSaveMedia.text.toString())
    }

    private fun setupToolbar() {
        val act = activity as AppCompatActivity
        act.setSupportActionBar(toolbar)
        toolbar.setTitle(getString(R.string.nav_settings))
        act.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater?) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items added by the activity's menu, leaving only the home arrow.
        menu.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The home arrow acts as back, but the method still returns super's result instead of
        // true.
        if (id == android.R.id.home) {
            activity!!.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed before the view goes away so no dialog window outlives it.
        if (dialog != null)
            dialog!!.dismiss()
        if (fileListerDialog != null)
            fileListerDialog!!.dismiss()
        if (billingProcessor != null)
            // Releasing here means a rebuilt view starts with billingReady from the old processor
            // until a new one is made in onViewCreated.
            billingProcessor!!.release()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result goes to super when billingProcessor is null or when its handleActivityResult(...) returns false.
        if (billingProcessor == null || !billingProcessor!!.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupBilling() {
        BillingProcessor.isIabServiceAvailable(activity)
        billingProcessor = BillingProcessor(activity, LICENSE_KEY, null, object : BillingProcessor.IBillingHandler {
            // Marks pro in the file manager, hides the upgrade row, then finishes the activity and
            // starts LoginActivity; exceptions are swallowed, such as getString throwing when the
            // fragment is no longer attached.
            override fun onProductPurchased(productId: String, details: TransactionDetails?) {
                try {
                    context?.let { AndroidApplication[it].getFileManager().setPro() }
                    Toast.makeText(activity, getString(R.string.thanks_for_purchase), Toast.LENGTH_LONG).show()
                    layUpgrade.visibility = View.GONE
                    activity!!.finish()
                    startActivity(Intent(activity, LoginActivity::class.java))
                } catch (e: Exception) {
                }

            }

            override fun onBillingError(errorCode: Int, error: Throwable?) {
                try {
                    // An errorCode of 1 shows billing_canceled; any other code shows
                    // billing_error.
                    Toast.makeText(activity, getString(if (errorCode == 1) R.string.billing_canceled else R.string.billing_error), Toast.LENGTH_SHORT).show()
                } catch (e: RuntimeException) {
                }

            }

            override fun onPurchaseHistoryRestored() {}
            override fun onBillingInitialized() {
                billingReady = true
            }
        })
    }

    companion object {

        /**
         * Stores the path under EXTRA_PATH, the key onCreate requires and onSaveInstanceState
         * reuses.
         */
        fun newInstance(path: String): SettingsFragment {
            val fragment = SettingsFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_PATH, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
