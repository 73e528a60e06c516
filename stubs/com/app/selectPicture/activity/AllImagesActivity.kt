// Stand-in for the picture selector's album page (com.app.selectPicture.activity.AllImagesActivity).
// createSingle starts it for a result; it lists the device's images from MediaStore (GIFs only when
// allowed) in a plain grid drawn through the app's image engine, and a tap returns RESULT_OK with the
// picked image's SelectImageData. With no image to pick it answers RESULT_CANCELED at once. Cropping is
// not offered. The app's manifest must declare it (aapt 1 merges no library manifests).
package com.app.selectPicture.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import com.app.selectPicture.SelectImage
import com.app.selectPicture.model.SelectImageData
import com.app.selectPicture.startForResult.StartActivityForResultManager

class AllImagesActivity : Activity() {

    companion object {
        private const val EXTRA_ENABLE_GIF = "com.app.selectPicture.ENABLE_GIF"

        fun createSingle(
            activity: Activity,
            showCamera: Boolean,
            isClip: Boolean,
            enableGif: Boolean,
            callback: (Int, Intent?) -> Unit
        ) {
            val intent = Intent(activity, AllImagesActivity::class.java).putExtra(EXTRA_ENABLE_GIF, enableGif)
            StartActivityForResultManager.start(activity, intent) { resultCode, data -> callback(resultCode, data) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val images = queryImages(intent.getBooleanExtra(EXTRA_ENABLE_GIF, false))
        if (images.isEmpty()) {
            setResult(RESULT_CANCELED)
            finish()
            return
        }
        val config = SelectImage.uiConfig?.values
        val cell = resources.displayMetrics.widthPixels / 3
        val grid = GridView(this).apply {
            numColumns = 3
            config?.let { setBackgroundColor(it.commonPageBgColor) }
            adapter = object : BaseAdapter() {
                override fun getCount() = images.size
                override fun getItem(position: Int) = images[position]
                override fun getItemId(position: Int) = position.toLong()
                override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                    val view = convertView as? ImageView ?: ImageView(this@AllImagesActivity).apply {
                        layoutParams = AbsListView.LayoutParams(cell, cell)
                        scaleType = ImageView.ScaleType.CENTER_CROP
                    }
                    config?.imagePlaceholderIcon?.takeIf { it != 0 }?.let { view.setImageResource(it) }
                    SelectImage.imageLoader?.invoke(this@AllImagesActivity, images[position], view)
                    return view
                }
            }
            setOnItemClickListener { _, _, position, _ ->
                val data = SelectImageData().setSingleUri(images[position])
                setResult(RESULT_OK, Intent().putExtra(SelectImage.EXTRA_SELECT_IMAGE_DATA, data))
                finish()
            }
        }
        setContentView(grid)
    }

    private fun queryImages(enableGif: Boolean): List<Uri> {
        val images = ArrayList<Uri>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            collection,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                if (!enableGif && cursor.getString(1) == "image/gif") continue
                images.add(Uri.withAppendedPath(collection, cursor.getLong(0).toString()))
            }
        }
        return images
    }
}
