/*
 * Runs a registration form where the user picks a courier company from a string-array spinner,
 * fills in a branch address, a person's name and a phone number, then confirms with an SMS code. A
 * code is requested through MainViewModel only when GlobalViewModel.globalVariable equals 1, and
 * the phone number used is remembered so the submit step can require that same number. The form is
 * sent through ScanViewModel. Its result arrives on the "registResult" LiveEventBus channel: the
 * message is toasted, and the host activity finishes on code 200. initView binds every lateinit
 * view, so it must run before any click or spinner callback.
 */
package com.zalderix.posthouse.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalderix.police.App
import com.zalderix.police.R
import com.zalderix.posthouse.ScanViewModel
import com.zalderix.posthouse.bean.RegistInfo
import com.zalderix.walkietalkie.base.BaseFragment
import com.zalderix.walkietalkie.base.global.GlobalFun
import com.zalderix.walkietalkie.base.global.GlobalViewModel
import com.zalderix.walkietalkie.base.net.BaseResponsePay
import com.zalderix.walkietalkie.base.widget.VerifyCodeButton
import com.zalderix.walkietalkie.mainpage.viewmodel.MainViewModel
import com.xuexiang.xui.utils.WidgetUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class RegistFragment : BaseFragment() {
    private  lateinit var workunit : EditText
    private  lateinit var yingyebu : EditText
    private  lateinit var phone : EditText
    private  lateinit var code : EditText
    private  lateinit var registInfo : AppCompatButton
    private  lateinit var getCodeBtn: VerifyCodeButton
    private  lateinit var ptname : EditText
    private lateinit var spinner: Spinner
    private val viewModel: ScanViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    /** The number the last code was asked for. */
    private var codePhone: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            LayoutInflater.from(container?.context).inflate(R.layout.fragment_regist, container, false)
        initView(view)
        return view
    }


    fun initView( view: View) {
        // The observer is tied to viewLifecycleOwner, so it stops receiving results once this
        // fragment's view is destroyed.
        LiveEventBus
            .get<BaseResponsePay>("registResult")
            .observe(viewLifecycleOwner, Observer<BaseResponsePay> { t ->
                GlobalFun.Toast(t.msg.toString())
                // Any code other than 200 only shows the toast and leaves the form open for
                // another try.
                if(t.code==200){
                    requireActivity().finish()
                }

            })
        workunit = view.findViewById(R.id.workunit)
        yingyebu= view.findViewById(R.id.yingyebu)
        ptname= view.findViewById(R.id.ptname)
        phone= view.findViewById(R.id.phone)
        code= view.findViewById(R.id.code)
        registInfo = view.findViewById(R.id.registInfo)
        getCodeBtn= view.findViewById(R.id.getCodeButton)
        spinner= view.findViewById(R.id.spinner_system)
        val kuaidi = requireActivity().resources.getStringArray(R.array.kuaidi)
        WidgetUtils.initSpinnerStyle(spinner, kuaidi)
        getCodeBtn.click {
            val phoneNumber = phone.text?.toString()
            // Only the length is checked: exactly 11 characters pass even if some are not digits.
            if(phoneNumber.isNullOrEmpty() || phoneNumber.length!=11){
                ToastUtils.showLong("手机号输入错误")
            }else{

                if(GlobalViewModel.globalVariable==1){
                    // The non-null assertion cannot fail here, because the null-or-empty case was
                    // rejected in the branch above.
                    mainViewModel.getCode(phoneNumber!!)
                    codePhone = phoneNumber
                    getCodeBtn.start()
                }else{
                    GlobalFun.Toast("请检查网络是否正常！")

                }
            }
        }
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // 当选择项发生变化时触发的回调
                val selectedItem = parent?.getItemAtPosition(position).toString()
                // Picking a spinner entry overwrites whatever is typed in the company field, so
                // that field follows the spinner.
                workunit.setText(selectedItem)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // 当选择项被取消时触发的回调
            }
        }
        registInfo.click {

            // The checks run top to bottom and return at the first failure, so the user sees only
            // one toast per tap.
            if (workunit.text.isEmpty()) {
                ToastUtils.showLong("请填写公司名称！")
                return@click
            }
            if (yingyebu.text.isEmpty()) {
                ToastUtils.showLong("请填营业网点地址！")
                return@click
            }
            if (ptname.text.isEmpty()) {
                ToastUtils.showLong("请填人员名称！")
                return@click
            }
            if (phone.text.isEmpty()) {
                ToastUtils.showLong("请填写手机号！")
                return@click
            }
            if (code.text.isEmpty()) {
                ToastUtils.showLong("请填写验证码！")
                return@click
            }
            // The entered code is compared with App.tempCode. If that is null, for example after a
            // previous successful submit, every non-empty entry is rejected.
            if (code.text.toString() != App.tempCode) {
                ToastUtils.showLong("验证码错误！")
                return@click
            }
            // This blocks editing the phone after requesting a code. For example, a code requested
            // for number A with the field later changed to B fails here.
            if (phone.text.toString() != codePhone) {
                ToastUtils.showLong("获取验证码手机号与当前手机号不一致！")
                return@click
            }


            // If the company name maps to null, nothing is sent and no message is shown.
            val post = GlobalFun.getScanCommanyName(workunit.text.toString())
            if(post!=null){
                // This local val shadows the button field of the same name inside this block.
                val registInfo = RegistInfo(post,yingyebu.text.toString(),ptname.text.toString(),phone.text.toString(),workunit.text.toString())
                viewModel.registUserInfo(registInfo)
                // Clearing the code means a second submit fails the code check until a new code is
                // requested.
                App.tempCode = null
            }
        }
    }
}
