package com.telravia.mobile.presentation.main.chats.gallery

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.telravia.mobile.presentation.main.Hilt_MainActivity
import com.telravia.mobile.presentation.main.extras.ExtrasFragmentClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * A saved image full screen (a chat's or a ticket's file, an attachment): its name as the title,
 * its date below it. A tap on the image hides the system bars or shows them again.
 */
@AndroidEntryPoint
class GalleryActivity : Hilt_MainActivity(2) {

    val model: GalleryVM by viewModels()

    /** Whether the system bars are hidden. */
    var isFullscreen = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
        val image = ImageView(this).apply {
            setBackgroundColor(Color.BLACK)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setImageURI(intent.getStringExtra(EXTRA_URI)?.let(Uri::parse))
            setOnClickListener(ExtrasFragmentClickListener(6, this@GalleryActivity))
        }
        setContentView(image)
        title = intent.getStringExtra(EXTRA_NAME)
        supportActionBar?.subtitle = intent.getStringExtra(EXTRA_DATE)
    }

    fun hideSystemUI() {
        WindowCompat.getInsetsController(window, window.decorView).hide(WindowInsetsCompat.Type.systemBars())
        supportActionBar?.hide()
        isFullscreen = true
    }

    fun showSystemUI() {
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
        supportActionBar?.show()
        isFullscreen = false
    }

    companion object {
        private const val EXTRA_NAME = "gallery.name"
        private const val EXTRA_DATE = "gallery.date"
        private const val EXTRA_URI = "gallery.uri"

        /** Shows the image saved at [uri], titled with its file [name] and [date]. */
        fun startActivity(context: Context, name: String, date: String, uri: String) {
            context.startActivity(
                Intent(context, GalleryActivity::class.java)
                    .putExtra(EXTRA_NAME, name)
                    .putExtra(EXTRA_DATE, date)
                    .putExtra(EXTRA_URI, uri)
            )
        }
    }
}
