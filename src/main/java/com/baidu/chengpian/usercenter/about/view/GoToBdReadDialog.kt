/*
 * Shows a dialog that reads a document id and passes it on as a deep link. Tapping the right
 * button strips spaces from the input and hands a built link to the shelf manager's `hasAccess`.
 * Tapping the left button only dismisses. The binding is made in `onCreate`, and both the click
 * listener and `TitleTextWatcher` read it, so they depend on `onCreate` having run first.
 */
package com.baidu.chengpian.usercenter.about.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import app.account.ServiceRegistry
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2
import com.baidu.chengpian.usercenter.R
import com.baidu.chengpian.usercenter.databinding.GoToBdReaderDialogBinding
import component.toolkit.utils.toast.WenkuToast

class GoToBdReadDialog(ct: Activity) : Dialog(ct) {

    private lateinit var binding: GoToBdReaderDialogBinding

    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.layout_left_text_test -> dismiss()
            R.id.layout_right_text_test -> {
                val inputText: String = binding.etInputTitleTest.text.toString()
                // Only space characters are removed, even inside the text: " a b " gives "ab",
                // while tabs and newlines stay.
                val s = inputText.replace(" ", "")
                if (TextUtils.isEmpty(s)) {
                    WenkuToast.showShort(mContext, "兑换码不能为空，请重新输入")
                } else {
                    val action =
                        "bdchengpian://chengpian/operation?type=108&wkBehavior=aboutTest&doc_id=$s"
                    // The cast relies on `mContext` still holding the Activity given to the
                    // constructor; since it is a public var, reassigning it would break this.
                    ServiceRegistry.getInstance().getShelfManager()
                        .hasAccess(mContext as Activity, action)
                }
            }
        }

    }

    @JvmField
    var mContext: Context? = ct

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //通过 inflate 初始化 binding
        binding = GoToBdReaderDialogBinding.inflate(layoutInflater)
        // The binding is inflated before `setContentView`, and the listeners are attached
        // afterwards, so they land on the views actually shown.
        setContentView(binding.root)


        binding.layoutLeftTextTest.setOnClickListener(clickListener) //取消按钮
        binding.layoutRightTextTest.setOnClickListener(clickListener) //确定
        binding.etInputTitleTest.hint = "粘贴文档id"
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.etInputTitleTest.addTextChangedListener(TitleTextWatcher(this))

    }

    class TitleTextWatcher(private val dialog: GoToBdReadDialog) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        LogUtils2.log("beforeTextChanged:.....")
    }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        LogUtils2.log("onTextChanged:.....")
        // Once the field is cleared or holds only whitespace, the hint switches from the paste
        // prompt set in `onCreate` to the redeem-code prompt, and it stays that way.
        if (s.toString().trim().isEmpty()) {
            dialog.binding.etInputTitleTest.hint = "请输入兑换码"
        }
    }

        override fun afterTextChanged(s: Editable) {
        LogUtils2.log("afterTextChanged:.....:" + s + ":defaultName:")
    }
    }

    companion object
}
