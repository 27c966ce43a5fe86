/*
 * Guide screen whose only behaviour is closing itself when its back button is tapped. Its theme
 * hook does nothing.
 */
package com.belrivel.forum.activity.My

import android.os.Bundle
import com.belrivel.forum.base.BaseActivity
import com.belrivel.forum.base.binding
import com.belrivel.forum.databinding.ActivityPersonInfoGuideBinding

class PersonInfoGuideActivity : BaseActivity() {

    private val binding by binding<ActivityPersonInfoGuideBinding>()

    override fun init(savedInstanceState: Bundle?) {
        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun setAppTheme() {

    }

}
