/*
 * Displays paged service listings, each with its first image, title, price range, city and a
 * favourite icon. PagingDataAdapter supplies the items, and DataDifferentiators decides which rows
 * changed between loads, first by id and then by equality. The type given at construction controls
 * whether the favourite icon shows. Taps on the icon go to the caller's callback, while taps
 * elsewhere on the row open ServiceDetailsActivity for that service.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ItemFavouritesBinding
import com.syrerio.myservices.model.homeModel.Data
import com.syrerio.myservices.utils.Helper
import com.syrerio.myservices.view.activities.user.ServiceDetailsActivity

class HomeAdapter(val context: Context, val type: String, private val onClickListenerFavourite: OnClickListener) :
    PagingDataAdapter<Data, HomeAdapter.ViewHolder>(DataDifferentiators) {


    private var layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    class ViewHolder(var binding: ItemFavouritesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val binding =
            ItemFavouritesBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getItem returns null for a placeholder that the Paging library has not loaded yet, so
        // each use of item below checks for null.
        val item = getItem(position)

        if (item != null) {
            if (item.images.isNotEmpty()) {
                Helper.LoadImageWithPicasso(
                    item.images[0].image,
                    context,
                    holder.binding.ivItemImage
                )
            } else {
                Helper.LoadImageWithPicasso(
                    "",
                    context,
                    holder.binding.ivItemImage
                )
            }

            holder.binding.tvItemName.text = item.title
            // For example, price_from 100 and price_to 250 render as the from string, then 100 :
            // 250, then the currency string.
            holder.binding.tvItemPrice.text =
                "${context.getString(R.string.from)} ${item.price_from} : ${item.price_to} ${context.getString(R.string.sar)}"
            holder.binding.tvItemAddress.text = item.city

            if (item.is_favourite)
                holder.binding.ivFavourite.setImageResource(R.mipmap.favourite)
            else
                holder.binding.ivFavourite.setImageResource(R.mipmap.favourite_empty)


        }

        // Any type other than client or provider leaves the icon's visibility as it was inflated
        // or last set on this recycled holder.
        if (type == "client") {
            holder.binding.ivFavourite.visibility = View.VISIBLE
        }
        if (type == "provider") {
            holder.binding.ivFavourite.visibility = View.GONE
        }

        holder.binding.ivFavourite.setOnClickListener {
            if (item != null) {
                // The holder is passed so the callback can reach this row's views, such as the
                // favourite icon.
                onClickListenerFavourite.onClick(item, position, holder)
            }
        }
        holder.itemView.setOnClickListener {

            val intent = Intent(context, ServiceDetailsActivity::class.java)
            // For a null item these extras become the string "null", because Kotlin's toString on
            // a null receiver returns it.
            intent.putExtra("id", item?.id.toString())
            intent.putExtra("lat", item?.lat.toString())
            intent.putExtra("lng", item?.lng.toString())
            context.startActivity(intent)

        }


    }


    class OnClickListener(val clickListener: (data: Data, position: Int, holder: ViewHolder) -> Unit) {
        fun onClick(data: Data, position: Int, holder: ViewHolder) =
            clickListener(data, position, holder)
    }

    object DataDifferentiators : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            return oldItem == newItem
        }
    }

}
