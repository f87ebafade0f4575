/*
 * Shows a banner that starts hidden and is shown or hidden again as 3DS contingency events arrive
 * from the activity-scoped MainPaysheetViewModel. Construction inflates the layout, binds the
 * child views, hides the root and then subscribes, so after that the observer alone drives
 * visibility. As a ContentView it returns itself as its view, reports no event type and a zero
 * minimum height.
 */
package com.paypal.pyplcheckout.home.view.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.paypal.pyplcheckout.R
import com.paypal.pyplcheckout.common.instrumentation.PLog
import com.paypal.pyplcheckout.di.activityViewModels
import com.paypal.pyplcheckout.events.EventType
import com.paypal.pyplcheckout.events.model.ContingencyEventsModel
import com.paypal.pyplcheckout.events.model.ContingencyProcessingStatus
import com.paypal.pyplcheckout.events.model.ContingencyType
import com.paypal.pyplcheckout.home.viewmodel.MainPaysheetViewModel
import com.paypal.pyplcheckout.model.GenericViewData
import com.paypal.pyplcheckout.navigation.interfaces.ContentView
import com.paypal.pyplcheckout.navigation.interfaces.ICustomViewsViewModel

@SuppressLint("ViewConstructor")
internal class PayPalBannerContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    fragment: Fragment? = null
) : LinearLayout(context, attrs, defStyleAttr), ContentView , ICustomViewsViewModel{

    /**
     * The identifier is TAG, the simple class name, which is also the log tag.
     */
    override val viewId: String
        get() = TAG
    override fun setContentViewVisibility(visibility: Int) {
        setVisibility(visibility)
    }

    override fun removeListeners() {

    }

    override fun listenToEvent(): EventType? {
        return null
    }

    override fun getView(data: GenericViewData<*>?): View? {
        return this
    }

    override fun getContentViewMinHeight(): Float {
        return 0f
    }

    // Fails with a fatal log when the context is not a ComponentActivity
    private val mainPaysheetViewModel: MainPaysheetViewModel by activityViewModels(context)

    /**
     * These fields have no initializers. The init block assigns each one right after inflation,
     * before any other use.
     */
    private var bannerLayout: LinearLayout
    private var bannerHeader: TextView
    private var bannerDescription: TextView
    private var bannerButton: TextView

    /**
     * Property initializers and init blocks run in declaration order, so the view model delegate
     * above already exists when the observer is registered here. Inflation must come before the
     * findViewById calls, or those lookups would find no children.
     */
    init {
        inflate(context, R.layout.paypal_banner_content, this)
        bannerLayout = findViewById(R.id.paypalBannerLayout)
        bannerHeader = findViewById(R.id.bannerHeader)
        bannerDescription = findViewById(R.id.bannerDesc)
        bannerButton = findViewById(R.id.try_again)

        // The banner stays hidden until a 3DS failure or cancel status arrives.
        setVisibility(View.GONE)
        initClickListeners()
        initViewModelObservers()
    }

    override fun initViewModelObservers() {
        // The observer is tied to the lifecycle owner obtained from this view's context, so
        // LiveData delivers updates only while that owner is active.
        val owner = getComponentActivity(context)
        mainPaysheetViewModel.contingencyEventsModel.observe(owner, Observer { model ->
            model?.let {
                handleContingencyEvent(it)
            }
        })
    }

    private fun handleContingencyEvent(model: ContingencyEventsModel) {
        val contingencyType = model.contingencyType
        val contingencyProcessingStatus = model.contingencyProcessingStatus
        // Only 3DS v1 and v2 contingencies affect the banner. Any other type is only logged.
        when(contingencyType) {
            ContingencyType.THREE_DS_V1_CONTINGENCY, ContingencyType.THREE_DS_V2_CONTINGENCY -> {
                when(contingencyProcessingStatus) {
                    // The first JWT step starting or a submit click hides the banner. Any listed
                    // failure or a cancel shows it, e.g. THREE_DS_LOOK_UP_FAILED makes it VISIBLE.
                    ContingencyProcessingStatus.THREE_DS_JWT_1_STARTED,
                    ContingencyProcessingStatus.THREE_DS_SUBMIT_CLICKED -> setVisibility(View.GONE)
                    ContingencyProcessingStatus.THREE_DS_JWT_1_FAILED,
                    ContingencyProcessingStatus.THREE_DS_JWT_2_FAILED,
                    ContingencyProcessingStatus.THREE_DS_LOOK_UP_FAILED,
                    ContingencyProcessingStatus.THREE_DS_AUTHENTICATE_FAILED,
                    ContingencyProcessingStatus.THREE_DS_UNKNOWN_FAILURE,
                    ContingencyProcessingStatus.THREE_DS_CANCEL_CLICKED,
                    ContingencyProcessingStatus.THREE_DS_RESOLVE_FAILED -> setVisibility(View.VISIBLE)
                    else -> PLog.i(TAG,"ContingencyProcessingStatus of type $contingencyProcessingStatus not handled")

                }
            }
            else -> PLog.i(TAG, "ContingencyType of type $contingencyType not handled")
        }
    }

    private fun initClickListeners() {
bannerButton.setOnClickListener { }

    }

    private fun initDescription(accessToken: String){
        bannerDescription.text = context.resources.getString(R.string.paypal_checkout_unconfirmed_desc).format(accessToken)
    }

    companion object {
        val TAG: String = PayPalBannerContent::class.java.simpleName
    }
}
