/*
 * Shows the files attached to a record as a searchable list, uploads files the user picks, and
 * opens downloaded files. FilesVM owns the list, loading, retry, not-allowed and dialog state, and
 * the fragment only renders its LiveData. OpenFileVM reports download progress, toasts and the
 * opened file, and the fragment passes images and other files on to FilesVM to display. The add
 * menu item and the empty-state button both go through showFilePicker. On older Android it asks
 * for storage permission first, and the chosen URIs end in FilesVM.uploadFiles.
 */
package com.telravia.mobile.presentation.main.files

import com.telravia.mobile.presentation.app.toast.ToastMaker
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.observe
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.telravia.core.org.json.viewBindings
import com.telravia.mobile.R
import com.telravia.mobile.databinding.FragmentFilesBinding
import com.telravia.mobile.presentation.App
import com.telravia.mobile.presentation.analytics.model.AnalyticsSceneDesc
import com.telravia.mobile.presentation.app.deprecated.ServiceHelper
import com.telravia.mobile.presentation.app.fragment.setHorizontalNavigationTransitions
import com.telravia.mobile.presentation.app.toast.Toast
import com.telravia.mobile.presentation.contracts.GetDocumentContentsContract
import com.telravia.mobile.presentation.main.customers.detail.CustomerVM
import com.telravia.mobile.presentation.main.orders.detail.delegates.header.OrderHeaderDelegate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FilesFragment :
    Hilt_FilesFragment() {

    @Inject
    lateinit var serviceHelper: ServiceHelper

    @Inject
    lateinit var getDocumentContentsContract : GetDocumentContentsContract

    /**
     * Created once per fragment instance and reused by each new view in onViewCreated, so the view
     * callbacks' !! uses rely on onDestroy, which nulls it, coming after the view is gone.
     */
    var adapter : FileAdapter? = FileAdapter()

    val openFileModel: OpenFileVM by viewModels()

    lateinit var pickDocumentContentsLauncher: ActivityResultLauncher<String>

    override val model : FilesVM by viewModels()

    var binding: FragmentFilesBinding by viewBindings()

    private var requestPermissions: ActivityResultLauncher<Array<String>>? = null

    /**
     * Requires a FilesVM.Args under "args", or the !! throws. For example, a request key equal to
     * CustomerVM.RequestKey.VIEW_FILES.toString() maps to "customer-attachment-list", and any key
     * other than the two listed gives null.
     */
    override val sceneDesc: AnalyticsSceneDesc? get() =
        when (requireArguments().getParcelable<FilesVM.Args>("args")!!.requestKey) {
            CustomerVM.RequestKey.VIEW_FILES.toString() -> AnalyticsSceneDesc("customer-attachment-list")
            OrderHeaderDelegate.RequestKey.VIEW_ATTACHMENTS.toString() -> AnalyticsSceneDesc("order-attachment-list")
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHorizontalNavigationTransitions()
        setHasOptionsMenu(true)

        // Both launchers are registered here because Activity Result registrations must happen
        // before the fragment starts. This callback can use pickDocumentContentsLauncher, assigned
        // below, because it only runs after a launch. Any granted permission is enough to open the
        // picker.
        requestPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.contains(true)) {
                pickDocumentContentsLauncher.launch("*/*")
            } else {
                ToastMaker.makeText(
                    requireContext(), Toast.Args(
                        Toast.Action.ERROR, null, getString(R.string.permission_filepicker_rationale)))
            }
        }
        // Hands the picked URIs straight to the view model for upload.
        pickDocumentContentsLauncher = registerForActivityResult(getDocumentContentsContract) { uriList ->
            model.uploadFiles(uriList!!)
        }
    }

    /**
     * Clears the click listener, which holds this fragment, before dropping the adapter, so the
     * listener does not keep the fragment reachable.
     */
    override fun onDestroy() {
        adapter?.let {
            it.onItemClickListener = null
            adapter = null
        }
        super.onDestroy()
    }


    /**
     * Both menus go into the same menu. Submit and every text change forward the query to
     * updateQuery, so the list filters while typing. Returning true marks each event as handled.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.add, menu)
        inflater.inflate(R.menu.search, menu)
        (menu.findItem(R.id.mi_search_search).actionView as SearchView).setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    model.updateQuery(query)
                    return true
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    model.updateQuery(newText)
                    return true
                }
            })
    }

    /**
     * Only the add item is handled here; any other item returns false so that other handlers still
     * get it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            R.id.mi_add_add -> {
                showFilePicker()
                true
            }
            else -> false
        }

    /**
     * The adapter outlives the view, so detaching it keeps the destroyed RecyclerView from staying
     * reachable through it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.rvFiles.adapter = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentFilesBinding.inflate(inflater, container, false)
        binding.root.setOnCreateContextMenuListener(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.files)

        adapter!!.onItemClickListener = FilesFragmentItemClickListener(this)
        // Pull-to-refresh, the retry button and the adapter's not-found callback all rerun
        // model.initialize() to reload the list.
        binding.swipeToRefresh.setOnRefreshListener { model.initialize() }
        binding.rvFiles.adapter = adapter

        binding.vFilesRetry.btnRetry.setOnClickListener {
            model.initialize()
        }

        adapter!!.notFoundListener = { model.initialize() }

        binding.rvFiles.layoutManager = LinearLayoutManager(requireContext())

        binding.vFilesEmpty.tvEmptyHeader.setText(R.string.files_file_list_empty_add)
        binding.vFilesEmpty.btnEmpty.setText(R.string.add)
        binding.vFilesEmpty.btnEmpty.setOnClickListener { showFilePicker() }

        binding.vFilesNotAllowed.tvRetryHeader.setText(R.string.files_not_allowed_title)
        binding.vFilesNotAllowed.tvRetryDescription.setText(R.string.files_not_allowed_description)
        // The not-allowed state reuses the retry layout with its button hidden, leaving only the
        // title and description.
        binding.vFilesNotAllowed.btnRetry.isVisible = false

        openFileModel.loadingProgressLiveData.observe(viewLifecycleOwner) { showBottomLoader(it) }
        openFileModel.onOpenImage.observe(viewLifecycleOwner) {
            // Passes the savedInstanceState captured when this view was created.
            model.openImage(binding.rvFiles, it, savedInstanceState)
        }
        openFileModel.onOpenFile.observe(viewLifecycleOwner) { model.openFile(it) }
        // The downloaded file opens: an image in the gallery, any other file in the app that views its type.
        model.onOpenImage.observe(viewLifecycleOwner, FilesFragmentObserver(7, this))
        model.onOpenFile.observe(viewLifecycleOwner, FilesFragmentObserver(8, this))
        // When getContentIfNotHandled yields null, the observer returns without showing a toast.
        openFileModel.onShowToastEvent.observe(viewLifecycleOwner) {
            ToastMaker.makeText(requireContext(),
                it.getContentIfNotHandled() ?: return@observe
            )
        }
        // Hides the current loading toast, if one is shown.
        openFileModel.onHideLoadingToastEvent.observe(viewLifecycleOwner) { loadingToast?.hide(true) }
        // The files listed; the empty view shows only while there are none.
        model.fileList.observe(viewLifecycleOwner, FilesFragmentObserver(1, this))
        model.showLoading.observe(viewLifecycleOwner) {
            binding.swipeToRefresh.isRefreshing = it
        }
        model.showBottomLoader.observe(viewLifecycleOwner) {
            showBottomLoader(it)
        }
        model.notAllowedVisible.observe(viewLifecycleOwner) {
            binding.vFilesNotAllowed.root.isVisible = it
        }
        // Replaces the adapter's whole collection with the value emitted.
        model.clearCollection.observe(viewLifecycleOwner) {
            adapter!!.collection = it
        }
        // A null description hides the retry view and its header, and any text shows both with
        // that text as the description.
        model.retryMessage.observe(viewLifecycleOwner) { description ->
            binding.vFilesRetry.root.isVisible = description != null
            binding.vFilesRetry.apply {
                tvRetryHeader.isVisible = description != null
                tvRetryDescription.text = description
            }
        }
        // Shows a dialog with only a cancel button. Its message text is resolved against the
        // current context when it is shown.
        model.showDialog.observe(viewLifecycleOwner) { data ->
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.file_not_exist_title)
                .setMessage(data.description.get(requireContext()))
                .setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
    }

    /**
     * Shared by FilesVM and OpenFileVM progress. true creates a new loading toast and stores it in
     * loadingToast, and false hides whichever toast is stored there.
     */
    fun showBottomLoader(show: Boolean) {
        if (show) {
            loadingToast = ToastMaker.makeText(
                requireContext(),
                Toast.Args(Toast.Action.LOAD, text = App.APPLICATION.getString(R.string.toast_action_in_progress))
            )
        } else {
            loadingToast?.hide(true)
        }
    }

    /**
     * Both the add menu item and the empty-state button land here.
     */
    fun showFilePicker() {
        // Before Android 10 the storage read permission has to be granted first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            pickDocumentContentsLauncher.launch("*/*")
        } else {
            requestPermissions?.launch(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }
}
