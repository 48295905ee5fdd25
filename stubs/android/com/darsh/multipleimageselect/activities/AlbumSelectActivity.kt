// Stand-in for com.darsh.multipleimageselect.activities.AlbumSelectActivity of the MultipleImageSelect library.
package com.darsh.multipleimageselect.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ListView
import com.darsh.multipleimageselect.models.Image

/**
 * Lists the device's images by path; a tap ticks or unticks one, up to the "limit" extra.
 * Done returns RESULT_OK with the ticked images under "images".
 */
class AlbumSelectActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val limit = intent.getIntExtra("limit", Int.MAX_VALUE)
        val images = ArrayList<Image>()
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA),
            null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { while (it.moveToNext()) images.add(Image(it.getLong(0), it.getString(1))) }

        // Images are listed flat in a single list with no album step, unlike the library, whose
        // AlbumSelectActivity shows albums and opens a separate image screen.
        val list = ListView(this)
        list.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, images.map { it.path })
        list.setOnItemClickListener { _, _, position, _ ->
            if (list.checkedItemCount > limit) list.setItemChecked(position, false)
        }
        val done = Button(this)
        done.text = "Done"
        done.setOnClickListener {
            val picked = ArrayList(images.filterIndexed { i, _ -> list.isItemChecked(i) })
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra("images", picked))
            finish()
        }
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(done)
        root.addView(list, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        setContentView(root)
    }
}
