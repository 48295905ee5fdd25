/*
 * Shows picked image Uris as thumbnails loaded through Picasso, each with a remove button. addAll
 * appends to the rows. A remove tap deletes the same index from both the row list and
 * ImageListMain, then refreshes the list.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrerio.myservices.databinding.ItemProductImageBinding
import com.squareup.picasso.Picasso

class SelectedImagesAdapter(
    val context: Context,
    private var ImageListMain: MutableList<Uri>,
    var selected: Boolean
) :
    RecyclerView.Adapter<SelectedImagesAdapter.ViewHolder>() {

    /**
     * Rows are drawn from imageList, but removals also use the same index on ImageListMain, so both
     * must hold matching items in the same order.
     */
    var imageList: ArrayList<Uri>? = ArrayList()
    var layoutInflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemProductImageBinding = ItemProductImageBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picasso = Picasso.with(context)
        picasso.load(imageList?.get(position)).into(holder.binding.ivImage)

        // position is the value captured at bind time; the full refresh below rebinds every row,
        // so the remaining listeners get their new indexes.
        holder.binding.ivRemove.setOnClickListener {
            imageList?.removeAt(position)
            notifyItemRemoved(position);
            imageList?.let { it1 -> notifyItemMoved(position, it1.size) };
            notifyDataSetChanged();
            ImageListMain.removeAt(position)
          // selected drops to false once ImageListMain is empty and is never set back to true
          // here.
          if (ImageListMain.size==0){
              selected=false
          }
        }

    }

    override fun getItemCount(): Int {
        return imageList!!.size
    }

    class ViewHolder(var binding: ItemProductImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    fun addAll(data: List<Uri>?) {
        // Items are added after any already shown rather than replacing them; a null list throws.
        imageList!!.addAll(data!!)
        notifyDataSetChanged()
    }

}
