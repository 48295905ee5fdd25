/*
 * Shows subscription packages as selectable cards and tracks one chosen package. addAll replaces
 * the whole list. Tapping a card records its id and position, then redraws every row so that
 * onBindViewHolder highlights only the chosen card and resets the rest. Callers read the choice
 * through id.
 */
package com.syrerio.myservices.view.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrerio.myservices.R
import com.syrerio.myservices.databinding.ItemSubscriptionPackagesBinding
import com.syrerio.myservices.model.packagesModel.Data

class PackagesAdapter(private val context: Context) :
     RecyclerView.Adapter<PackagesAdapter.ViewHolder>() {

    private var dataList: ArrayList<Data> = ArrayList()
    /**
     * Both values stay -1 until a card is tapped, so id returns -1 while nothing is chosen.
     */
    var selectedPosition: Int = -1
    var selectedId: Int = -1

    var layoutInflater: LayoutInflater? =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemSubscriptionPackagesBinding = ItemSubscriptionPackagesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvName.text = dataList[position].title

        holder.binding.tvDescription.text = dataList[position].description
        // The currency text from R.string.sar is appended directly after the price, with no space
        // added here.
        holder.binding.tvPrice.text = dataList[position].price + context.getString(R.string.sar)


        holder.itemView.setOnClickListener {
            selectedId = dataList[position].id
            selectedPosition = position
            // A full refresh is needed so the previously chosen row is rebound with the unselected
            // look.
            notifyDataSetChanged()
        }

        // Both branches set every styled view because recycled holders keep whatever look they
        // last had.
        if (position == selectedPosition) {
            holder.binding.rrvPackage.setBorderColor(Color.parseColor("#FBDB3A"))
            holder.binding.rlPackage.setBackgroundColor(Color.parseColor("#FFFFFF"))
            holder.binding.ivRadio.setImageResource(R.mipmap.radio_btn_fill)
        } else {
            holder.binding.rrvPackage.setBorderColor(Color.parseColor("#F7F7FB"))
            holder.binding.rlPackage.setBackgroundColor(Color.parseColor("#F7F7FB"))
            holder.binding.ivRadio.setImageResource(R.mipmap.radio_btn_empty)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(var binding: ItemSubscriptionPackagesBinding) :
        RecyclerView.ViewHolder(binding.root)

    val id: Int get() {
        return selectedId
    }

    fun addAll(data: List<Data>?) {
        dataList.clear()
        // A null list throws here, after the old items have already been cleared.
        dataList.addAll(data!!)
        notifyDataSetChanged()
    }

}
