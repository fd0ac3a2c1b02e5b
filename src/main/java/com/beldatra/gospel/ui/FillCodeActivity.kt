/*
 * Runs the invitation-code entry screen, binding a FillCodePresenter and a FillCodeClickListener
 * to a data-bound layout. When the views are set up, the cached user decides whether the field is
 * editable or locked to a code already written. A launch flag can hide the action bar and show a
 * hint. The presenter reports through EmptyView: showEmpty handles a successful submit and onError
 * a rejected one. inviteCode is read only in showEmpty, so it must hold the submitted code before
 * success is reported.
 */
package com.beldatra.gospel.ui

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.ViewDataBinding
import app.binding.FillCodeBinding
import app.listener.FillCodeClickListener
import app.notification.AppSession
import app.payment.StatisticsTracker
import app.payment.AppStateStore
import app.ui.base.BaseActivity
import app.view.callback.EmptyView
import app.widget.CodeInputFilter
import com.beldatra.gospel.R
import com.beldatra.gospel.mvp.BasePresenter
import com.beldatra.gospel.mvp.presenter.FillCodePresenter
import com.beldatra.gospel.net.ErrorBody
import app.util.AppUtils

class FillCodeActivity : BaseActivity(), EmptyView {
    /**
     * Exposed as a plain field for Java callers; stays empty until something assigns it, and an
     * empty value would be saved as is.
     */
    @JvmField var inviteCode: String = ""

    override fun createPresenter(): BasePresenter<*> {
        return FillCodePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_code
    }

    public override fun initToolbar(toolbar: Toolbar, tvTitle: AppCompatTextView?) {
        tvTitle?.text = getString(R.string.title_fill_code)
    }

    public override fun initViews(binding: ViewDataBinding) {
        val inputBinding = binding as FillCodeBinding

        // The extra key is read exactly as "is_fist"; when it is absent the value is false, so the
        // action bar stays and no hint shows.
        val isFirst = intent.getBooleanExtra("is_fist", false)
        inputBinding.clickListener = FillCodeClickListener(this)
        val user = AppStateStore.userInfo.value

        inputBinding.isShowHint = isFirst
        if (isFirst) {
            supportActionBar?.hide()
        }
        var inputText = ""
        // Example: a user whose inviteId is "" or only spaces gets an editable, empty field; a
        // user with a non-blank inviteId gets a locked field that shows write_invite_code.
        if (user == null || user.inviteId.isBlank()) {
            inputBinding.isHasInput = true
            inputText = ""
        } else {
            inputBinding.isHasInput = false
            inputText = user.write_invite_code
        }
        inputBinding.inputText = inputText
        // Assigning a new array replaces any filters the layout had already set on the field.
        inputBinding.etInput.filters = arrayOf(CodeInputFilter())
    }

    override fun showEmpty() {
        StatisticsTracker.INSTANCE.logEvent("InvitationCodeSubmitSuccessfully")
        // The stored user is replaced by a copy carrying the code as write_invite_code, but only
        // when one is cached; with none, nothing is saved.
        AppStateStore.userInfo.value?.let {
            AppStateStore.setUserInfo(it.copy(write_invite_code = inviteCode))
        }

        AppUtils.showTip(
            getString(
                R.string.toast_fill_code,
                AppSession.inviteGift
            )
        )
        AppUtils.openActivity(this, HomeActivity::class)

    }

    /**
     * Base error handling runs first, then the failure is logged.
     */
    override fun onError(error: ErrorBody, code: Int) {
        super.onError(error, code)
        StatisticsTracker.INSTANCE.logEvent("InvitationCodeWrong")
    }
}
