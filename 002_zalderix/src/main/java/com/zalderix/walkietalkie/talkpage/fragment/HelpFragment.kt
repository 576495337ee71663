package com.zalderix.walkietalkie.talkpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalderix.police.R
import com.zalderix.walkietalkie.base.BaseFragment

/**
 * 对讲使用帮助（房间内的提示按钮打开）
 */
class HelpFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(container?.context)
            .inflate(R.layout.fragment_help, container, false)
        view.findViewById<View>(R.id.help_back).click {
            activity?.finish()
        }
        return view
    }
}
