/*
 * Holds the shared create/edit screen for an event: it binds the form views, keeps the user's
 * picks (image, place, start and end date/time, privacy), and passes them to an injected
 * EventPresenter. Picks arrive from the presenter, from dialogs and from the host activity through
 * the onXxxPicked methods; each one updates a field and then redraws its own view. The picks, the
 * choice of date dialog and the errorShown flag are written to the saved-instance Bundle and read
 * back in onCreate, and onViewCreated then redraws every view from them. Subclasses call
 * createEventFromFields, which first checks every required field and yields null while any is
 * missing.
 */
package com.elsalin.kickcity.kt.frontend.event

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.support.annotation.CallSuper
import android.support.annotation.ColorInt
import android.support.annotation.LayoutRes
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.elsalin.kickcity.R
import com.elsalin.kickcity.application.KickcityApplication
import com.elsalin.kickcity.base.entities.enums.PrivacyEnum
import com.elsalin.kickcity.base.entities.exceptions.KickcityException
import com.elsalin.kickcity.base.models.FileUploadModel
import com.elsalin.kickcity.base.models.LocationModel
import com.elsalin.kickcity.base.models.UserModel
import com.elsalin.kickcity.kt.backend.entities.Category
import com.elsalin.kickcity.kt.backend.entities.CityEnum
import com.elsalin.kickcity.kt.backend.entities.Event
import com.elsalin.kickcity.kt.backend.entities.Location
import com.elsalin.kickcity.kt.backend.entities.UploadableEvent
import com.elsalin.kickcity.kt.backend.models.RxPaparazzoModel
import com.elsalin.kickcity.kt.backend.utils.AssertionsUtils
import com.elsalin.kickcity.kt.backend.utils.DateBundle
import com.elsalin.kickcity.kt.backend.utils.DateUtils
import com.elsalin.kickcity.kt.backend.utils.PlaceBundle
import com.elsalin.kickcity.kt.backend.utils.extractHashtags
import com.elsalin.kickcity.kt.backend.utils.extractLinks
import com.elsalin.kickcity.kt.backend.utils.TimeBundle
import com.elsalin.kickcity.kt.frontend.categories.adapters.CategoryAdapter
import com.elsalin.kickcity.kt.frontend.categories.adapters.SelectSingleCategoryAdapter
import com.elsalin.kickcity.kt.frontend.event.date_time.DateTimeDialogFragment
import com.elsalin.kickcity.kt.frontend.utils.KotterknifeFragment
import com.elsalin.kickcity.kt.frontend.utils.bindView
import com.elsalin.kickcity.ui.utils.ChoiceOption
import com.elsalin.kickcity.ui.utils.ShowProgressCallback
import com.elsalin.kickcity.ui.utils.showShortToast
import com.elsalin.kickcity.ui.utils.showToastWithError
import dagger.Provides
import dagger.Subcomponent
import javax.inject.Inject

/**
 * Subclasses supply the toolbar action and the upload through doneClicked and
 * createEventFromFields; the host activity must implement EventFragmentCallback, and also
 * EventCreatedCallback if creation can succeed.
 */
abstract class EventFragment : KotterknifeFragment(), PopupMenu.OnMenuItemClickListener, CategoryAdapter.CategorySelectListener, EventView, ShowProgressCallback {

    /**
     * Form views are read through bindView by id from fragment_edit_event, so they are only used
     * once the view has been created.
     */
    protected val toolbar: Toolbar by bindView(R.id.toolbar)
    protected val addPhotoBackground: View by bindView(R.id.add_photo_background)
    protected val addPhotoView: ImageButton by bindView(R.id.add_photo)
    protected val eventNameView: EditText by bindView(R.id.event_name)
    protected val categoriesView: RecyclerView by bindView(R.id.categories)
    protected val categoriesErrorView: View by bindView(R.id.categories_error)
    protected val eventDetailsView: EditText by bindView(R.id.event_description)
    protected val placeTextView: TextView by bindView(R.id.place)
    protected val startTimeTextView: TextView by bindView(R.id.start_time)
    protected val endTimeTextView: TextView by bindView(R.id.end_time)
    protected val ticketsSwitch: SwitchCompat by bindView(R.id.has_tickets)
    protected val privacyTextView: TextView by bindView(R.id.privacy)

    @LayoutRes override protected fun getLayoutResource() = R.layout.fragment_edit_event

    /**
     * The done action only asks the presenter to prepare the upload; building the event from the
     * fields is left to the presenter and subclasses.
     */
    protected fun doneClicked() {
        presenter.prepareForUpload()
    }

    @Inject
    internal lateinit var presenter: EventPresenter

    /**
     * Null whenever no progress dialog is showing, so hideProgress can be called more than once.
     */
    private var progressDialog: ProgressDialog? = null
    internal lateinit var adapter: SelectSingleCategoryAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked this early because showPlacePicker later casts the activity to
        // EventFragmentCallback.
        AssertionsUtils.assertActivityImplementsInterface(activity, EventFragmentCallback::class.java)
    }

    /**
     * Both colours are resolved once in onCreate; the set*Error and setTextViewText helpers switch
     * a view between them.
     */
    @ColorInt private var errorColor: Int = 0
    @ColorInt private var secondaryTextColor: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        errorColor = ContextCompat.getColor(context, R.color.red)
        secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text)

        // Restores the picks before injection and adapter creation, since restoreFromState only
        // writes plain fields.
        savedInstanceState?.let {
            restoreFromState(it)
        }

        // Injection runs in onCreate, so the presenter is available by the time onViewCreated
        // binds the view to it.
        KickcityApplication.getApplicationComponent(context).plus(NewEventFragmentModule()).inject(this)
        setHasOptionsMenu(true)
        // The adapter lives as long as the fragment rather than the view, so its categories and
        // selection outlive onDestroyView; onViewCreated relies on this.
        adapter = SelectSingleCategoryAdapter(context).apply {
            categorySelectListener = this@EventFragment
        }
    }

    @CallSuper
    protected fun restoreFromState(savedInstanceState: Bundle) {
        pickedImageUri = savedInstanceState.getString(KEY_IMAGE_URI)
        pickedPlace = savedInstanceState.getParcelable<PlaceBundle>(KEY_PLACE)
        pickedStartDate = savedInstanceState.getParcelable<DateBundle?>(KEY_START_DATE)
        pickedStartTime = savedInstanceState.getParcelable<TimeBundle?>(KEY_START_TIME)
        pickedEndDate = savedInstanceState.getParcelable<DateBundle?>(KEY_END_DATE)
        pickedEndTime = savedInstanceState.getParcelable<TimeBundle?>(KEY_END_TIME)

        // Privacy is stored as an ordinal; -1 means it was never saved, because
        // onSaveInstanceState writes nothing while pickedPrivacy is null. For example, a null pick
        // writes no key, getInt returns -1 and pickedPrivacy stays null.
        val privacyOrdinal = savedInstanceState.getInt(KEY_PRIVACY, -1)
        if(privacyOrdinal != -1) pickedPrivacy = PrivacyEnum.values()[privacyOrdinal]

        // Defaults to the start-time dialog, so a result that arrives after restore with no saved
        // key fills the start fields.
        currentDialog = savedInstanceState.getLong(KEY_CURRENT_DIALOG, NO_DIALOG_IS_VISIBLE)
        errorShown = savedInstanceState.getBoolean(KEY_ERROR_SHOWN, false)
    }

    /**
     * Runs every time the view is recreated, so every view is redrawn from the stored picks rather
     * than from the layout defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        // Binding the presenter here pairs with onUnbindView in onDestroyView, so presenter
        // callbacks only arrive while views exist.
        presenter.onBindView(this)

        categoriesView.adapter = adapter
        categoriesView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        categoriesView.setHasFixedSize(true)

        // Redraws each pick into the new views; an unset pick leaves that view as the layout shows
        // it.
        updateAddPhotoView()
        updatePlaceView()
        updateStartTimeView()
        updateEndTimeView()
        updatePrivacyView()

        // An empty adapter means categories were never loaded; otherwise the adapter kept them,
        // and the new views only need the error marks put back if validation had already failed.
        if(adapter.itemCount == 0) {
            presenter.loadCategories()
        } else {
            if(errorShown) setErrorFieldsIfNeeded()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_IMAGE_URI, pickedImageUri)
        outState.putParcelable(KEY_PLACE, pickedPlace)
        outState.putParcelable(KEY_START_DATE, pickedStartDate)
        outState.putParcelable(KEY_START_TIME, pickedStartTime)
        outState.putParcelable(KEY_END_DATE, pickedEndDate)
        outState.putParcelable(KEY_END_TIME, pickedEndTime)
        // Written only when set; otherwise the key is absent and restore reads -1.
        pickedPrivacy?.let { outState.putInt(KEY_PRIVACY, it.ordinal)}
        outState.putLong(KEY_CURRENT_DIALOG, currentDialog)
        outState.putBoolean(KEY_ERROR_SHOWN, errorShown)
    }

    override fun onDestroyView() {
        presenter.onUnbindView(this)
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_new_event_fragment, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.done -> {
                doneClicked()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Presenter callbacks
    ///////////////////////////////////////////////////////////////////////////

    override fun showProgress() {
        // An indeterminate dialog with an empty title; it stays up until hideProgress or one of
        // the create/update result callbacks dismisses it.
        progressDialog = ProgressDialog.show(context, "", getString(R.string.we_are_working), true)
    }

    override fun hideProgress() {
        if(progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
    }

    /**
     * After categories arrive, the category error is marked again if the user has already been
     * shown errors.
     */
    override fun onCategoriesLoaded(categories: List<Category>) {
        adapter.setCategories(categories)
        if(errorShown) setErrorFieldsIfNeeded()
    }

    override fun onImagePicked(uri: String) {
        pickedImageUri = uri
        updateAddPhotoView()
    }

    override fun onUserCancelledImagePickError() {

    }

    override fun showPlacePicker() {
        (activity as EventFragmentCallback).onPickPlaceClicked()
    }

    /**
     * Hides progress before handing the new event to the activity; the cast needs the activity to
     * implement EventCreatedCallback.
     */
    override fun onEventSuccessfullyCreated(event: Event) {
        hideProgress()
        showShortToast(R.string.event_created, context)
        (activity as EventCreatedCallback).onEventCreated(event)
    }

    override fun onEventCreationError() {
        hideProgress()
        showShortToast(R.string.error_creating_event, context)
    }

    override fun onEventSuccessfullyUpdated(event: Event) {
        hideProgress()
        showShortToast(R.string.event_updated, context)
    }

    override fun onEventUpdatingError() {
        hideProgress()
        showShortToast(R.string.error_updating_event, context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Callbacks from adapters
    ///////////////////////////////////////////////////////////////////////////

    override fun onCategorySelected(category: Category) {
        // Picking any category clears its error mark at once.
        categoriesErrorView.visibility = View.INVISIBLE
    }

    /**
     * Unselecting brings the error back only after a failed validation has set errorShown.
     */
    override fun onCategoryUnselected(category: Category) {
        if(errorShown) categoriesErrorView.visibility = View.VISIBLE
    }

    ///////////////////////////////////////////////////////////////////////////
    // Fields and initialization
    ///////////////////////////////////////////////////////////////////////////

    internal var pickedImageUri: String? = null
    internal var pickedPlace: PlaceBundle? = null
    internal var pickedStartDate: DateBundle? = null
    internal var pickedStartTime: TimeBundle? = null
    internal var pickedEndDate: DateBundle? = null
    internal var pickedEndTime: TimeBundle? = null
    internal var pickedPrivacy: PrivacyEnum? = null
    /**
     * Tells onDateAndTimePicked which pair of fields the date/time result belongs to.
     */
    private var currentDialog: Long = NO_DIALOG_IS_VISIBLE
    /**
     * Set by createEventFromFields from the last validation, so later changes to a field re-mark
     * or clear its error.
     */
    private var errorShown = false

    /**
     * True only when no field has any input; the name and details text count as empty when their
     * length is zero.
     */
    fun isEmpty(): Boolean {
        return pickedImageUri == null
                && eventNameView.text.isEmpty()
                && eventDetailsView.text.isEmpty()
                && adapter.selectedCategory == null
                && pickedPlace == null
                && pickedStartDate == null
                && pickedStartTime == null
                && pickedEndDate == null
                && pickedEndTime == null
                && pickedPrivacy == null
    }

    fun onPlacePicked(place: PlaceBundle) {
        pickedPlace = place
        updatePlaceView()
    }

    /**
     * currentDialog, set by the click handlers that open the date/time dialog and kept across
     * state saves, routes the result. For example, tapping end time sets it to
     * END_DIALOG_IS_VISIBLE, so the next result fills pickedEndDate and pickedEndTime.
     */
    fun onDateAndTimePicked(date: DateBundle, time: TimeBundle) {
        if(currentDialog == NO_DIALOG_IS_VISIBLE) {
            pickedStartDate = date
            pickedStartTime = time
            updateStartTimeView()
        } else {
            pickedEndDate = date
            pickedEndTime = time
            updateEndTimeView()
        }
    }

    fun onPrivacyPicked(privacy: PrivacyEnum) {
        pickedPrivacy = privacy
        updatePrivacyView()
    }

    /**
     * Returns null and marks every missing field when validation fails; otherwise builds the event
     * from the current picks and view text.
     */
    protected fun createEventFromFields(city: CityEnum): UploadableEvent? {
        val eventName = eventNameView.text.toString()
        val eventDetails = eventDetailsView.text.toString()

        // The result is stored so that later category changes and view recreation keep the error
        // marks in step.
        errorShown = setErrorFieldsIfNeeded()
        if(errorShown) return null

        // The category is sent as its id, and only the first hashtag and the first link found in
        // the details text are kept. trim with it <= ' ' strips spaces and control characters at
        // both ends.
        val category = adapter.selectedCategory?.id
        val hashtags = extractHashtags(eventDetails)
        val hashtag = if(hashtags.isNotEmpty()) hashtags[0].trim { it <= ' ' } else null
        val links = extractLinks(eventDetails)
        val link = if(links.isNotEmpty()) links[0].trim { it <= ' ' } else null
        // Each requireNotNull here cannot fail after a passing validation, because
        // setErrorFieldsIfNeeded reports an error for every one of these picks when it is null.
        val location = requireNotNull(pickedPlace).let { Location(it.latitude, it.longitude) }

        return UploadableEvent(eventName,
                eventDetails,
                location,
                requireNotNull(pickedPlace).name,
                requireNotNull(pickedPrivacy),
                DateUtils.createDateTime(requireNotNull(pickedStartDate), requireNotNull(pickedStartTime)),
                DateUtils.createDateTime(requireNotNull(pickedEndDate), requireNotNull(pickedEndTime)),
                city,
                category,
                pickedImageUri,
                hashtag,
                link,
                ticketsSwitch.isChecked)
    }

    protected fun invokePrivacyDialog() {
        // The chosen option is passed straight to onPrivacyPicked, which stores it and redraws the
        // privacy view.
        com.elsalin.kickcity.kt.frontend.utils.createKtChoiceAlertDialog(context, R.string.privacy, PRIVACY_OPTIONS, ::onPrivacyPicked).show()
    }

    /**
     * With no image, the background and button stay as they are, so a red error fade remains until
     * an image is picked.
     */
    protected fun updateAddPhotoView() {
        pickedImageUri?.let {
            // Switches the backdrop to the black fade, which also replaces the red fade set by
            // validation.
            addPhotoBackground.setBackgroundResource(R.drawable.fade_bottom_black)
            Glide.with(context)
                .load(it)
                .centerCrop()
                .into(addPhotoView);
        }
    }

    protected fun updatePlaceView() {
        pickedPlace?.let{ setTextViewText(placeTextView, it.name) }
    }

    protected fun updateStartTimeView() {
        updateDateTimeViewHelperMethod(pickedStartDate, pickedStartTime, startTimeTextView, R.string.start_time)
    }

    protected fun updateEndTimeView() {
        updateDateTimeViewHelperMethod(pickedEndDate, pickedEndTime, endTimeTextView, R.string.end_time)
    }

    protected fun updatePrivacyView() {
        if(pickedPrivacy != null) setTextViewText(privacyTextView, pickedPrivacy!!.titleRes())
    }

    /**
     * Shows the formatted day-month and hour-minute only when both date and time are set; if
     * either is missing the default title is shown. Both paths use the secondary colour, which
     * clears an earlier error colour.
     */
    protected fun updateDateTimeViewHelperMethod(dateBundle: DateBundle?, timeBundle: TimeBundle?, view: TextView, defaultTitle: Int) {
        if(dateBundle != null && timeBundle != null) {
            val dateTime = DateUtils.createDateTime(dateBundle, timeBundle)
            val string = getString(R.string.date_time_view_text_pattern)
            val dateTimeText = String.format(string, DateUtils.formatDayMonth(context, dateTime), DateUtils.formatHoursMinutes(context, dateTime))
            setTextViewText(view, dateTimeText)
        } else {
            setTextViewText(view, defaultTitle)
        }
    }

    /**
     * Each check runs on its own, without stopping at the first failure, so every missing field is
     * marked in one pass. The return value is true if at least one field is missing.
     */
    protected fun setErrorFieldsIfNeeded(): Boolean {
        var errorOccured = false

        if(pickedImageUri == null) {
            addPhotoBackground.setBackgroundResource(R.drawable.fade_bottom_red)
            errorOccured = true
        }

        if(eventNameView.text.isEmpty()) {
            setEditTextError(eventNameView, R.string.event_name_is_required)
            errorOccured = true
        }

        if(adapter.selectedCategory == null) {
            categoriesErrorView.visibility = View.VISIBLE
            errorOccured = true
        }

        if(eventDetailsView.text.isEmpty()) {
            setEditTextError(eventDetailsView, R.string.event_details_are_required)
            errorOccured = true
        }

        if(pickedPlace == null) {
            setTextViewError(placeTextView, R.string.select_place_please)
            errorOccured = true
        }

        if(pickedStartDate == null || pickedStartTime == null) {
            setTextViewError(startTimeTextView, R.string.specify_time_please)
            errorOccured = true
        }

        if(pickedEndDate == null || pickedEndTime == null) {
            setTextViewError(endTimeTextView, R.string.select_end_time)
            errorOccured = true
        }

        if(pickedPrivacy == null) {
            setTextViewError(privacyTextView, R.string.select_privacy)
            errorOccured = true
        }

        return errorOccured
    }

    /**
     * The error goes into the hint, which only shows while the field is empty, and that is the
     * only case in which this is called.
     */
    protected fun setEditTextError(editText: EditText, @StringRes error: Int) {
        editText.setHint(error)
        editText.setHintTextColor(errorColor)
    }

    /**
     * Replaces the view's text with the message and colours it as an error; setTextViewText
     * restores the normal colour.
     */
    protected fun setTextViewError(textView: TextView, @StringRes text: Int) {
        textView.setText(text)
        textView.setTextColor(errorColor)
    }

    protected fun setTextViewText(textView: TextView, @StringRes text: Int) {
        textView.setText(text)
        textView.setTextColor(secondaryTextColor)
    }

    protected fun setTextViewText(textView: TextView, text: CharSequence) {
        textView.setText(text)
        textView.setTextColor(secondaryTextColor)
    }

    override fun onNetworkProblems(throwable: Throwable) {
        showShortToast(R.string.no_internet_access, context)
    }

    override fun onError(error: KickcityException) {
        showToastWithError(error, context)
    }

    ///////////////////////////////////////////////////////////////////////////
    // Interfaces
    ///////////////////////////////////////////////////////////////////////////

    interface EventFragmentCallback {
        fun onPickPlaceClicked()
    }

    interface EventCreatedCallback {
        fun onEventCreated(event: Event)
    }

    ///////////////////////////////////////////////////////////////////////////
    // OnClicks
    ///////////////////////////////////////////////////////////////////////////

    @OnClick(R.id.add_photo) fun onAddPhotoCLick() {
        // The popup is anchored to the photo background; its item clicks come back to
        // onMenuItemClick.
        PopupMenu(context, addPhotoBackground).apply {
            inflate(R.menu.new_event_photo_menu)
            setOnMenuItemClickListener(this@EventFragment)
            show()
        }
    }

    /**
     * Each photo menu item makes the presenter load an image with its own value, 0L for
     * take_picture and 1L for choose_picture. Other items return false so they are not consumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.take_picture -> {
                presenter.loadImage(this, 0L)
                return true
            }

            R.id.choose_picture -> {
                presenter.loadImage(this, 1L)
                return true
            }

            else -> return false
        }
    }


    @OnClick(R.id.place_background) fun onPlaceClick() {
        presenter.onPlacePickerInvoked()
    }

    /**
     * currentDialog is set before the dialog opens, so the result is routed to the start fields.
     */
    @OnClick(R.id.start_time_background) fun onStartTimeClick() {
        currentDialog = NO_DIALOG_IS_VISIBLE
        DateTimeDialogFragment().show(fragmentManager, DateTimeDialogFragment::class.java.name)
    }

    /**
     * Marks the end pair as the target of the next date/time result.
     */
    @OnClick(R.id.end_time_background) fun onEndTimeClick() {
        currentDialog = END_DIALOG_IS_VISIBLE
        DateTimeDialogFragment().show(fragmentManager, DateTimeDialogFragment::class.java.name)
    }

    @OnClick(R.id.privacy_background) fun onPrivacyClick() {
        invokePrivacyDialog()
    }

    /**
     * The whole row toggles the switch; createEventFromFields reads its state.
     */
    @OnClick(R.id.has_tickets_background) fun onHasTicketsClicked() {
        ticketsSwitch.isChecked = !ticketsSwitch.isChecked
    }

    ///////////////////////////////////////////////////////////////////////////
    // Dagger 2
    ///////////////////////////////////////////////////////////////////////////

    @dagger.Module class NewEventFragmentModule {
        /**
         * Dependencies are passed in the constructor's order, which puts locationModel before
         * userModel.
         */
        @Provides internal fun provideNewEventPresenter(kickcityApplication: KickcityApplication,
                                                        fileUploadModel: FileUploadModel,
                                                        userModel: UserModel,
                                                        locationModel: LocationModel,
                                                        rxPaparazzoModel: RxPaparazzoModel): EventPresenter {
            return EventPresenter(kickcityApplication, fileUploadModel, locationModel, userModel, rxPaparazzoModel)
        }
    }

    /**
     * Subcomponent used in onCreate through plus(NewEventFragmentModule()) to inject the presenter
     * into this fragment.
     */
    @Subcomponent(modules = arrayOf(NewEventFragmentModule::class))
    interface NewEventFragmentComponent {
        fun inject(fragment: EventFragment)
    }

    companion object {
        /**
         * The order here is the order of the options in the privacy dialog.
         */
        protected val PRIVACY_OPTIONS: List<ChoiceOption<PrivacyEnum>> = listOf(PrivacyEnum.InviteOnly.toChoiceOption(),
                PrivacyEnum.InvitedGuestsAndFriends.toChoiceOption(),
                PrivacyEnum.OpenInvite.toChoiceOption(),
                PrivacyEnum.Public.toChoiceOption())
        /**
         * Values of currentDialog; anything other than NO_DIALOG_IS_VISIBLE routes a date/time
         * result to the end fields.
         */
        private const val NO_DIALOG_IS_VISIBLE = 0L
        private const val END_DIALOG_IS_VISIBLE = 1L
        /**
         * Bundle keys for the saved state; each is written in onSaveInstanceState and read in
         * restoreFromState.
         */
        private const val KEY_IMAGE_URI = "KEY_IMAGE_URI"
        private const val KEY_PLACE = "KEY_PLACE"
        private const val KEY_START_DATE = "KEY_START_DATE"
        private const val KEY_START_TIME = "KEY_STArT_TIME"
        private const val KEY_END_DATE = "KEY_END_DATE"
        private const val KEY_END_TIME = "KEY_END_TIME"
        private const val KEY_PRIVACY = "KEY_PRIVACY"
        private const val KEY_CURRENT_DIALOG = "KEY_CURRENT_DIALOG"
        private const val KEY_ERROR_SHOWN = "KEY_ERROR_SHOWN"
    }
}
