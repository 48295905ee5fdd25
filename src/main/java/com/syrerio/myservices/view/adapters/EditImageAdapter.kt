/*
 * Shows an editable set of existing images, each with a remove button. addAll loads the images.
 * Removing one drops it from imageList and appends its id to removedImages, which callers read
 * through removedImageList. addAll does not reset removedImages, so ids from earlier removals stay
 * in it.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.syrerio.myservices.databinding.ItemProductImageBinding
import com.syrerio.myservices.model.singleServiceModel.Image
import com.syrerio.myservices.utils.Helper

class EditImageAdapter(val context: Context) : RecyclerView.Adapter<EditImageAdapter.ViewHolder>() {

    var imageList: ArrayList<Image>? = ArrayList()

    // ids of the images the user removed from the list
    private var removedImages: MutableList<Int> = arrayListOf()

    var layoutInflater: LayoutInflater? = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(var binding: ItemProductImageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemProductImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        Log.e("id", imageList!![position].id.toString())

        Helper.LoadImageWithPicasso(
            imageList?.get(position)?.image,
            context,
            holder.binding.ivImage
        )

        // The id is recorded before the row is dropped, so getRemovedImageList still holds it
        // after the image leaves imageList.
        holder.binding.ivRemove.setOnClickListener {
            Log.e("selectedid", imageList!![position].id.toString())
            imageList?.get(position)?.let { removedImages.add(it.id) }
            // With ids [5, 8, 9], removing position 1 records 8 and leaves [5, 9].
            imageList?.removeAt(position)
            notifyItemRemoved(position)
            imageList?.let { notifyItemMoved(position, it.size) }
            // The full refresh rebinds the remaining rows, so each remove listener captures its
            // row's new position.
            notifyDataSetChanged()
        }


    }

    override fun getItemCount(): Int {
        return imageList!!.size
    }

    /**
     * Exposes the accumulated ids as a read-only List over the same mutable list.
     */
    val removedImageList: List<Int> get() {
        return removedImages
    }

    /**
     * Assumes both imageList and data are non-null; the !! assertions throw otherwise.
     */
    fun addAll(data: List<Image>?) {
        imageList!!.clear()
        imageList!!.addAll(data!!)
        notifyDataSetChanged()

    }

}
